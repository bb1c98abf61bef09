package function;

/**
 * A function from one value to another, as the map helpers hand out for entries (key or value).
 */
public interface Transform {
    Object apply(Object input);
}
