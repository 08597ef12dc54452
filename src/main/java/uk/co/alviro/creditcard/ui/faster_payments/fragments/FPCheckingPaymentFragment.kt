/*
 * Shows a static checking-payment screen: it only inflates its layout, keeps no view binding or
 * view model, and leaves initViews empty, so nothing on it reacts.
 */
package uk.co.alviro.creditcard.ui.faster_payments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.ui.base.BaseFragment

class FPCheckingPaymentFragment : BaseFragment() {

    override fun initViews() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_fp_checking_payment, container, false)
    }

}
