package com.evdedex.lpappointmentscheduler.adapters

import android.graphics.Color
import android.text.format.DateFormat
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import appointment.scheduler.AppointmentInitInfo
import appointment.scheduler.AppointmentSlot

/**
 * Stand-in (the appointment-scheduler SDK is not served): the slots of the selected day, one row
 * each with its start and end time. A tap highlights the row and reports the slot through the
 * init info to the screen's view model.
 */
class AppointmentListAdapter(private val info: AppointmentInitInfo) :
    RecyclerView.Adapter<AppointmentListAdapter.SlotHolder>() {

    private var slots: List<AppointmentSlot?> = emptyList()
    private var selected = RecyclerView.NO_POSITION

    class SlotHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    /** Replaces the rows and clears the highlight; the caller notifies the change. */
    fun setSlots(newSlots: List<AppointmentSlot?>) {
        slots = newSlots
        selected = RecyclerView.NO_POSITION
    }

    override fun getItemCount() = slots.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SlotHolder(TextView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(32, 32, 32, 32)
    })

    override fun onBindViewHolder(holder: SlotHolder, position: Int) {
        val slot = slots[position]
        val format = DateFormat.getTimeFormat(holder.text.context)
        holder.text.text = slot?.let { format.format(it.start) + " - " + format.format(it.end) }.orEmpty()
        holder.text.setBackgroundColor(if (position == selected) Color.rgb(0xDD, 0xDD, 0xF5) else Color.TRANSPARENT)
        holder.text.setOnClickListener {
            val picked = slots.getOrNull(holder.bindingAdapterPosition) ?: return@setOnClickListener
            selected = holder.bindingAdapterPosition
            notifyDataSetChanged()
            info.onSlotSelected?.invoke(picked)
        }
    }
}
