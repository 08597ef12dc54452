/*
 * Inflates the add-to-Google-Pay layout into this FrameLayout on construction. Click listeners go
 * on the inflated root, so taps on the inner content reach them. The listener receives that root
 * view rather than this FrameLayout, and passing null removes it.
 */
package uk.co.alviro.creditcard.gpay.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import gpay.AddToGpayButtonBinding

class AddToGooglePayButtonWhite(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private lateinit var binding: AddToGpayButtonBinding

    init {
        initView()
    }

    private fun initView() {
        binding = AddToGpayButtonBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    override fun setOnClickListener(clickListener: OnClickListener?) {
        if (clickListener == null) {
            binding.root.setOnClickListener(null)
        } else {
            binding.root.setOnClickListener {
                clickListener.onClick(it)
            }
        }
    }
}
