package app.ui.datepicker

/** Hears a month-and-year picker: each change of the selection, its confirmation and its cancelling. */
interface DatePickerListener {
    fun onConfirmed(month: String, year: String)
    fun onCancelled()
    fun onDateChanged(month: String, year: String)
}
