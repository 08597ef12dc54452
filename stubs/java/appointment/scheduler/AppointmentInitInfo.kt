package appointment.scheduler

import android.content.Context
import android.os.Parcelable
import com.fd.accessplusecs.aqua.R
import evrevo.EvreVoOperations
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * Stand-in (the appointment-scheduler SDK is not served): what the scheduler screen shows, read
 * from a "scheduleSlotList" object: an optional "title" and a "slots" array whose items have
 * "id", "start" and "end" (epoch milliseconds). The host's callbacks are not parcelled, so after
 * the process is recreated the screen closes itself instead of calling them.
 */
@Parcelize
class AppointmentInitInfo(val title: String, val slots: List<AppointmentSlot>) : Parcelable {

    @IgnoredOnParcel
    var schedulerOperations: EvreVoOperations? = null

    /** Set by the screen's view model, so the slot list can report the slot the user picked. */
    @IgnoredOnParcel
    var onSlotSelected: ((AppointmentSlot) -> Unit)? = null

    constructor(context: Context, json: JSONObject, operations: EvreVoOperations) : this(
        json.optString("title").ifEmpty { context.getString(R.string.appointment_scheduler_title) },
        readSlots(json)
    ) {
        schedulerOperations = operations
    }

    private companion object {
        fun readSlots(json: JSONObject): List<AppointmentSlot> {
            val array = json.getJSONArray("slots")
            return (0 until array.length()).map {
                val slot = array.getJSONObject(it)
                AppointmentSlot(slot.getString("id"), slot.getLong("start"), slot.getLong("end"))
            }.sortedBy { it.start }
        }
    }
}
