package appointment.scheduler

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Stand-in (the appointment-scheduler SDK is not served): a row with the seven days of the
 * selected week between a previous-week and a next-week arrow. Days with slots are bold, the
 * selected day is highlighted, and a tap selects a day.
 */
class WeekView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private var viewModel: AppointmentSchedulerViewModel? = null
    private val dayFormat = SimpleDateFormat("EEE\nd", Locale.getDefault())

    init {
        orientation = HORIZONTAL
    }

    fun bind(context: Context, viewModel: AppointmentSchedulerViewModel, info: AppointmentInitInfo?) {
        this.viewModel = viewModel
        render(context)
    }

    private fun render(context: Context) {
        val model = viewModel ?: return
        removeAllViews()
        addView(arrow(context, "<") { model.showWeek(-1); render(context) })
        for (step in 0..6) {
            val day = (model.weekStart.clone() as Calendar).apply { add(Calendar.DATE, step) }
            val selected = day.get(Calendar.DAY_OF_YEAR) == model.selectedDay.get(Calendar.DAY_OF_YEAR) &&
                day.get(Calendar.YEAR) == model.selectedDay.get(Calendar.YEAR)
            addView(cell(context, dayFormat.format(day.time)) { model.selectDay(day); render(context) }.apply {
                typeface = if (model.hasSlotsOn(day)) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                setBackgroundColor(if (selected) Color.rgb(0x06, 0x02, 0xA6) else Color.TRANSPARENT)
                setTextColor(if (selected) Color.WHITE else Color.BLACK)
            })
        }
        addView(arrow(context, ">") { model.showWeek(1); render(context) })
    }

    /** A day: an equal share of the row, its short name and date each on one line. */
    private fun cell(context: Context, text: String, onClick: () -> Unit) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        val dp = resources.displayMetrics.density
        setPadding(0, (8 * dp).toInt(), 0, (8 * dp).toInt())
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        setOnClickListener { onClick() }
    }

    /** A week arrow: only as wide as its sign, so the days keep the room. */
    private fun arrow(context: Context, text: String, onClick: () -> Unit) = cell(context, text, onClick).apply {
        val dp = resources.displayMetrics.density
        setPadding((12 * dp).toInt(), (8 * dp).toInt(), (12 * dp).toInt(), (8 * dp).toInt())
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
    }
}
