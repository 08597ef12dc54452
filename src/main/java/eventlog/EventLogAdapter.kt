/*
 * Shows a list of event logs in a RecyclerView: each row is inflated from its binding, and on bind
 * it shows the log's date and an operation-and-message line. Each row also registers a click
 * handler that does nothing.
 */
package eventlog

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.EventLogRowBinding
import uk.co.alviro.android.dataclasses.EventLog

class EventLogAdapter(private val eventLogs: ArrayList<EventLog>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        val binder =
            EventLogRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EventLogViewHolder(
            binder
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The list is read by reference, so the caller's later changes show up once RecyclerView
        // rebinds; the cast is valid because onCreateViewHolder always returns EventLogViewHolder.
        val eventLog = eventLogs[position]
        (holder as EventLogViewHolder).bind(eventLog)
    }

    override fun getItemCount(): Int {
        return eventLogs.size
    }

    class EventLogViewHolder(
        private val binding: EventLogRowBinding
    ) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            // The listener is set once per holder here rather than on every bind, so recycled rows
            // don't register it again.
            binding.root.setOnClickListener(this)
        }

        @SuppressLint("SetTextI18n")
        fun bind(eventLog: EventLog) {
            binding.run {
                eventLogDate.text = eventLog.logDate
                // For example, operation "sync" and message "done" give the text "sync: done".
                eventLogText.text = eventLog.operation + ": " + eventLog.message
            }
        }

        override fun onClick(view: View?) {
        }
    }
}
