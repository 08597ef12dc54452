/*
 * Collects a sort code and account number for a direct debit, dashes the sort code into two-digit
 * groups as the user types or deletes, and hands both values to a view model shared through the
 * host activity. On each resume, setupBackHandling refills the fields from earlier validated data
 * and attaches fresh text watchers, first removing the previous ones. SortCodeTextWatcher rewrites
 * the sort code after an edit and then restores the cursor from a count of the characters that
 * followed the edit. Both watchers enable the Next button when both fields hold eight characters
 * and dim it otherwise. initViews must assign viewModel before onResume, because setupBackHandling
 * reads the lateinit property.
 */
package directdebit

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.FragmentDdInputBankDetailsBinding
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.ui.direct_debit.DirectDebitViewModel
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary

class DirectDebitSetupFragment : BaseFragment() {
  /**
   * Set in onCreateView and cleared in onDestroyView; the binding getter throws
   * NullPointerException if it is read while no view exists.
   */
  private var _binding: FragmentDdInputBankDetailsBinding? = null
  private val binding get() = _binding!!
  private lateinit var viewModel: DirectDebitViewModel
  /**
   * Kept so that the next setupBackHandling call can detach this exact instance; without it, each
   * resume would stack another watcher on the field.
   */
  private var sortCodeWatcher: SortCodeTextWatcher? = null
  private var accountNumWatcher: NextButtonWatcher? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentDdInputBankDetailsBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    _binding = null
    super.onDestroyView()
  }

  /**
   * The wiring runs on every resume, not once, so the restored values and the watchers are
   * refreshed each time the screen returns.
   */
  override fun onResume() {
    setupBackHandling()
    super.onResume()
  }

  /**
   * Logs the back event, then returns the base class result unchanged.
   */
  override fun popChildFragment(): Boolean {
    analytics.trackEvent("DDSetup", "Back")
    return super.popChildFragment()
  }

  override fun setupBackHandling() {
    val binding = binding

    // If the details were entered before, populate the fields
    if (viewModel.isValidated()) {
      binding.tvDdInputBankDetailsTitle.text = getString(R.string.dd_edit_main_menu_title_input_bank_details)
      binding.edSortCode.setText(viewModel.sortCodeData.value)
      binding.edAccountNum.setText(viewModel.accountNumberData.value)
    }
    // set the disabled status of the next button
    if (binding.edSortCode.text.length != 8 || binding.edAccountNum.text.length != 8) {
      val btnNextIbd = binding.btnNextIbd
      setNextButtonEnabled(false,btnNextIbd)
    }

    binding.tvDdInputAccountHolder.text = viewModel.accountNameData.value;

    // Keep the focus state of the sort code field in its tag
    binding.edSortCode.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
      binding.edSortCode.tag = hasFocus
    }

    sortCodeWatcher?.let { binding.edSortCode.removeTextChangedListener(it) }
    val sortCodeTextWatcher = SortCodeTextWatcher(binding, this)
    sortCodeWatcher = sortCodeTextWatcher
    binding.edSortCode.addTextChangedListener(sortCodeTextWatcher)

    // Ensure that we set the correct status on the next button when the text is being entered - (OR PASTED!!)
    accountNumWatcher?.let { binding.edAccountNum.removeTextChangedListener(it) }
    val nextButtonWatcher = NextButtonWatcher(binding, this)
    accountNumWatcher = nextButtonWatcher
    binding.edAccountNum.addTextChangedListener(nextButtonWatcher)

    binding.btnNextIbd.setOnClickListener {
      // only do this if both fields are populated - the button is disabled by watchers above.
      if (binding.edSortCode.text.length == 8 && binding.edAccountNum.text.length == 8) {
        analytics.trackEvent("DDSetup", "Continue")
        // The sort code is stored with its dashes, as the eight-character text shown.
        viewModel.setSortCode(binding.edSortCode.text.toString())
        viewModel.setAccountNumber(binding.edAccountNum.text.toString())
        viewModel.validateDirectDebit()
      } else {
        binding.edSortCode.requestFocus()
      }
    }
  }

  // Returns the cursor position that keeps the given number of digits or dashes after it
  private fun findCursorPosition(digitCount: Int, text: String): Int {
    // Walks from the start and stops once digitCount digits or dashes are passed, so index is that
    // prefix length. For 2 and 12-34-56, index is 2 and the result is 8 - 2 = 6, which leaves 56
    // after the cursor. A count of 0 gives text.length, the end.
    var remaining = digitCount
    var index = 0
    for (c in text.trim()) {
      if (remaining == 0) {
        break
      }
      if (Character.isDigit(c) || c == '-') {
        remaining--
      }
      index++
    }
    return text.length - index
  }

  // Counts the digits and dashes in the text
  private fun countDigitsIn(text: String): Int {
    // For 12-34 this returns 5; letters and spaces are not counted.
    var count = 0
    for (c in text) {
      if (!Character.isDigit(c) && c != '-') {
        continue
      }
      count++
    }
    return count
  }

  private fun setNextButtonEnabled(enabled: Boolean, btnNextIbd: ButtonPrimary) {
    // The alpha comes from a dimension resource, resolved into this TypedValue with references
    // followed and then read as a float.
    with(TypedValue()) {
      var alphaResId = R.dimen.login_disabled_alpha
      if (enabled) {
        alphaResId = R.dimen.login_enabled_alpha
      }
      resources.getValue(alphaResId, this, true)

      btnNextIbd.alpha = float
      // Clickability and the content description follow the same flag, so screen readers announce
      // the dimmed state.
      btnNextIbd.isClickable = enabled
      btnNextIbd.contentDescription = if (enabled) "Next" else "Next, dimmed"
    }
  }

  override fun initViews() {
    val activity = activity
    if (activity != null) {
      // Passing the activity returns the activity-scoped instance, so its data outlives this view
      // and is shared with other fragments that ask the same activity.
      viewModel = ViewModelProvider(activity).get(DirectDebitViewModel::class.java)
    }

    viewModel.loadingData.observe(viewLifecycleOwner) { show ->
      if (show) {
        binding.btnNextIbd.showProcessing()
      } else {
        // Re-enables the button when loading ends; this is separate from the alpha and clickable
        // state that setNextButtonEnabled sets.
        binding.btnNextIbd.isEnabled = true
      }
    }
  }

  /**
   * beforeTextChanged saves the old text and onTextChanged counts the characters after the edit.
   * afterTextChanged then rewrites the text and places the cursor from that count.
   */
  class SortCodeTextWatcher(
    private val binding: FragmentDdInputBankDetailsBinding,
    private val fragment: DirectDebitSetupFragment
  ) : TextWatcher {

    // 0 while typing digits, 1 after the delete key
    var mode: Int = 0
    /**
     * Digits and dashes that followed the edited range; afterTextChanged keeps that many after the
     * cursor.
     */
    private var cursorPosition: Int = 0
    private var prevText: String = ""

    companion object {
      /**
       * KEYCODE_DEL switches to delete mode, and key codes 7 to 16, the digit keys 0 to 9, switch
       * back to typing. Returning false lets the key be handled normally.
       */
      private fun handleKey(
        sortCodeTextWatcher: SortCodeTextWatcher,
        view: View?,
        keyCode: Int,
        event: KeyEvent?,
      ): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
          sortCodeTextWatcher.mode = 1
        } else if (keyCode in 7..16) {
          sortCodeTextWatcher.mode = 0
        }
        return false
      }
    }

    override fun afterTextChanged(editable: Editable?) {
      if (editable != null) {
        // Detached because setText below would otherwise re-enter this watcher; it is added again
        // at the end.
        binding.edSortCode.removeTextChangedListener(this)
        var text = binding.edSortCode.text.toString().replace("-", "")

        var correctSyntaxSortCode = editable.toString()

        // For 12-3 plus 4, the length is 5 and the digits 1234 become 12-34 with a dash appended,
        // giving 12-34-. For 12-34-5 plus 6, the length is 8 and the text becomes 12-34-56.
        if (mode == 0) {

          if (binding.edSortCode.text.length == 8) {
            text = StringBuilder(text).insert(2, "-").toString()
            text = StringBuilder(text).insert(5, "-").toString()
          } else if (binding.edSortCode.text.length in 5..7) {
            text = StringBuilder(text).insert(2, "-").toString()
            if (text.length == 5) {
              text += "-"
            } else if (text.length > 5) {
              text = StringBuilder(text).insert(5, "-").toString()
            }
          } else if (binding.edSortCode.text.length in 3..4) {
            if (text.length == 2) {
              text += "-"
            } else if (text.length > 2) {
              text = StringBuilder(text).insert(2, "-").toString()
            }
            if (text.length == 5) {
              text += "-"
            } else if (text.length > 5) {
              text = StringBuilder(text).insert(5, "-").toString()
            }
          } else if (binding.edSortCode.text.length in 1..3) {
            if (text.length != 2) {
              if (text.length > 2) {
                text = StringBuilder(text).insert(2, "-").toString()
              }
            }
          }

          correctSyntaxSortCode = text
        } else if (mode == 1) {
          // Deleting 5 from 12-34-5 leaves 12-34-, whose trailing dash is dropped to give 12-34.
          // Deleting 3 from 12-34-56 leaves 12-4-56, which is regrouped to 12-45-6.
          if (editable.toString().length > 2) {
            val textToReturn = if (editable.toString().endsWith("-")) {
              editable.toString().substring(0, editable.toString().length - 1)
            } else if (editable.contains("-") && !editable.toString().endsWith("-")) {
              var correctedText = editable.toString().replace("-", "")
              if (correctedText.length > 2) {
                correctedText = StringBuilder(correctedText).insert(2, "-").toString()
              }

              if (correctedText.length > 5) {
                correctedText = StringBuilder(correctedText).insert(5, "-").toString()
              }
              correctedText
            } else if (editable.toString().length == 2 && editable.contains("-")) {
              editable.toString().replace("-", "")
            } else if (editable.toString().length == 3 && editable.contains("-") && !editable.toString()
                .endsWith("-")
            ) {
              editable.toString().replace("-", "")
              "$editable-"
            } else {
              editable.toString()
            }
            correctSyntaxSortCode = textToReturn
          }
        }

        binding.edSortCode.setText(correctSyntaxSortCode)
        // setSelection throws IndexOutOfBoundsException for a position beyond the text; catching
        // it ensures the watcher is still re-attached below.
        try {
          // With 12-34 and a 9 typed after the 1, the count was 4 (from 2-34), so in 19-23-4 the
          // cursor goes to 7 - 4 = 3.
          val cursorPosition = fragment.findCursorPosition(cursorPosition, correctSyntaxSortCode)
          binding.edSortCode.setSelection(cursorPosition)
        } catch (e: IndexOutOfBoundsException) {
          e.printStackTrace()
        }
        binding.edSortCode.addTextChangedListener(this)
      }
      if (binding.edSortCode.text.length == 8 && binding.edAccountNum.text.length == 8) {
        fragment.setNextButtonEnabled(true, binding.btnNextIbd)
      } else {
        fragment.setNextButtonEnabled(false, binding.btnNextIbd)
      }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      // Read while the field still holds the old text, which onTextChanged slices next. Once the
      // old text has two characters or fewer, mode returns to typing.
      prevText = binding.edSortCode.text?.toString() ?: ""
      if (mode == 1 && prevText.length <= 2) {
        mode = 0
      }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      // The key listener is installed on a text change, so handleKey only starts setting mode
      // after the first edit.
      binding.edSortCode.setOnKeyListener { view, keyCode, event ->
        handleKey(this, view, keyCode, event)
      }
      s?.let {
        // start + before is where the old text resumes after the replaced range, so the substring
        // is everything that followed the edit.
        val startIndex = start + before
        val endIndex = prevText.length
        val substring = prevText.substring(startIndex, endIndex);
        // the digits after the edited range of the previous text, used to place the cursor after setText
        cursorPosition = fragment.countDigitsIn(substring)
      }
    }
  }

  /**
   * Re-checks the Next button on account number edits; SortCodeTextWatcher makes the same check
   * for the sort code field.
   */
  class NextButtonWatcher(
    private val binding: FragmentDdInputBankDetailsBinding,
    private val fragment: DirectDebitSetupFragment
  ) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
      if (binding.edSortCode.text.length == 8 && binding.edAccountNum.text.length == 8) {
        fragment.setNextButtonEnabled(true, binding.btnNextIbd)
      } else {
        fragment.setNextButtonEnabled(false, binding.btnNextIbd)
      }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
  }
}
