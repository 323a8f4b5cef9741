/*
 * Formats dates into fixed patterns through one private helper. Three of the functions accept a
 * null date.
 */
package com.bratetix.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A null date gives an empty text. For example 2024-03-05 14:07:09 gives "05-03-24".
 */
fun Date?.toDateDDMMYYInDigitsWithDash(): String = format("dd-MM-yy")

fun Date?.toDateTimeStandardInDigits(): String = format("yyyy-MM-dd HH:mm:ss")

/**
 * For example, 2024-03-05 14:07:09 gives "2024-03-05 02:07 PM".
 */
fun Date?.toDateTimeStandardInDigitsAnd12HoursWithoutSeconds(): String = format("yyyy-MM-dd hh:mm a")

/**
 * The form the server writes its own dates in, on the device clock: "2024-03-05T14:07:09".
 */
fun Date.toServerTimesTamp(): String = format("yyyy-MM-dd'T'HH:mm:ss")

/**
 * UTC time with the zone mark Z: "2024-03-05T08:37:09Z".
 */
fun Date.toZuluFormat(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
    .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(this)

/**
 * Builds a new formatter on each call, using the default time zone and English digits and markers.
 * A null date gives an empty string.
 */
private fun Date?.format(pattern: String): String =
    this?.let { SimpleDateFormat(pattern, Locale.ENGLISH).format(it) } ?: ""
