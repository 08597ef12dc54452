package appointment.scheduler

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Stand-in (the appointment-scheduler SDK is not served): the scheduler screen's state. One day is
 * selected at a time (at first the day of the earliest slot, or today); its slots are listed and
 * picking one enables confirmation. Weeks start on Monday.
 */
class AppointmentSchedulerViewModel(private val info: AppointmentInitInfo) : ViewModel() {
    private val headerText = MutableLiveData(info.title)
    private val headerDate = MutableLiveData<String>()
    private val weekDate = MutableLiveData<String>()
    private val slots = MutableLiveData<List<AppointmentSlot>>()
    private val selectedAppointment = MutableLiveData<AppointmentSlot?>()
    private val selectionActive = MutableLiveData(false)
    private val dayFormat = SimpleDateFormat("EEEE d MMMM", Locale.getDefault())
    private val weekFormat = SimpleDateFormat("d MMM", Locale.getDefault())

    var selectedDay: Calendar = startOfDay(info.slots.firstOrNull()?.start ?: System.currentTimeMillis())
        private set
    var weekStart: Calendar = startOfWeek(selectedDay)
        private set

    init {
        info.onSlotSelected = { selectAppointment(it) }
        selectDay(selectedDay)
    }

    fun getHeaderText(): LiveData<String> = headerText
    fun getHeaderDate(): LiveData<String> = headerDate
    fun getWeekDate(): LiveData<String> = weekDate
    fun getSlots(): LiveData<List<AppointmentSlot>> = slots
    fun getSelectedAppointment(): LiveData<AppointmentSlot?> = selectedAppointment
    fun getSelectionActive(): LiveData<Boolean> = selectionActive

    /** Shows the slots of the given day; any earlier pick is cleared. */
    fun selectDay(day: Calendar) {
        selectedDay = startOfDay(day.timeInMillis)
        weekStart = startOfWeek(selectedDay)
        val weekEnd = (weekStart.clone() as Calendar).apply { add(Calendar.DATE, 6) }
        headerDate.value = dayFormat.format(selectedDay.time)
        weekDate.value = weekFormat.format(weekStart.time) + " - " + weekFormat.format(weekEnd.time)
        slots.value = slotsOn(selectedDay)
        selectAppointment(null)
    }

    /** Moves the selection by whole weeks, e.g. -1 for the week before. */
    fun showWeek(offset: Int) {
        selectDay((selectedDay.clone() as Calendar).apply { add(Calendar.DATE, 7 * offset) })
    }

    fun hasSlotsOn(day: Calendar): Boolean = slotsOn(day).isNotEmpty()

    fun selectAppointment(slot: AppointmentSlot?) {
        selectedAppointment.value = slot
        selectionActive.value = slot != null
    }

    private fun slotsOn(day: Calendar): List<AppointmentSlot> {
        val from = startOfDay(day.timeInMillis).timeInMillis
        val to = (startOfDay(day.timeInMillis).apply { add(Calendar.DATE, 1) }).timeInMillis
        return info.slots.filter { it.start in from until to }
    }

    override fun onCleared() {
        info.onSlotSelected = null
    }

    private fun startOfDay(millis: Long): Calendar = Calendar.getInstance().apply {
        timeInMillis = millis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    private fun startOfWeek(day: Calendar): Calendar = (day.clone() as Calendar).apply {
        while (get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) add(Calendar.DATE, -1)
    }
}
