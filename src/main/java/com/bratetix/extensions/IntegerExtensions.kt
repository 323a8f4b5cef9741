/*
 * Turns nullable integers into display text: a zero-padded two-digit string, and a minute count
 * split into hours and minutes with localized labels.
 */
package com.bratetix.extensions

/**
 *
 * @param this is an integer value that need to be formatted as 2 points;
 *
 */
fun Int?.getFormattedAsTwoPoints(): String {
    // Pads to at least two digits, so 7 becomes 07 while 123 stays 123.
    return "%02d".format(this)
}

fun Int?.formatMinutesToHourAndMinutes(): String {
    val label_min = R.string.label_min.getStringFromThisResourceId()
    return this?.let {
        // For 135, hours is 2 and minutes is 15, which gives "2 <hour> 15 <min>". For 60, only the
        // hour part is built, and it keeps its trailing space.
        val hours = it / 60
        val minutes = it % 60
        val label_hour = R.string.label_hour.getStringFromThisResourceId()
        when {
            it == 0 -> {
                "0 $label_min"
            }
            else -> {
                var line = ""
                if (hours != 0) {
                    line += if (hours == 1) {
                        "$hours $label_hour "
                    } else {
                        "$hours $label_hour "
                    }
                }
                if (minutes != 0) {
                    line += if (minutes == 1) {
                        "$minutes $label_min"
                    } else {
                        "$minutes $label_min"
                    }
                }
                line
            }
        }
    } ?: run {
        "0 $label_min"
    }
}
