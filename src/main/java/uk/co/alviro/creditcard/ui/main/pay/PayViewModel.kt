/*
 * Turns the user's feature flags into the Pay screen's section list and menu flags, and logs taps
 * on Pay screen buttons. load must run before the screen reads either of them. It always posts a
 * new list in a fixed order, with one item per allowed feature, each carrying a URL looked up from
 * remote config by key. It fills menuState only when faster payments is on.
 */
package uk.co.alviro.creditcard.ui.main.pay

import androidx.lifecycle.MutableLiveData
import analytics.Analytics
import app.garderio.BrandRemoteConfig
import app.garderio.FeatureFlagResolver
import app.payment.ui.PayUiModel
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ButtonNames
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ScreenNames
import uk.co.alviro.creditcard.model.data.SectionItem

class PayViewModel(
    private val userPermissions: FeatureFlagResolver,
    private val remoteConfig: BrandRemoteConfig,
    private val analytics: Analytics,
) : BaseViewModel() {
    val sections = MutableLiveData<List<SectionItem>>()
    /**
     * A plain object rather than LiveData, so readers see changes only when they read its fields
     * again.
     */
    val menuState = PayUiModel()

    fun load() {
        buildSections()
        if (userPermissions.isFasterPayments()) {
            updateMenuState()
        }
    }

    /**
     * Logs under the PAY screen name, using whatever button string the caller passes.
     */
    fun trackPayButtonClick(button: String) = analytics.logButtonClickByName(ScreenNames.PAY.name, button)

    fun trackPayOnlineClick() = analytics.logButtonClick(screenName = ScreenNames.PAY, button = ButtonNames.FP_PAY_ONLINE)

    fun trackPayOnlineInfoClick() = analytics.logButtonClick(screenName = ScreenNames.PAY, button = ButtonNames.FP_PAY_ONLINE_INFO)

    private fun buildSections() {
        // This local list shadows the LiveData property, which is why the assignment below uses
        // this.sections.
        val sections = mutableListOf<SectionItem>()
        if (userPermissions.canMakePayment()) {
            sections.addSection(SectionItem.Companion.Section.MAKE_A_PAYMENT, "make_a_payment")
        }
        if (userPermissions.canManageDirectDebit()) {
            sections.addSection(SectionItem.Companion.Section.SET_UP_DD, "direct_debit")
        }
        if (userPermissions.canBalanceTransfer()) {
            sections.addSection(SectionItem.Companion.Section.BALANCE_TRANSFER, "balance_transfer")
        }
        if (userPermissions.canMoneyTransfer()) {
            sections.addSection(SectionItem.Companion.Section.MONEY_TRANSFER, "money_transfer")
        }
        if (userPermissions.isNativeDirectDebit()) {
            // PayFragment starts DirectDebitActivity for this section and never uses its URL.
            sections.addSection(SectionItem.Companion.Section.MANAGE_NATIVE_DD, "")
        }
        // setValue has to be called on the main thread, and observers receive the whole list at
        // once.
        this.sections.value = sections
    }

    private fun MutableList<SectionItem>.addSection(
        section: SectionItem.Companion.Section,
        key: String,
    ) = add(SectionItem(section, remoteConfig.getUrl(key)))

    /**
     * Public, so it can be called apart from load. Each call overwrites all six flags with the
     * current permissions.
     */
    fun updateMenuState() {
        menuState.apply {
            shouldShowDirectDebit = userPermissions.canManageDirectDebit()
            shouldShowPayByCard = userPermissions.canMakePayment()
            // The transfer group shows if either kind of transfer is allowed, for example money
            // transfer on and balance transfer off.
            shouldShowTransferServicesGroup =
                userPermissions.canBalanceTransfer() ||
                    userPermissions.canMoneyTransfer()
            shouldShowMoneyTransfer = userPermissions.canMoneyTransfer()
            shouldShowBalanceTransfer = userPermissions.canBalanceTransfer()
            shouldShowNativePaymentByCard = userPermissions.isNativePayments()
        }
    }
}
