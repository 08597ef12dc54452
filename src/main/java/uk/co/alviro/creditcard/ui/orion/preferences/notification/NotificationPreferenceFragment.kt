package uk.co.alviro.creditcard.ui.orion.preferences.notification

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.fd.accessplusecs.aqua.R
import app.ui.binding.PreferenceNotificationBinding
import app.error.ErrorDialogFragment
import uk.co.alviro.creditcard.bip.fragment.BipBaseFragment
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.ui.base.NavLink
import uk.co.alviro.creditcard.core.utils.OnboardingConstants.buttonClickedKey as BUTTON_CLICKED_ID
import uk.co.alviro.creditcard.core.utils.requestAccessibilityFocus
import uk.co.alviro.creditcard.ui.orion.preferences.LinkPreference
import uk.co.alviro.creditcard.ui.orion.preferences.Preference
import uk.co.alviro.creditcard.ui.orion.preferences.PreferenceAdapter
import uk.co.alviro.creditcard.ui.orion.preferences.TogglePreference
import uk.co.alviro.creditcard.ui.orion.preferences.notification.NotificationPreferenceViewModel.UpdateResult
import uk.co.alviro.creditcard.ui.orion.preferences.notification.NotificationPreferenceViewModel.ViewState
import uk.co.alviro.creditcard.ui.widgets.ListDividerDecoration

/**
 * Shows a notification settings screen that is driven by NotificationPreferenceViewModel. The view
 * model's LiveData feeds renderState, showError and showLoading. Row changes go back through the
 * adapter listener to the view model. The error dialog's button choice comes back through
 * onActivityResult under one of two request codes, so the same buttons can mean retrying a load or
 * dealing with a failed update. The view model is set in onAttach and the adapter in
 * onViewCreated, so both exist before initViews registers its observers.
 */
class NotificationPreferenceFragment : BipBaseFragment() {

  private var _binding: PreferenceNotificationBinding? = null
  private lateinit var adapter: PreferenceAdapter
  private lateinit var viewModel: NotificationPreferenceViewModel

  /**
   * Builds four toggles from the loaded flags plus one link row. The list order decides the screen
   * order, so purchase alerts come first even though they are built second.
   */
  private fun buildPreferences(state: ViewState.Loaded): List<Preference> {
    val paymentReminders =
        createPreference(
            Notifications.PAYMENT_DUE_REMINDERS, state.paymentDueNotificationsEnabled)
    val purchaseAlerts =
        createPreference(Notifications.PURCHASE_ALERTS, state.purchaseAlertsNotificationsEnabled)
    val missedPayment =
        createPreference(
            Notifications.MISSED_PAYMENT_OR_OVER_LIMIT, state.missedPaymentOrOverLimitNotificationsEnabled)
    val spendCap = createPreference(Notifications.SPEND_CAP_ALERTS, state.spendCapNotificationsEnabled)
    val other = createOtherPreference(Notifications.OTHER)
    return listOf<Preference>(
        purchaseAlerts,
        paymentReminders,
        missedPayment,
        spendCap,
        other
    )
  }

  /**
   * Valid only between onCreateView and onDestroyView. Outside that span it throws.
   */
  private val binding get() = _binding!!

  /**
   * Only the Loaded state changes the list. Any other state leaves the rows as they are.
   */
  private fun renderState(state: ViewState) {
    if (state is ViewState.Loaded) {
      // Copies the old rows before the live list is cleared, because getItems returns the same
      // list that the next step empties.
      val prev = adapter.getItems().toList()
      val next = buildPreferences(state)
      adapter.getItems().apply {
        clear()
        addAll(next)
      }
      // Compares old and new rows by id and by contents. Changing one toggle's flag therefore
      // updates only that row, with no full refresh.
      DiffUtil.calculateDiff(PreferenceDiffCallback(prev, next)).dispatchUpdatesTo(adapter)

      // Opening the web link is gated through consume on this state value, not opened on every
      // render.
      state.editOtherNotifications.consume(true) { openWebLink(NavLink.AccountDetailsAltLink) }
    }
  }

  private fun showError(error: UpdateResult) {
    // The request code records which failure the dialog is for, so onActivityResult can send the
    // same buttons to different view model calls.
    val status: Int =
        when (error) {
          UpdateResult.LoadFailed -> LOAD_ERROR_REQUEST_CODE
          UpdateResult.UpdateFailed -> UPDATE_ERROR_REQUEST_CODE
        }
    ErrorDialogFragment.FACTORY.run {
      newInstance(
              this@NotificationPreferenceFragment,
              status,
              R.string.generic_error_title,
              R.string.generic_error_message,
              null,
              R.string.generic_error_try_again,
              "EXTRA_TWO_BUTTON_STYLE",
              R.string.close)
          .show(parentFragmentManager, tag)
    }
  }

