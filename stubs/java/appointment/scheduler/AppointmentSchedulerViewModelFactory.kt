package appointment.scheduler

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Stand-in (the appointment-scheduler SDK is not served): builds the scheduler's view model. */
class AppointmentSchedulerViewModelFactory(private val info: AppointmentInitInfo) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AppointmentSchedulerViewModel(info) as T
}
