/*
 * Formats amount text and adds unit suffixes, and parses dates leniently to null.
 */
package com.bratetix.extensions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Amounts are in Sri Lankan rupees: the app signs drivers up with +94 numbers and speaks Sinhala
 * and Tamil.
 */
private const val CURRENCY_PREFIX = "LKR"

/**
 * Text that is no number, such as "null" from a missing value, counts as 0. The decimal mark is a
 * dot in every app language, so the result reads back with toDouble: "1250.5" gives "1250.50".
 */
fun String.formatAmountToTwoDecimal(): String =
    String.format(Locale.ENGLISH, "%.2f", toDoubleOrNull() ?: 0.0)

/**
 * Exposes a plain-function form to Java under a new name. The extension above already compiles to
 * formatAmountToTwoDecimal(String), which has the same JVM signature.
 */
@JvmName("formatAmountToTwoDecimalOf")
fun formatAmountToTwoDecimal(amount: String): String = amount.formatAmountToTwoDecimal()

/**
 * Rounds half-up, so "12.34" gives "12.3". Text that is not a number gives "0.0".
 */
fun String.formatAmountToOneDecimal(): String =
    String.format(Locale.ENGLISH, "%.1f", toDoubleOrNull() ?: 0.0)

fun String.getWithCurrency(): String = "$CURRENCY_PREFIX $this"

/**
 * The getter would compile to getWithCurrency(String) and clash with the function above, hence the
 * new JVM name.
 */
@get:JvmName("withCurrencyOf")
val String.withCurrency: String get() = getWithCurrency()

/**
 * For example, "3.5" gives "3.5 km". The text is not checked.
 */
fun String.getWithKm(): String = "$this km"

/**
 * Null when the text does not match the pattern.
 */
fun String.toDate(pattern: String): Date? = try {
    // parse(String) may stop before the end of the text, so trailing characters after a match are
    // ignored.
    SimpleDateFormat(pattern, Locale.ENGLISH).parse(this)
} catch (e: ParseException) {
    null
}
