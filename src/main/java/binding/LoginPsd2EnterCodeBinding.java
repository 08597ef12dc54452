/*
 * Builds the view binding for the enter-code screen. inflate creates the view tree without
 * attaching it, adds it to the parent when asked, then calls bind. bind looks up the six input
 * layouts, the six edit texts, the code row and the resend text by ID, and passes them to the
 * private constructor. A missing view makes bind throw NullPointerException, so a built binding
 * holds no null views.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for fragment_login_psd2_enter_code: the six one-digit code fields, each in its input
 * layout, the row holding them and the resend link.
 */
public final class LoginPsd2EnterCodeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout layoutOtpCode;

  public final TextInputLayout inputlayoutOtpCode1;
  public final TextInputLayout inputlayoutOtpCode2;
  public final TextInputLayout inputlayoutOtpCode3;
  public final TextInputLayout inputlayoutOtpCode4;
  public final TextInputLayout inputlayoutOtpCode5;
  public final TextInputLayout inputlayoutOtpCode6;

  public final EditText edittextOtpCode1;
  public final EditText edittextOtpCode2;
  public final EditText edittextOtpCode3;
  public final EditText edittextOtpCode4;
  public final EditText edittextOtpCode5;
  public final EditText edittextOtpCode6;

  public final TextView textviewResendCode;

  /**
   * Both arrays must hold at least six entries in field order. Index 0 fills the fields ending in
   * 1, and index 5 fills those ending in 6.
   */
  private LoginPsd2EnterCodeBinding(LinearLayout rootView, LinearLayout layoutOtpCode,
      TextInputLayout[] inputs, EditText[] fields, TextView textviewResendCode) {
    this.rootView = rootView;
    this.layoutOtpCode = layoutOtpCode;
    this.inputlayoutOtpCode1 = inputs[0];
    this.inputlayoutOtpCode2 = inputs[1];
    this.inputlayoutOtpCode3 = inputs[2];
    this.inputlayoutOtpCode4 = inputs[3];
    this.inputlayoutOtpCode5 = inputs[4];
    this.inputlayoutOtpCode6 = inputs[5];
    this.edittextOtpCode1 = fields[0];
    this.edittextOtpCode2 = fields[1];
    this.edittextOtpCode3 = fields[2];
    this.edittextOtpCode4 = fields[3];
    this.edittextOtpCode5 = fields[4];
    this.edittextOtpCode6 = fields[5];
    this.textviewResendCode = textviewResendCode;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LoginPsd2EnterCodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and then calling addView keeps root as the inflated layout itself, not
    // the parent. bind needs that, because it casts root to LinearLayout. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_login_psd2_enter_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoginPsd2EnterCodeBinding bind(View rootView) {
    int[] inputIds = {R.id.inputlayout_otp_code_1, R.id.inputlayout_otp_code_2,
        R.id.inputlayout_otp_code_3, R.id.inputlayout_otp_code_4, R.id.inputlayout_otp_code_5,
        R.id.inputlayout_otp_code_6};
    int[] fieldIds = {R.id.edittext_otp_code_1, R.id.edittext_otp_code_2,
        R.id.edittext_otp_code_3, R.id.edittext_otp_code_4, R.id.edittext_otp_code_5,
        R.id.edittext_otp_code_6};
    TextInputLayout[] inputs = new TextInputLayout[6];
    EditText[] fields = new EditText[6];
    // Index i pairs inputIds[i] with fieldIds[i], so both ID arrays must stay in 1-to-6 order. The
    // first missing view ends the loop with an exception.
    for (int i = 0; i < 6; i++) {
      inputs[i] = require(rootView, inputIds[i]);
      fields[i] = require(rootView, fieldIds[i]);
    }
    LinearLayout layoutOtpCode = require(rootView, R.id.layout_otp_code);
    TextView textviewResendCode = require(rootView, R.id.textview_resend_code);
    // Assumes the layout's root view is a LinearLayout; any other root fails here with
    // ClassCastException.
    return new LoginPsd2EnterCodeBinding((LinearLayout) rootView, layoutOtpCode, inputs, fields,
        textviewResendCode);
  }

  /**
   * T is inferred from the assignment target. A view of the wrong type therefore fails with
   * ClassCastException where the caller stores it, not inside this method.
   */
  private static <T extends View> T require(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName gives the type/entry form, so the message reads like "Missing required
      // view with ID: …:id/textview_resend_code".
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
