/*
 * Shows a debug screen with two stacked panels inflated from one layout: a list of recorded event
 * logs, and a settings panel holding feature switches and an environment fragment. The list is
 * read from the injected logger into a list that the adapter wraps, and the clear button empties
 * both. Each switch writes straight to the toggle store or to the feature flags, and
 * bindSwitchStates reads its starting state back from them. The two panels swap by changing
 * visibility, and onCreate must assign both bindings before any setup step runs.
 */
package uk.co.alviro.creditcard.ui.event_logs

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.EventLogsContentBinding
import app.ui.binding.MockConfigBinding
import app.ui.binding.ShowEventLogsBinding
import app.garderio.FeatureToggleStore
import com.fd.accessplusecs.aqua.R
import eventlog.EventLogAdapter
import javax.inject.Inject
import app.eventlog.EventLogger
import app.settings.EnvironmentFragment
import uk.co.alviro.android.dataclasses.EventLog
import uk.co.alviro.creditcard.core.repo.FeatureFlags
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.core.utils.setVisible
import uk.co.alviro.creditcard.core.utils.setVisibilityFromNullable

class EventLogActivity : BaseActivity() {

    @Inject
    lateinit var featureToggles: FeatureToggleStore

    @Inject
    lateinit var eventLogger: EventLogger

    private lateinit var eventLogsAdapter: EventLogAdapter

    private var eventLogsBinding: EventLogsContentBinding? = null
    private var mockConfigBinding: MockConfigBinding? = null

    /**
     * Both getters throw if used before onCreate assigns the included bindings, so every setup
     * helper must run after that point.
     */
    private val binding get() = eventLogsBinding!!
    private val settingsBinding get() = mockConfigBinding!!

    /**
     * The adapter is built around the list instance assigned in setupRecyclerView, and it shows
     * changes to that list after a notify call.
     */
    private var eventLogs: ArrayList<EventLog> = arrayListOf()

    private fun closeScreen() = finish()

    private fun bindClickListeners() {
        with(binding) {
            // Clears the logger's store and the list the adapter wraps, then redraws every row, so
            // the list shows empty at once.
            clearLogsButton.setOnClickListener {
                eventLogger.clearLogs()
                eventLogs.clear()
                eventLogsAdapter.notifyDataSetChanged()
            }
            logsGoBackButton.setOnClickListener {
                closeScreen()
            }
            // showEventList makes the settings panel visible and hides the log panel.
            adjustConfigButton.setOnClickListener {
                showEventList()
            }
            // showEmptyState does the reverse: it hides the settings panel and shows the log panel
            // again.
            settingsBinding.buttonMockConfigGoBack.setOnClickListener {
                showEmptyState()
            }
        }
    }

    private fun bindSwitchListeners() {
        with(settingsBinding) {
            switchSkipAddToGoogleWallet.setOnCheckedChangeListener { _, b ->
                FeatureFlags.INSTANCE.setNotificationsEnabled(b)
            }
            // The master toggle also drives the visibility of the group of individual feature
            // switches.
            enableDevToggles.setOnCheckedChangeListener { _, b ->
                featureToggles.setMasterToggle(b)
                featureSwitches.setVisibilityFromNullable(b)
            }
            switchFeaturePsd2AuthSpend.setOnCheckedChangeListener { _, b ->
                featureToggles.setPsd2AuthSpend(b)
            }
            switchFeatureShowTrustedRetailers.setOnCheckedChangeListener { _, b ->
                featureToggles.setTrustedRetailersEnabled(b)
            }
            switchFeatureEnableCookies.setOnCheckedChangeListener { _, b ->
                featureToggles.setCookies(b)
            }
            switchOptionalLogging.setOnCheckedChangeListener { _, b ->
                featureToggles.setOptionalLogging(b)
            }
            switchFeatureNativePayments.setOnCheckedChangeListener { _, b ->
                featureToggles.setNativePayments(b)
            }
        }
    }

    private fun setupRecyclerView() {
        eventLogs = eventLogger.eventLogs
        eventLogsAdapter = EventLogAdapter(eventLogs)

        with(binding.logsRecyclerView) {
            adapter = eventLogsAdapter
            layoutManager = LinearLayoutManager(this@EventLogActivity)
        }
    }

    /**
     * Copies each stored flag onto its switch. The listeners are already attached, so a switch
     * whose state changes here fires its listener and writes the value it was just read from back
     * to the store.
     */
    private fun bindSwitchStates() {
        with(settingsBinding) {
            val masterToggleIsOn = featureToggles.isMasterToggle
            enableDevToggles.isChecked = masterToggleIsOn
            featureSwitches.setVisibilityFromNullable(masterToggleIsOn)
            switchSkipAddToGoogleWallet.isChecked = FeatureFlags.INSTANCE.isNotificationsEnabled()
            switchFeaturePsd2AuthSpend.isChecked = featureToggles.isPsd2AuthSpend
            switchFeatureShowTrustedRetailers.isChecked = featureToggles.isTrustedRetailersEnabled
            switchFeatureEnableCookies.isChecked = featureToggles.isCookiesEnabled
            switchOptionalLogging.isChecked = featureToggles.isOptionalLogging
            switchFeatureNativePayments.isChecked = featureToggles.isNativePayments
        }
        loadLogFragment()
    }

    /**
     * Makes the container visible and puts in an EnvironmentFragment that is given the container's
     * id. The transaction is added to the back stack, so a back press pops this fragment first.
     */
    private fun loadLogFragment() {
        val frameLayout = settingsBinding.fragmentContainer
        frameLayout.setVisible()
        val fragment = EnvironmentFragment.newInstance(frameLayout.id)
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.animator.slide_in_left,
                R.animator.slide_out_right,
                R.animator.slide_in_right,
                R.animator.slide_out_left
            )
            .replace(frameLayout.id, fragment)
            .addToBackStack(null)
            .commit()
    }

    private fun showEmptyState() {
        // INVISIBLE keeps the hidden panel's layout space while the other panel is shown.
        settingsBinding.rootLayout.visibility = View.INVISIBLE
        binding.contentRoot.visibility = View.VISIBLE
    }

    private fun showEventList() {
        settingsBinding.rootLayout.visibility = View.VISIBLE
        binding.contentRoot.visibility = View.INVISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val showBinding = ShowEventLogsBinding.inflate(layoutInflater)
        mockConfigBinding = showBinding.contentAdjustMockConfig
        eventLogsBinding = showBinding.contentEventLogs
        setContentView(showBinding.root)
        // The adapter must exist before the clear button can notify it, and the listeners are
        // bound before the stored states are copied onto the switches.
        setupRecyclerView()
        bindClickListeners()
        bindSwitchListeners()
        bindSwitchStates()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the logger's list each time the screen returns to the foreground and redraws all
        // rows.
        eventLogs = eventLogger.eventLogs
        eventLogsAdapter.notifyDataSetChanged()
    }
}
