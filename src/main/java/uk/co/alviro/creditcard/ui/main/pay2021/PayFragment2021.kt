/*
 * Hosts the pay screen as a Compose view inside a fragment. Screen state comes from
 * PayViewModel2021's LiveData, and user actions go back through dispatchAction. Any
 * pendingNavigation in that state is carried out by the fragment, which then reports
 * NAVIGATION_DONE. A SectionItem given to newInstance travels in the arguments bundle and is
 * handed to the view model as a deep link in initViews.
 */
package uk.co.alviro.creditcard.ui.main.pay2021

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.entitlements.PermissionsProvider
import javax.inject.Inject
import app.support.identity
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.core.utils.removeSpaces
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.ui.faster_payments.FasterPaymentActivity
import uk.co.alviro.creditcard.ui.webview.WebViewActivity

class PayFragment2021 : BaseFragment() {
  @Inject lateinit var navigator: AppNavigator
  @Inject lateinit var viewModelFactory2: PermissionsProvider

  /**
   * Starts false, and isBackEnabled reports it to BaseFragment.
   */
  private var backEnabled = false

  override fun isBackEnabled(): Boolean = backEnabled

  override
  fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    return ComposeView(requireContext()).apply {
      setContent {
        // PayState() is the value shown until the LiveData first emits.
        val viewState = viewModel.state.observeAsState(PayState())
        // Navigation runs as part of composition. After acting on it, the fragment dispatches
        // NAVIGATION_DONE, because while the same pendingNavigation stays in state, every
        // recomposition would repeat the branch. Using the when's result as a value makes the
        // compiler require every PayNavigation case to be covered.
        viewState.value.pendingNavigation?.let { pendingNavigation ->
          when (pendingNavigation) {
            // Dismiss opens the faster payments screen.
            PayNavigation.Dismiss -> {
              startFasterPayments()
            }
            is PayNavigation.OpenUrl -> {
              openWebView(
                  stringResource(pendingNavigation.labelResId),
                  pendingNavigation.url
              )
            }
            PayNavigation.Back      -> {
              navigator.navigateTo(
                  requireContext(),
                  AppNavigator.Destination.PAYMENTS_ACTIVITY,
                  null, null, null
              )
            }
          }
            .let(::identity)
          viewModel
              .dispatchAction(Action.NAVIGATION_DONE)
        }

        MaterialTheme(
            content = {
              PayScreen(
                  state =
                  viewState.value,
                  onAction = viewModel::dispatchAction
              )
            },
        )
      }
    }
  }

  /**
   * The viewModels delegate creates it on first access using viewModelFactory and keeps it for
   * this fragment.
   */
  private val viewModel by viewModels<PayViewModel2021> {
    viewModelFactory
  }

  override fun initViews() {
    arguments?.getParcelable<SectionItem>(SECTION_ITEM_TO_OPEN_KEY)
        ?.run {
          // Clearing the arguments means a later initViews call finds no item, so the same deep
          // link is not handled twice.
          arguments?.clear()
          viewModel.handleDeepLink(
              sectionItem = this
          )
        }
  }

  private fun startFasterPayments() {
    viewModel.trackPayOnlineClick()
    val fasterPaymentIntent = Intent(context, FasterPaymentActivity::class.java)
    fasterPaymentIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
    startActivity(fasterPaymentIntent)
  }

  private fun openWebView(
      title: String,
      url: String
  ) {
    // The title with its spaces removed is reported as the clicked button's name before the web
    // view opens.
    viewModel
        .trackButtonClick(button = title.removeSpaces())
    WebViewActivity.start(
        requireContext(),
        url,
        title
    )
  }

  companion object {
    private const val SECTION_ITEM_TO_OPEN_KEY = "section_item_to_open"

    /** The tab host builds this screen through factory.create. */
    val factory: Companion get() = this

    fun create(sectionItem: SectionItem?) = newInstance(sectionItem)

    fun newInstance(sectionItem: SectionItem?) =
        PayFragment2021().apply {
          // A null sectionItem leaves arguments unset, so initViews has nothing to pass to the
          // view model.
          sectionItem?.let {
            arguments = bundleOf(
                SECTION_ITEM_TO_OPEN_KEY to it
            )
          }
        }
  }
}
