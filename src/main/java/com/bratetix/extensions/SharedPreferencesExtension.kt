package com.bratetix.extensions

import android.content.SharedPreferences

import com.google.gson.Gson

/**
 * The branch is chosen by the reified type. Types not listed, and a null default for a set, return
 * the default without reading storage.
 */
inline operator fun <reified T> SharedPreferences.get(key: String, defaultValue: T): T {
    return when (T::class) {
            Boolean::class -> getBoolean(key, defaultValue as Boolean) as T
            Float::class   -> getFloat(key, defaultValue as Float) as T
            Int::class     -> getInt(key, defaultValue as Int) as T
            Long::class    -> getLong(key, defaultValue as Long) as T
            String::class  -> getString(key, defaultValue as String?) as T
            else           ->
                if (defaultValue is Set<*>) {
                    // Set elements are assumed to be strings. The cast is unchecked.
                    getStringSet(key, defaultValue as Set<String>?) as T
                }
                else {
                    defaultValue
                }
        }
}

inline fun <reified T> SharedPreferences.put(key: String, value: T) {
    val editor = edit()
    // A value of an unlisted type writes nothing, but apply still runs.
    when (T::class) {
        Boolean::class -> editor.putBoolean(key, value as Boolean)
        Float::class   -> editor.putFloat(key, value as Float)
        Int::class     -> editor.putInt(key, value as Int)
        Long::class    -> editor.putLong(key, value as Long)
        String::class  -> editor.putString(key, value as String)
        else           ->
            if (value is Set<*>) {
                editor.putStringSet(key, value as Set<String>)
            }
    }
    // apply updates memory at once and writes to disk in the background.
    editor.apply()
}

inline fun <reified T> SharedPreferences.save(key: String, value: T) = put(key, value)

inline fun <reified T> SharedPreferences.editPut(key: String, value: T) = put(key, value)

/**
 *
 * @param this is sharedPreferences
 * @param jsonStringSharedPreferencesKey is key used for storing data for the actual pojo data to parse
 *
 * @return T pojo data returned as a generic way may be null if anything goes wrong
 *
 */
inline fun <reified T>SharedPreferences.getModelFromSpJsonString(jsonStringSharedPreferencesKey: String):T? {
    // "{}" stands for a missing key. A stored empty string or "{}" also returns null.
    val jsonString: String = get(jsonStringSharedPreferencesKey, "{}")
    return if (jsonString.isNotEmpty() && jsonString != "{}") {
        val gson = Gson()
        gson.fromJson(jsonString, T::class.java)
    } else {
        null
    }
}

/**
 *
 * @param this is sharedPreferences
 * @param modelToBeSaved Data that needs to be saved as a json string
 * @param keyToUseToStore Key used to store the Model into SP
 *
 * @return nothing
 *
 */
inline fun <reified T>SharedPreferences.storeModelToSpAsJsonString(modelToBeSaved: T?, keyToUseToStore: String){
    // A null model puts a null string, which removes the key, so a later read returns null.
    val jsonString = modelToBeSaved?.toJsonString()
    val editor  =  this.edit()
    editor.putString(keyToUseToStore, jsonString).apply()
}

/**
 * Removes every key in this preferences file, not only the keys written by these helpers.
 */
fun SharedPreferences.clearAll() {
    val editor = edit()
    editor.clear().apply()
}
