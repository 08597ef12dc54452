package appointment.scheduler

import java.util.Calendar

/** Stand-in (the appointment-scheduler SDK is not served): one day cell of a week. */
data class AppointmentDay(val date: Calendar, val hasAppointments: Boolean)