  private fun showLoading(loading: Boolean) {
    if (loading) {
      binding.loadingSpinnerView.showLoading(R.string.content_loading)
    } else {
      binding.loadingSpinnerView.hideSpinner()
    }
  }

  private fun createOtherPreference(notifications: Notifications): LinkPreference {
    return LinkPreference(notifications.id, notifications.title, notifications.type)
  }

  private fun createPreference(notifications: Notifications, enabled: Boolean): TogglePreference {
    return TogglePreference(notifications.id, notifications.title, notifications.type, enabled)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Results other than RESULT_OK are ignored. When the extra is missing, the id is -1. When data
    // is null, the id is null. Both cases fall to else.
    if (resultCode == Activity.RESULT_OK) {
      val buttonClickedId: Int? =
          data?.getIntExtra(BUTTON_CLICKED_ID, -1)
      when (requestCode) {
        LOAD_ERROR_REQUEST_CODE ->
            when (buttonClickedId) {
              R.string.generic_error_try_again -> viewModel.retryLoad()
              // Closing after a failed load leaves the screen, because there is nothing loaded to
              // show.
              R.string.close -> activity?.onBackPressed()
              else -> Unit
            }
        UPDATE_ERROR_REQUEST_CODE ->
            when (buttonClickedId) {
              R.string.generic_error_try_again -> viewModel.onUpdateErrorRetry()
              R.string.close -> viewModel.onUpdateErrorClose()
              else -> Unit
            }
      }
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Getting the view model here means the adapter listener and initViews can both use it.
    viewModel = ViewModelProvider(this, viewModelFactory).get(NotificationPreferenceViewModel::class.java)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    _binding = PreferenceNotificationBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    // Drops the binding so the fragment does not hold the old view tree after its view is gone.
    _binding = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val backButton = binding.backButton
    backButton.requestAccessibilityFocus()
    adapter =
        PreferenceAdapter().apply {
          // Preferences are matched by id, and each toggle id is cast to TogglePreference. The
          // toggle delegate reports a row only when the switch differs from the stored flag, so
          // the reported isEnabled is still the old value and .not() gives the new one. For
          // example, if purchase alerts are stored as false and the user switches them on,
          // onPurchaseAlertsChange(true) is called.
          addListener(
              fun(preference: Preference) {
                when (preference.id) {
                  Notifications.PAYMENT_DUE_REMINDERS.id ->
                      viewModel.onPaymentDueReminderChange((preference as TogglePreference).isEnabled.not())
                  Notifications.PURCHASE_ALERTS.id ->
                      viewModel.onPurchaseAlertsChange((preference as TogglePreference).isEnabled.not())
                  Notifications.MISSED_PAYMENT_OR_OVER_LIMIT.id ->
                      viewModel.onMissedPaymentOrOverCreditLimitChange((preference as TogglePreference).isEnabled.not())
                  Notifications.SPEND_CAP_ALERTS.id ->
                      viewModel.onSpendCapChange((preference as TogglePreference).isEnabled.not())
                  Notifications.OTHER.id -> viewModel.onEditOtherNotificationsClick()
                }
              })
        }
    binding.list.apply {
      addItemDecoration(
          ListDividerDecoration(
              requireContext(),
              androidx.recyclerview.widget.DividerItemDecoration.VERTICAL))
      layoutManager = LinearLayoutManager(this@NotificationPreferenceFragment.context)
      adapter = this@NotificationPreferenceFragment.adapter
    }

    ViewCompat.setAccessibilityHeading(binding.title, true)
  }

  override fun initViews() {
    resetToolbarState()
    navigateToState(OrionState.PREFERENCE_NOTIFICATIONS)
    viewModel.updateResult.observe(viewLifecycleOwner) { error ->
      if (error != null) {
        showError(error)
      }
    }
    // The Loaded state redraws the list through renderState. A null result from updateResult or
    // saving is skipped, so it shows no dialog and no spinner change.
    viewModel.state.observe(viewLifecycleOwner) { state -> renderState(state) }
    viewModel.saving.observe(viewLifecycleOwner) { saving ->
      if (saving != null) {
        showLoading(saving)
      }
    }
    binding.backButton.setOnClickListener { goBack() }
    viewModel.loadIfInitial()
  }

  companion object {
    // Request codes for the error dialog, distinguishing load failures from update failures.
    private const val LOAD_ERROR_REQUEST_CODE = 2010000
    private const val UPDATE_ERROR_REQUEST_CODE = 2010010
  }
}
