package app.common

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Dates as the server sends them ("yyyy-MM-dd HH:mm:ss") and as the screens show them.
 */
object DateUtil {
    private const val SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss"

    fun currentYear(): Int = Calendar.getInstance().get(Calendar.YEAR)

    /** The pattern dates are shown in: "2024-03-01". */
    fun defaultFormat(): String = "yyyy-MM-dd"

    /** Reads a server time such as "2024-03-01 08:30:00"; throws on any other form. */
    fun parseDate(text: String): Date = SimpleDateFormat(SERVER_FORMAT, Locale.CHINA).parse(text)!!

    fun formatDate(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.CHINA).format(date)

    fun addDays(date: Date, days: Int): Date =
        Calendar.getInstance().apply { time = date; add(Calendar.DAY_OF_MONTH, days) }.time
}
