/*
 * Pins the text formats of the amount and date extensions: two decimals with a currency prefix,
 * one decimal with a km suffix, parsing by pattern, and formatting in the app's date layouts.
 */
package com.bratetix.extensions

import java.util.Date
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AmountAndDateFormattingTest {

    @Test
    fun amountsShowTwoDecimalsWithTheCurrencyAndReadBack() {
        assertEquals("LKR 1250.50", "1250.5".formatAmountToTwoDecimal().getWithCurrency())
        // The third decimal rounds up here: 0.345 becomes 0.35.
        assertEquals("LKR 0.35", formatAmountToTwoDecimal("0.345").withCurrency)
        assertEquals(99.99, "99.99".formatAmountToTwoDecimal().toDouble(), 0.0)
        // A missing value arrives as the text "null".
        assertEquals("0.00", null.toString().formatAmountToTwoDecimal())
        assertEquals("4.3 km", "4.25".formatAmountToOneDecimal().getWithKm())
    }

    @Test
    fun serverDatesParseAndFormat() {
        val date = "2024-03-05T14:07:09".toDate("yyyy-MM-dd'T'HH:mm:ss")
        assertEquals("05-03-24", date.toDateDDMMYYInDigitsWithDash())
        assertEquals("2024-03-05 14:07:09", date.toDateTimeStandardInDigits())
        assertEquals("2024-03-05 02:07 PM", date.toDateTimeStandardInDigitsAnd12HoursWithoutSeconds())
        assertEquals("2024-03-05T14:07:09", date!!.toServerTimesTamp())
        // Text that doesn't match the pattern parses to null instead of throwing.
        assertNull("05/03/2024".toDate("yyyy-MM-dd'T'HH:mm:ss"))
        assertEquals("", null.toDateTimeStandardInDigits())

        // toZuluFormat prints UTC with a Z suffix, so shifting the instant by the local offset
        // makes it print the same wall time that was parsed.
        val offset = TimeZone.getDefault().getOffset(date.time)
        assertEquals("2024-03-05T14:07:09Z", Date(date.time + offset).toZuluFormat())
    }
}
