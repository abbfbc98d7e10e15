/*
 * Acts as a Kotlin property delegate that stores one value under a fixed SharedPreferences key, so
 * a delegated property reads and writes the preferences on every access. The runtime type of the
 * default chooses the getter, and the runtime type of the assigned value chooses the editor call.
 */
package app.common.util

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PreferenceProperty<T>(
    private val prefs: SharedPreferences,
    private val mKey: String,
    private val defaultValue: T
) : ReadWriteProperty<Any?, T> {

    private fun <U> read(key: String, defaultValue: U): U = with(prefs) {
        return when (defaultValue) {
            is String -> getString(key, defaultValue)
            is Long -> getLong(key, defaultValue)
            is Int -> getInt(key, defaultValue)
            is Float -> getFloat(key, defaultValue)
            is Boolean -> getBoolean(key, defaultValue)
            else -> throw IllegalArgumentException("Sp.kt # This type can be saved into Preferences")
        } as U
    }


    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * read right after a write already sees the new value.
     */
    private fun <U> write(key: String, value: U) = with(prefs.edit()) {
        when (value) {
            is String -> putString(key, value)
            is Long -> putLong(key, value)
            is Int -> putInt(key, value)
            is Float -> putFloat(key, value)
            is Boolean -> putBoolean(key, value)
            else -> throw IllegalArgumentException("Sp.kt # This type can be saved into Preferences")
        }.apply()
    }


    override fun getValue(thisRef: Any?, property: KProperty<*>): T = read(mKey, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = write(mKey, value)
}
