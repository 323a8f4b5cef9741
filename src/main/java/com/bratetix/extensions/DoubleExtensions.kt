/*
 * Formats doubles: the absolute value rounded half-up to two decimals, and a seconds count as a
 * zero-padded hours:minutes:seconds string.
 */
package com.bratetix.extensions

import java.math.BigDecimal
import java.math.RoundingMode

fun Double?.removeMinus(): String {
    if (this == null) {
        return 0.0.toString()
    }
    // The BigDecimal holds the exact binary value of the double, so -3.456 gives "3.46".
    return  BigDecimal(Math.abs(this)).setScale(2, RoundingMode.HALF_UP).toString()
}

fun Double.roundTo(numFractionDigits: Int): Double {
    return BigDecimal(this).setScale(numFractionDigits, RoundingMode.HALF_UP).toDouble()
}

fun Double?.getSecondsAsHoursMinutesSecondString(): String {
    // Each part truncates toward zero: 3725.0 gives 1 hour, (3725 mod 3600) / 60 = 2 minutes and 5
    // seconds, so "01:02:05".
    val hours = this?.div(3600)?.toInt()
    val minutes = this?.mod(3600.0)?.div(60)?.toInt()
    val seconds = this?.mod(60.0)?.toInt()
    return String.format("%02d:%02d:%02d", hours, minutes, seconds)
}

@get:JvmName("secondsAsHoursMinutesSecondStringOf")
val Double?.secondsAsHoursMinutesSecondString: String get() = getSecondsAsHoursMinutesSecondString()
