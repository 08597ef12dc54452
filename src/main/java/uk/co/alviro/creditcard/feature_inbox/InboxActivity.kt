/*
 * Hosts the inbox screen: a toolbar with a back arrow and a title view, plus an InboxFragment in
 * the fragment container. onCreate sets the opening transition, inflates the binding, and builds
 * the view model before the toolbar. setupToolbar then adds or reuses the fragment, so the
 * fragment field is set by the end of onCreate. Errors posted to the view model appear as a
 * connection dialog or a generic snackbar. Back first lets the fragment pop a child screen and
 * leaves the activity only when it cannot.
 */
package uk.co.alviro.creditcard.feature_inbox

import com.fd.accessplusecs.aqua.R
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import inboxbinding.ActivityInboxBinding
import uk.co.alviro.creditcard.core.Connection
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.core.utils.SnackBarType
import uk.co.alviro.creditcard.core.utils.showSnackBar

class InboxActivity : BaseActivity() {

    private lateinit var viewModel: InboxViewModel
    private lateinit var fragment: InboxFragment
    private lateinit var binding: ActivityInboxBinding

    private fun setupFragment() {
        // After a configuration change the fragment manager has already recreated the fragment, so
        // it is reused instead of adding a second one to the container.
        val restored = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? InboxFragment
        if (restored != null) {
            fragment = restored
            return
        }
        fragment = InboxFragment()
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fragmentContainer, fragment)
            .commit()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(InboxDrawableResources.homeAsUpIndicator)

        // The action bar's own title is blanked so only the layout's title view shows text.
        supportActionBar?.title = ""
        binding.title.text = getString(R.string.inbox_title)

        setupFragment()
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(InboxViewModel::class.java)

        viewModel.error.observe(this) { showErrorMessage(it) }
    }

    private fun showErrorMessage(e: NewDayException) {
        // Connection failures get a modal dialog, and every other NewDayException gets an error
        // snackbar on the root view.
        if (e is Connection) {
            showAlertDialogRes(
                titleRes = R.string.connection_error_title,
                messageRes = R.string.connection_error_message,
                posLabelRes = R.string.connection_error_button
            )
        } else {
            binding.rootActivityInbox.showSnackBar(SnackBarType.ERROR, R.string.error_generic)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation goes through onBackPressed so the child-pop check below also applies to
        // the toolbar arrow.
        onBackPressed()
        return true
    }
    override fun finish() {
        super.finish()
        overridePendingTransition(InboxAttrs.finishEnter, InboxAttrs.finishExit)
    }
    override fun onBackPressed() {
        // The fragment field must be set by this point, or the lateinit access throws.
        if (!fragment.popChildFragment()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(InboxAttrs.startEnter, InboxAttrs.startExit)
        super.onCreate(savedInstanceState)

        binding = ActivityInboxBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViewModel()
        // This must run in onCreate because it assigns the fragment that onBackPressed reads.
        setupToolbar()
    }
}
