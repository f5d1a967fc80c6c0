/*
 * Keeps values per AttributeKey in one concurrent map; every read and write goes through that map,
 * and an absent key gives null from find but an IllegalStateException from getRequired.
 */
package app.attributes

import java.util.concurrent.ConcurrentHashMap

internal class AttributeMap {
    private val entries = ConcurrentHashMap<AttributeKey<*>, Any>()

    fun find(key: AttributeKey<*>): Any? = asMap()[key]

    fun put2(key: AttributeKey<*>, value: Any) {
        asMap().put(key, value)
    }

    fun getRequired(key: AttributeKey<*>): Any = find(key) ?: throw IllegalStateException("No instance for key $key")

    /**
     * Two racing callers may both run block, but both get back only the first value stored.
     */
    fun computeIfAbsent(key: AttributeKey<*>, block: () -> Any): Any {
        val existing = entries[key]
        if (existing != null) return existing
        val value = block()
        // Another thread may have stored a value meanwhile; that one wins.
        return entries.putIfAbsent(key, value) ?: value
    }

    fun asMap(): MutableMap<AttributeKey<*>, Any> = entries
}
