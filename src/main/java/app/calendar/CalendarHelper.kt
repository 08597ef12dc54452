/*
 * Date helpers for a calendar view: buildWeeks turns a date range into whole weeks of
 * AppointmentDay entries, marking each day whose formatted date is a key in the visible
 * appointments map. The format helpers render dates and weekday headers in the locale from
 * getLocale, which hasAppointmentOn also uses.
 */
package app.calendar

import android.content.Context
import android.os.Build
import appointment.scheduler.AppointmentDay
import appointment.scheduler.AppointmentSlot
import appointment.scheduler.Week
import com.fd.accessplusecs.aqua.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal object CalendarHelper {

    /**
     * Compares the year as well as the month, so March of two different years is not the same
     * month.
     */
    fun isSameMonth(one: Calendar, second: Calendar): Boolean {
        val month1 = one.get(Calendar.MONTH)
        val year1 = one.get(Calendar.YEAR)
        val month2 = second.get(Calendar.MONTH)
        val year2 = second.get(Calendar.YEAR)
        return month1 == month2 && year1 == year2
    }

    /**
     * Formats the day with the dd_MM_yyyy string resource in the device locale and looks that text
     * up as a map key, so keys must be built with the same pattern and locale.
     */
    private fun hasAppointmentOn(
        context: Context,
        calendar: Calendar,
        visibleAppointmentDays: Map<String, List<AppointmentSlot>>
    ): Boolean {
        val todayDate =
            SimpleDateFormat(
                context.resources.getString(R.string.dd_MM_yyyy),
                getLocale(context)
            ).format(calendar.time)
        return visibleAppointmentDays.containsKey(todayDate)
    }

    fun isSameDay(one: Calendar, second: Calendar): Boolean {
        return isSameMonth(one, second) && one.get(Calendar.DAY_OF_MONTH) == second.get(Calendar.DAY_OF_MONTH)
    }

    var firstDayOfWeek = Calendar.SUNDAY

    /** Builds a list of weeks, from start to end dates, including start and end days overlap */
    fun buildWeeks(
        context: Context,
        startDate: Calendar,
        endDate: Calendar,
        firstDayOfTheWeek: String,
        visibleAppointmentDays: Map<String, List<AppointmentSlot>>
    ): ArrayList<Week> {
        val firstDayOfWeek = if (firstDayOfTheWeek == "mon") Calendar.MONDAY else Calendar.SUNDAY

        // Moves the caller's startDate itself back to the first weekday; for example, a Wednesday
        // start with "mon" is rewound two days to Monday.
        while (startDate[Calendar.DAY_OF_WEEK] != firstDayOfWeek) {
            startDate.add(Calendar.DATE, -1)
        }

        var weekStart = startDate.clone() as Calendar

        var date = weekStart.clone() as Calendar
        // Only the day cursor is reset to midnight; weekStart keeps the original time of day.
        date = startOfDay(date)
        val weeks = ArrayList<Week>()

        while (!weekStart.after(endDate)) {
            val days = mutableListOf<AppointmentDay>()
            for (step in 0..6) {
                val appointmentDate = date.clone() as Calendar
                val weekDay = AppointmentDay(appointmentDate, hasAppointmentOn(context, appointmentDate, visibleAppointmentDays))
                days.add(weekDay)
                date.add(Calendar.DATE, 1)
                // Once the cursor passes endDate, the last week is padded with non-appointment
                // days up to the next first weekday and the list is returned; with Monday first
                // and a Thursday end, Friday to Sunday are added to make seven days.
                if (date.after(endDate)) {
                    while (date[Calendar.DAY_OF_WEEK] != firstDayOfWeek) {
                        val daysOvlap = date.clone() as Calendar
                        days.add(AppointmentDay(daysOvlap, false))
                        date.add(Calendar.DATE, 1)
                    }
                    weeks.add(Week(days))
                    return weeks
                }
            }
            weeks.add(Week(days))
            // The next week starts on the day after the seventh, so weeks never overlap.
            weekStart = date.clone() as Calendar
        }

        // Reached only when the rewound start already lies after endDate, giving an empty list.
        return weeks
    }

    private fun startOfDay(cal: Calendar) = cal.apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    fun calendarFromMillis(date: Long): Calendar {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = date
        return calendar
    }

    fun getLocale(context: Context): Locale {
        // From API 24 the first locale of the configured list is used.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            context.resources.configuration.locale
        }
    }

    fun formatDate(calendar: Calendar, format: String, context: Context): String {
        val dateFormat = SimpleDateFormat(format, getLocale(context))
        return dateFormat.format(calendar.time)
    }

    fun formatDateLowercase(timeInMillis: Long, format: String, context: Context): String {
        val dateFormat = SimpleDateFormat(format, getLocale(context))
        return dateFormat.format(timeInMillis).lowercase(getLocale(context))
    }

    /**
     * Always returns seven names in Sunday-first order, whatever the first day of the week;
     * setting DAY_OF_WEEK on today's calendar only picks which day's name is formatted.
     */
    fun getWeekdayNames(context: Context): List<String> {
        val days = mutableListOf<String>()
        val dayFormatter = SimpleDateFormat("EEEEE", getLocale(context))
        val weekDayInts = arrayOf(
            Calendar.SUNDAY,
            Calendar.MONDAY,
            Calendar.TUESDAY,
            Calendar.WEDNESDAY,
            Calendar.THURSDAY,
            Calendar.FRIDAY,
            Calendar.SATURDAY
        )
        val calendar = Calendar.getInstance()
        for (day in weekDayInts) {
            calendar.set(Calendar.DAY_OF_WEEK, day)
            days.add(dayFormatter.format(calendar.time))
        }
        return days
    }
}
