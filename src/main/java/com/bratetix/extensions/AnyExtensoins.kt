/*
 * Object helpers for log tags and Gson conversion: TAGG derives a tag from the class name, mapTo
 * converts an object by serialising and reparsing it, and the JSON helpers build org.json objects.
 */
package com.bratetix.extensions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.json.JSONException
import org.json.JSONObject

/**
 * Simple names longer than 23 characters are cut to their first 23.
 */
val Any.TAGG:String
    get() = javaClass.simpleName
            .run {
                return@run if(length > 23){
                    substring(0, 23)
                }else{
                    this
                }
            }

@JvmName("getTAGGOf")
fun Any.getTAGG(): String = TAGG

@JvmName("getTAGGOfAny")
fun getTAGG(any: Any): String = any.TAGG

inline fun <reified T,> Any.mapTo():T = Gson()
        .let {gson->
            return@let gson.fromJson<T>(gson.toJson(this),object : TypeToken<T>() {}.type)
        }

/**
 * Null when the object serialises to {}, for example when Gson skips every field because each one
 * is null.
 */
inline fun <reified T,> Any.mapToWithNull():T? = Gson()
        .let {gson->
            return@let if(gson.toJson(this) ==  """{}"""){
                null
            }else
                gson.fromJson<T>(gson.toJson(this),object : TypeToken<T>() {}.type)
        }

fun Any.toJsonString():String = Gson().toJson(this)
fun Any.getJsonObject(): JSONObject = this.toJsonString().getJsonObject()
fun String.getJsonObject(): JSONObject = JSONObject(this)

/**
 * Null when the text is null or not a JSON object.
 */
@get:JvmName("jsonObjectOrNull")
val String?.jsonObject: JSONObject?
    get() = try { this?.getJsonObject() } catch (e: JSONException) { null }
