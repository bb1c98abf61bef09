package map.util;

/**
 * StringBuilder factory for rendering collections.
 */
final class StringBuilders {
    private StringBuilders() {
    }

    /**
     * A builder sized for a collection of {@code size} elements: about eight characters each,
     * capped so the capacity never overflows.
     */
    static StringBuilder newStringBuilder(int size) {
        return new StringBuilder((int) Math.min(size * 8L, 1 << 30));
    }
}
