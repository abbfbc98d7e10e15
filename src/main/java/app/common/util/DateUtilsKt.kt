/*
 * Formats epoch-millisecond timestamps in the default locale, with year.month.day as the default
 * pattern; zero or negative values give an empty string.
 */
package app.common.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Long.formatDate(): String {

    return formatDate("yyyy.MM.dd")
}

fun Long.formatDate(format: String): String {

    return if (this <= 0) "" else SimpleDateFormat(format, Locale.getDefault()).format(Date(this))
}
