package appointment.scheduler

/** Stand-in (the appointment-scheduler SDK is not served): seven consecutive days. */
data class Week(val days: List<AppointmentDay>)
