package evrevo

import appointment.scheduler.AppointmentSlot

/**
 * Stand-in (the appointment-scheduler SDK is not served): the host's callbacks from the scheduler
 * screen, a confirmed slot and the screen closing.
 */
interface EvreVoOperations {
    fun onAppointmentConfirmed(appointment: AppointmentSlot)

    fun onSchedulerClosed()
}
