/*
 * Shows a list of appointment slots built from init info passed in the fragment arguments, with a
 * view model, list adapter and week view all fed from that same info. LiveData observers copy
 * header text, dates, slot lists and the selection state into the bound views. Confirm sends the
 * selected slot to the scheduler operations and then closes, while Close just closes. Closing
 * either notifies the operations or removes this fragment, and then restores the activity
 * orientation that onStart saved before locking it to the current one.
 */
package evrevo

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import app.appointment.logging.AppointmentLogger
import com.evdedex.lpappointmentscheduler.adapters.AppointmentListAdapter
import databinding.AppointmentSchedulerBinding
import appointment.scheduler.AppointmentInitInfo
import appointment.scheduler.AppointmentSchedulerViewModel
import appointment.scheduler.AppointmentSchedulerViewModelFactory
import appointment.scheduler.AppointmentSlot

class EvreVoFragment : Fragment() {

	/**
	 * Non-null only from onCreateView until onDestroyView; requireBinding throws outside that
	 * window.
	 */
	private var binding: AppointmentSchedulerBinding? = null
	private var appointmentInfo: AppointmentInitInfo? = null
	/**
	 * Set only when init info was found, so observeViewModel and initViews must not run in the
	 * other branch.
	 */
	private lateinit var viewModel: AppointmentSchedulerViewModel
	private var viewModelFactory: AppointmentSchedulerViewModelFactory? = null
	private lateinit var appointmentListAdapter: AppointmentListAdapter
	private var originalOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
	/**
	 * Keeps the first saved orientation. Without it, a second onStart would save the orientation
	 * this fragment had locked and lose the activity's real one.
	 */
	private var originalOrientationSaved: Boolean = false

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = AppointmentSchedulerBinding.inflate(inflater, container, false)

