/*
 * Gives analytics code one place to get writable parameter maps: asMutableMap and commonParams may
 * return the caller's own map, while copy, duplicate and mutableCopy always return a fresh
 * LinkedHashMap.
 */
package app.ui.helpers

/**
 * Helpers over the analytics events' parameter maps. The events hold their params in a mutable
 * map; the helpers that take a map fill it in place, the copies leave the source alone.
 */
object MapUtils {
    /**
     * The map itself when it is a hash, tree or concurrent map (so that puts reach the event), else
     * a mutable copy: a read-only map such as mapOf(k to v) passes a MutableMap check on the JVM.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun asMutableMap(map: Map<String, Any?>): MutableMap<String, Any?> =
        if (map is HashMap<*, *> || map is java.util.TreeMap<*, *> || map is java.util.concurrent.ConcurrentMap<*, *>)
            /**
             * mutableMapOf() gives a LinkedHashMap, which is a HashMap, so it comes back as the
             * same object and a later put changes the caller's map; mapOf(a to 1) is none of the
             * three types, so it is copied.
             */
            map as MutableMap<String, Any?> else LinkedHashMap(map)

    @JvmStatic
    fun put(map: MutableMap<String, Any?>, key: String, value: Any?) {
        map[key] = value
    }

    @JvmStatic
    fun putValue(map: MutableMap<String, Any?>, key: String, value: Any?) = put(map, key, value)

    /** Sets the key only when the map has no value for it yet. */
    @JvmStatic
    fun putDefault(map: MutableMap<String, Any?>, key: String, value: Any?) {
        // A key mapped to null counts as absent, so putDefault(m, "k", 1) on {k=null} sets k to 1.
        if (map[key] == null) map[key] = value
    }

    /** A new mutable map with the same entries, in the same order. */
    @JvmStatic
    fun copy(map: Map<String, Any?>): MutableMap<String, Any?> = LinkedHashMap(map)

    @JvmStatic
    fun duplicate(map: Map<String, Any?>): MutableMap<String, Any?> = copy(map)

    @JvmStatic
    fun mutableCopy(map: Map<String, Any?>): MutableMap<String, Any?> = copy(map)

    /** The params as they are sent: the same map, mutable, for the tracker that sends them. */
    @JvmStatic
    fun commonParams(map: Map<String, Any?>): MutableMap<String, Any?> = asMutableMap(map)
}
