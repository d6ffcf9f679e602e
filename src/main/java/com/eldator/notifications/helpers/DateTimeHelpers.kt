/*
 * Thin wrappers over SimpleDateFormat for formatting and parsing. Each call builds its own
 * formatter, so no formatter instance is shared between callers.
 */
package com.eldator.notifications.helpers

import com.eldator.constants.Constants
import com.eldator.utility.Utility
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun getFormattedDateTime(date: Date, format: String): String =
    SimpleDateFormat(format).format(date)


fun convertStringToDate(strDate: String, pattern: String): Date {
    val simpleDateFormat = SimpleDateFormat(pattern)
    // A string that does not match the pattern makes parse throw ParseException, which passes
    // straight to the caller.
    return simpleDateFormat.parse(strDate)
}


@Throws(ParseException::class)
fun localDateFormat(date:String):String{
    val d = Utility.getDateAndTimeformat(date)
    val dd = SimpleDateFormat(Constants.patternYyyyMmDdHhMm, Locale.getDefault()).parse(d)
    // Reformats to day-month-year with a 12-hour clock and AM/PM marker, so 14:05 becomes 02:05
    // PM, and then passes the result through Utility a second time.
    val currentDate = SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault()).format(dd)
    return Utility.getDateAndTimeformat(currentDate)
}