		// The info must be stored as a Parcelable under exactly this key, or the scheduler closes
		// at once.
		appointmentInfo = arguments?.getParcelable("LPAppointmentInitInfo")
		if (appointmentInfo == null) {
			AppointmentLogger.warning(TAG, "LPAppointmentInfo is null. Closing Appointment Scheduler")
			// With no info, closeScheduler takes its remove-fragment branch, yet the inflated root
			// view is still returned below.
			closeScheduler()
		} else {
			//Initialize ViewModel
			viewModelFactory = AppointmentSchedulerViewModelFactory(appointmentInfo!!)
			// Scoped to this fragment, so get returns the existing view model for this owner
			// instead of building a new one.
			viewModel = ViewModelProvider(this, viewModelFactory!!).get(AppointmentSchedulerViewModel::class.java)
			appointmentListAdapter = AppointmentListAdapter(appointmentInfo!!)
			val recyclerView = requireBinding().appointmentList
			recyclerView.adapter = appointmentListAdapter
			// 1 = vertical divider orientation
			recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), 1))
			// Must follow the adapter assignment, because the slots observer calls
			// appointmentListAdapter as soon as LiveData holds a value.
			observeViewModel()
			initViews()
		}

		return requireBinding().root
	}

	private fun initViews() {
		AppointmentLogger.debug(TAG, "initViews: Initializing views")
		val binding = requireBinding()
		if (context != null) {
			binding.weekView.bind(requireContext(), viewModel, appointmentInfo)
			binding.buttonClose.setOnClickListener(object : View.OnClickListener {
				override fun onClick(v: View) {
					closeScheduler()
				}
			})
			binding.buttonConfirm.setOnClickListener(object : View.OnClickListener {
				override fun onClick(v: View) {
					// A confirm with no selection skips the callback but still closes the
					// scheduler.
					val selectedAppointment: AppointmentSlot? = viewModel.getSelectedAppointment().value
					if (selectedAppointment != null) {
						AppointmentLogger.info(TAG, "Consumer confirmed appointment: $selectedAppointment")
						appointmentInfo?.schedulerOperations?.onAppointmentConfirmed(selectedAppointment)
					}
					closeScheduler()
				}
			})
		} else {
			AppointmentLogger.error(TAG, "initViews: context is null. Closing Appointment Scheduler")
			closeScheduler()
			return
		}
	}

	private fun closeScheduler() {
		// When operations exist, the host is only told through onSchedulerClosed and this fragment
		// does not remove itself. Otherwise it commits its own removal.
		if (appointmentInfo != null && appointmentInfo!!.schedulerOperations != null) appointmentInfo!!.schedulerOperations?.onSchedulerClosed() else {
			activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commit()
		}
		// Runs in both branches, so the orientation is restored whichever way the scheduler
		// closes.
		restoreOriginalOrientation()
	}

	private fun observeViewModel() {
		AppointmentLogger.debug(TAG, "addViewModelObservers: Setting LiveData observers")
		viewModel.getHeaderText().observe(viewLifecycleOwner, object : Observer<String> {
			override fun onChanged(headerText: String) {
				requireBinding().headerTitle.text = headerText
			}
		})
		viewModel.getHeaderDate().observe(viewLifecycleOwner, object : Observer<String> {
			override fun onChanged(headerDate: String) {
				requireBinding().headerDate.text = headerDate
			}
		})
		viewModel.getSelectionActive().observe(viewLifecycleOwner, object : Observer<Boolean?> {
			override fun onChanged(selectionMode: Boolean?) {
				// A null value leaves the confirm button in its current state.
				if (selectionMode != null) {
					requireBinding().buttonConfirm.isEnabled = selectionMode
				}
			}
		})
		viewModel.getWeekDate().observe(viewLifecycleOwner, object : Observer<String> {
			override fun onChanged(weekDate: String) {
				requireBinding().weekDateView.text = weekDate
			}
		})
		viewModel.getSlots().observe(viewLifecycleOwner, object : Observer<List<AppointmentSlot?>?> {
			override fun onChanged(appointmentSlots: List<AppointmentSlot?>?) {
				if (appointmentSlots != null) {
					// The whole list is replaced, and notifyDataSetChanged redraws every row.
					appointmentListAdapter.setSlots(appointmentSlots)
					appointmentListAdapter.notifyDataSetChanged()
					AppointmentLogger.debug(TAG, "Loaded " + appointmentSlots.size + " appointment slots into the view")
				}
			}
		})
	}

	override fun onStart() {
		super.onStart()

		// Runs on every start, re-locking the orientation after the fragment returns to the
		// foreground.
		holdCurrentOrientation()
	}

	private fun holdCurrentOrientation() {
		val config: Configuration = resources.configuration
		val portraitModeRequested: Boolean = (config.orientation == Configuration.ORIENTATION_PORTRAIT)
		AppointmentLogger.debug(TAG, "holdCurrentOrientation: config = " + (if (portraitModeRequested) "Configuration.ORIENTATION_PORTRAIT" else "Configuration.ORIENTATION_LANDSCAPE"))
		val oldOrientation: Int = requireActivity().requestedOrientation
		AppointmentLogger.debug(TAG, "holdCurrentOrientation: old orientation = $oldOrientation")

		// Only update the original orientation if it hasn't been set yet
		if (!originalOrientationSaved) {
			originalOrientation = requireActivity().requestedOrientation
			originalOrientationSaved = true
		}
		AppointmentLogger.debug(TAG, "holdCurrentOrientation: Getting old orientation: $originalOrientation")

		// Portrait locks to portrait and landscape locks to landscape. Any other configuration
		// value leaves the requested orientation unchanged, although the log above labels it
		// landscape.
		if (portraitModeRequested) {
			requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
		} else if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
		}
	}

	private fun restoreOriginalOrientation() {
		AppointmentLogger.debug(TAG, "restoreOriginalOrientation: oldOrientation = $originalOrientation")
		// Puts back the value saved in holdCurrentOrientation, or UNSPECIFIED if onStart never
		// ran.
		requireActivity().requestedOrientation = originalOrientation
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Drops the binding so the fragment does not keep the destroyed view hierarchy referenced.
		binding = null
	}

	private fun requireBinding(): AppointmentSchedulerBinding {
		return binding!!
	}

	companion object {
		var TAG: String = "EvreVoFragment"
			private set
	}
}
