/*
 * Shows a title-less dialog with two buttons: the first reports back to its target fragment and
 * the second only dismisses. newInstance stores the request code both in the arguments and as the
 * target request code. The first button reads the code back from the arguments, passes it as the
 * requestCode of the target's onActivityResult with RESULT_OK, and then dismisses.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.aml_penny_drop

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import binding.CardOptionsBinding
import com.fd.accessplusecs.aqua.R

class LearnMoreDialogFragment : DialogFragment() {

    private var binding: CardOptionsBinding? = null
    private fun getBinding() = binding!!

    companion object {

        private const val KEY_LEARN_MORE = "KEY_LEARN_MORE"

        fun newInstance(target: Fragment, requestCode: Int): LearnMoreDialogFragment {

            val fragment = LearnMoreDialogFragment()

            val args = Bundle()
            args.putInt(KEY_LEARN_MORE, requestCode)
            fragment.arguments = args

            // Links the dialog to target, which dismissWithResult later calls directly.
            fragment.setTargetFragment(target, requestCode)

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.optionsDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.run {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
        // Back or an outside tap closes the dialog without any result.
        isCancelable = true

        binding = CardOptionsBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws if the fragment was not built through newInstance, because it then has no
        // arguments.
        val args = requireArguments()
        super.onViewCreated(view, savedInstanceState)

        getBinding().firstButton.setOnClickListener { onLearnMoreClick(args, it) }
        getBinding().secondButton.setOnClickListener { onCloseClick(it) }
    }

    private fun onLearnMoreClick(args: Bundle, view: View) {
        val option = args.getInt(KEY_LEARN_MORE)
        dismissWithResult(option)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun dismissWithResult(result: Int) {
        val target = targetFragment
        // If the target is null, the dialog only dismisses and no result is delivered.
        target?.onActivityResult(result, Activity.RESULT_OK, null)
        dismiss()
    }
}
