/*
 * Tests the Maps helpers: equality by entries across map types, the string form in iteration
 * order, and the functions that take a key or a value from an entry.
 */
package map.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

public class MapsTest {
    @Test
    public void mapEqualsComparesEntriesAcrossImplementations() {
        Map<String, Integer> hash = new HashMap<>();
        hash.put("a", 1);
        hash.put("b", 2);
        Map<String, Integer> tree = new TreeMap<>(hash);
        assertTrue(Maps.mapEquals(hash, hash));
        assertTrue(Maps.mapEquals(hash, tree));
        tree.put("b", 3);
        assertFalse(Maps.mapEquals(hash, tree));
        // A non-map whose text matches the map's string form is still unequal.
        assertFalse(Maps.mapEquals(hash, "{a=1, b=2}"));
    }

    @Test
    public void mapToStringFollowsIterationOrder() {
        Map<String, Object> map = new LinkedHashMap<>();
        assertEquals("{}", Maps.mapToString(map));
        map.put("k1", "v1");
        // A null value is printed as null rather than skipped.
        map.put("k2", null);
        assertEquals("{k1=v1, k2=null}", Maps.mapToString(map));
    }

    @Test
    public void keyAndValueFunctionsReadEntries() {
        Map.Entry<String, Integer> entry = new AbstractMap.SimpleEntry<>("key", 7);
        assertEquals("key", Maps.keyFunction().apply(entry));
        assertEquals(7, Maps.valueFunction().apply(entry));
    }

    @Test(expected = ClassCastException.class)
    public void entryFunctionRejectsNonEntries() {
        // The argument is not checked first, so a non-entry must end in ClassCastException.
        Maps.keyFunction().apply("not an entry");
    }
}
