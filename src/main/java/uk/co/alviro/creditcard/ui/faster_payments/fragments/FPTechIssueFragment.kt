package uk.co.alviro.creditcard.ui.faster_payments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import uk.co.alviro.creditcard.core.ui.base.BaseFragment

import app.ui.binding.FingerprintTechIssueBinding

/**
 * The defaults give the no-argument constructor the system recreates the screen with; a host that
 * keeps the recreated screen hands it the listeners again, which the buttons read when tapped.
 */
class FPTechIssueFragment(
    var primaryClickListener: View.OnClickListener? = null,
    var secondaryClickListener: View.OnClickListener? = null
) : BaseFragment() {


    // region Binding

    private var binding: FingerprintTechIssueBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because binding is null outside
     * that window.
     */
    private val mBinding get() = binding!!

    // endregion

    // region Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FingerprintTechIssueBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
    // endregion

    // region Override Base Fragment

    override fun initViews() {
        // nothing to do
    }

    /**
     * The button listeners are set here and need mBinding, so this must run while the view exists.
     */
    override fun setupBackHandling() {
        super.setupBackHandling()
        mBinding.fpTechIssuePayByCardButton.setOnClickListener { primaryClickListener?.onClick(it) }
        mBinding.fpTechIssueTryAgainButton.setOnClickListener { secondaryClickListener?.onClick(it) }
    }

    // endregion

}
