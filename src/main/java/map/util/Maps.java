/*
 * Static helpers for Map implementations: mapEquals compares two maps by their entry sets,
 * mapToString renders the entries as {k=v, ...}, and keyFunction and valueFunction hand out shared
 * Transform constants that pull the key or the value out of a Map.Entry.
 */
package map.util;

import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import function.Transform;

public abstract class Maps {
    static boolean mapEquals(Map<?, ?> map, Object object) {
        // The same reference short-circuits to true, and any non-Map object, null included, gives
        // false, so equality rests on entry-set equality alone.
        if (map == object)
            return true;
        else if (object instanceof Map) {
            Map<?, ?> o = (Map<?, ?>) object;
            Set<? extends Entry<?, ?>> entries = map.entrySet();
            return entries.equals(o.entrySet());
        } else {
            return false;
        }
    }


    static Transform keyFunction() {
        return EntryFunction.KEY;
    }


    static String mapToString(Map<?, ?> map) {
        StringBuilder sb = StringBuilders.newStringBuilder(map.size()).append('{');
        boolean first = true;
        for (Entry<?, ?> entry : map.entrySet()) {
            // The separator goes before every entry except the first, so a map holding a=1 and b=2
            // prints as {a=1, b=2} with no trailing comma.
            if (!first)
                sb.append(", ");
            sb.append(entry.getKey()).append('=').append(entry.getValue());
            first = false;
        }
        return sb.append('}').toString();
    }

    static Transform valueFunction() {
        return EntryFunction.VALUE;
    }

    /**
     * Each constant casts its argument to Map.Entry, so applying it to anything else throws
     * ClassCastException.
     */
    private enum EntryFunction implements Transform {
        KEY {
            @Override
            public Object apply(Object entry) {
                return extract((Entry<?, ?>) entry);
            }

            public Object extract(Entry<?, ?> entry) {
                return entry.getKey();
            }
        },
        VALUE {
            @Override
            public Object apply(Object entry) {
                return extract((Entry<?, ?>) entry);
            }

            public Object extract(Entry<?, ?> entry) {
                return entry.getValue();
            }
        }
    }
}
