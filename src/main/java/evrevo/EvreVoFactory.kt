package evrevo

import android.content.Context
import app.appointment.logging.AppointmentLogListener
import app.appointment.logging.AppointmentLogger
import org.json.JSONObject
import appointment.scheduler.AppointmentInitInfo

class EvreVoFactory {
	companion object {
		/**
		 * This method creates Appointment Scheduler instance for further interactions
		 */
		fun create(context: Context, appointmentListJSON: JSONObject, evreVoOperations: EvreVoOperations): AppointmentInitInfo {
			// Every failure is logged and rethrown as IllegalArgumentException wrapping the cause.
			// This covers a missing "type" key (JSONException) and a rejected type, which ends up
			// wrapped twice.
			try {
				val typeJson = appointmentListJSON.getString("type")

				// The match is exact and case-sensitive.
				if (typeJson != "scheduleSlotList") {
					throw IllegalArgumentException("Invalid JSON Type. Type should be 'scheduleSlotList'. Current type: $typeJson")
				}
				return AppointmentInitInfo(context, appointmentListJSON, evreVoOperations)
			} catch (e: Exception) {
				AppointmentLogger.error("LPAppointmentList", "Failed to initialize appointment scheduler. $e")
				throw IllegalArgumentException(e)
			}
		}

		/**
		 * Use this method to register your own logger to receive console or error prints
		 * @param evreVoLog - your object that implements AppointmentLogListener
		 */
		fun logInfo(evreVoLog: AppointmentLogListener) {
			// Registers the listener with AppointmentLogger.
			AppointmentLogger.addListener(evreVoLog)
		}

		/**
		 * Remove logger instance if needed
		 * @param evreVoLog - the logger to remove
		 */
		fun logError(evreVoLog: AppointmentLogListener) {
			// Removes the listener from AppointmentLogger.
			AppointmentLogger.removeListener(evreVoLog)
		}
	}
}
