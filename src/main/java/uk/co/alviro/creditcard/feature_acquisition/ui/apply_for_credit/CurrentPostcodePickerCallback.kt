package uk.co.alviro.creditcard.feature_acquisition.ui.apply_for_credit

import kotlin.jvm.internal.FunctionReferenceImpl
import uk.co.alviro.android.dataclasses.AddressSummary

/**
 * Forwards to the fragment's onCurrentAddressSelected; page must be an
 * ApplyForCreditFragment, or invoke throws ClassCastException.
 */
internal class CurrentPostcodePickerCallback(
    page: Any?
) : FunctionReferenceImpl(
    1,
    page,
    ApplyForCreditFragment::class.java,
    "onCurrentAddressSelected",
    "onCurrentAddressSelected(Luk/co/alviro/android/dataclasses/AddressSummary;)V",
    0
), (AddressSummary) -> Any? {

    override fun invoke(address: AddressSummary) {
        (receiver as ApplyForCreditFragment).onCurrentAddressSelected(address)
    }
}
