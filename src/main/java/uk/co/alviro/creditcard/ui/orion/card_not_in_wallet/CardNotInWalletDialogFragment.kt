/*
 * Shows a dialog with no title that the user cannot cancel. It warns that a card is not in the
 * wallet, with an icon before the title and two buttons. Callers build it with newInstance, which
 * stores the request code and sets the target fragment. Tapping either button passes the chosen
 * Button back to that target through onActivityResult with RESULT_OK, then closes the dialog. The
 * caller reads the choice with getButtonFromIntent. The view binding is valid only from
 * onCreateView until onDestroyView.
 */
package uk.co.alviro.creditcard.ui.orion.card_not_in_wallet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.fd.accessplusecs.aqua.R
import app.ui.binding.DialogErrorCardNotInWalletBinding

class CardNotInWalletDialogFragment : DialogFragment() {

  companion object {

    private const val KEY_REQUEST_CODE = "KEY_REQUEST_CODE"
    private const val KEY_BUTTON_CLICKED = "KEY_BUTTON_CLICKED"

    val className: String = CardNotInWalletDialogFragment::class.java.name

    /**
     * The request code goes both into the arguments and into setTargetFragment; dismissWithResult
     * reads it back from the arguments.
     */
    fun newInstance(
      targetFragment: Fragment,
      requestCode: Int
    ): CardNotInWalletDialogFragment {
      return CardNotInWalletDialogFragment()
        .apply {
          arguments = Bundle().also {
            it.putInt(KEY_REQUEST_CODE, requestCode)
          }
          setTargetFragment(targetFragment, requestCode)
        }
    }

    /**
     * Returns null when the intent is null, when the extra is absent, or when the extra is not a
     * Button.
     */
    fun getButtonFromIntent(intent: Intent?): Button? {
      return (intent?.getSerializableExtra(KEY_BUTTON_CLICKED)) as? Button
    }

    /**
     * Enum values are Serializable, so putExtra can carry them in the result intent and
     * getSerializableExtra can read them back.
     */
    enum class Button {
      ADD_TO_GPAY,
      REMIND_ME_LATER
    }
  }

  private var _binding: DialogErrorCardNotInWalletBinding? = null

  /**
   * Throws if read before onCreateView or after onDestroyView.
   */
  private val binding: DialogErrorCardNotInWalletBinding
    get() = _binding!!

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogTheme_transparent)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
    // Back presses and outside taps are ignored, so the dialog closes only through the two
    // buttons.
    isCancelable = false
    _binding = DialogErrorCardNotInWalletBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    _binding = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Fails early if the fragment was not created through newInstance.
    requireArguments()

    with(binding) {
      errorTitle.text = buildErrorText()

      addToGpayButton.setOnClickListener { dismissWithResult(Button.ADD_TO_GPAY) }
      dismissButton.setOnClickListener { dismissWithResult(Button.REMIND_ME_LATER) }
    }
  }

  private fun dismissWithResult(button: Button) {
    // With no target fragment, the result is dropped, but the dialog still closes.
    targetFragment?.let { targetFragment ->
      val requestCode = requireArguments().getInt(KEY_REQUEST_CODE)
      val intent = Intent().apply {
        putExtra(KEY_BUTTON_CLICKED, button)
      }
      targetFragment.onActivityResult(requestCode, Activity.RESULT_OK, intent)
    }
    dismiss()
  }

  private fun buildErrorText(): SpannableStringBuilder {
    // The ImageSpan draws the drawable in place of the first space, aligned to the baseline.
    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the text appended after it from taking on the span.
    val context = requireContext()

    // Error icon, a space, then the title text
    return SpannableStringBuilder()
      .append(
        " ",
        ImageSpan(context, R.drawable.ic_error_text, DynamicDrawableSpan.ALIGN_BASELINE),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      .append(" ")
      .append(context.getString(R.string.error_not_in_wallet_title))
  }
}
