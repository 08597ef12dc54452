package uk.co.alviro.creditcard.gpay.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import gpaybinding.ViewHelper

class AddToGooglePayButtonWhite(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private lateinit var binding: ViewHelper

    init {
        initView()
    }

    private fun initView() {
        binding = ViewHelper.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    override fun setOnClickListener(clickListener: OnClickListener?) {
        if (clickListener == null) {
            binding.button.setOnClickListener(null)
        } else {
            binding.button.setOnClickListener {
                clickListener.onClick(it)
            }
        }
    }
}
