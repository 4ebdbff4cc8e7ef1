package app.common

import java.text.Format
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Dates as the server sends them ("yyyy-MM-dd HH:mm:ss") and as the screens show them.
 */
object DateUtil {
    private const val SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss"
    private val WEEK_DAYS = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")

    /** Day only, e.g. 2024-05-01. */
    fun defaultFormat(): Format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    /** Month and day for the album day headers, e.g. 05月01日. */
    fun getDefaultFormat2(): Format = SimpleDateFormat("MM月dd日", Locale.CHINA)

    /** Day with dots, e.g. 2024.05.01. */
    fun dateFormat(): Format = SimpleDateFormat("yyyy.MM.dd", Locale.CHINA)

    /** A server time (yyyy-MM-dd HH:mm:ss); throws on any other text. */
    fun parseDate(text: String?): Date = SimpleDateFormat(SERVER_PATTERN, Locale.CHINA).parse(text!!)!!

    /** The day a text starting with yyyy-MM-dd names; anything after the day is ignored. */
    fun string2Date(text: String?): Date = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(text!!)!!

    /** A time given in epoch milliseconds, or as a server time. */
    fun millisToDate(time: String?): Date = time?.toLongOrNull()?.let { Date(it) } ?: parseDate(time)

    fun formatDate(date: Date, format: Format): String = format.format(date)

    fun date2String(date: Date, format: Format): String = format.format(date)

    fun addDays(date: Date, days: Int): Date =
        Calendar.getInstance().apply { time = date; add(Calendar.DAY_OF_MONTH, days) }.time

    fun currentYear(): Int = Calendar.getInstance().get(Calendar.YEAR)

    fun getSysYear(): Int = currentYear()

    /** The weekday of a server time, e.g. 星期三. */
    fun getWeekDayString(time: String?): String =
        WEEK_DAYS[Calendar.getInstance().apply { this.time = string2Date(time) }.get(Calendar.DAY_OF_WEEK) - 1]

    fun getDayLabel(time: String?): String = getWeekDayString(time)

    /** Whether two server times fall on the same day; a missing time never does. */
    fun isSameDay(first: String?, second: String?): Boolean =
        first != null && second != null && defaultFormat().format(string2Date(first)) == defaultFormat().format(string2Date(second))
}

/** Whether this server time falls on the same day as [other]. */
fun String?.isSameDay(other: String?): Boolean = DateUtil.isSameDay(this, other)
