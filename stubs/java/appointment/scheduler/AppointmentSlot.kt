package appointment.scheduler

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Stand-in (the appointment-scheduler SDK is not served): one bookable slot, its id and its start
 * and end in epoch milliseconds.
 */
@Parcelize
data class AppointmentSlot(val id: String, val start: Long, val end: Long) : Parcelable
