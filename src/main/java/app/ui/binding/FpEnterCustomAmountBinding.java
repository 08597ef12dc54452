/*
 * Gives typed access to the enter-custom-amount fragment layout: the amount input, the continue
 * button and two of the top info texts. inflate expands the layout detached, attaches it to the
 * parent on request and delegates to bind. bind requires nine child views, checked in the order
 * listed, and throws a NullPointerException naming the first absent id; the root itself must be a
 * ConstraintLayout for the final cast to succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

public final class FpEnterCustomAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText fpEcaAmount;

  @NonNull
  public final ButtonPrimary fpEcaContinueButton;

  @NonNull
  public final TextView fpEcaTopInfo2;

  @NonNull
  public final TextView fpEcaTopInfo3;

  private FpEnterCustomAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText fpEcaAmount, @NonNull ConstraintLayout fpEcaAmountLayout,
      @NonNull TextView fpEcaBotInfo1, @NonNull TextView fpEcaBotInfo2,
      @NonNull ButtonPrimary fpEcaContinueButton, @NonNull TextView fpEcaTopInfo1,
      @NonNull TextView fpEcaTopInfo2, @NonNull TextView fpEcaTopInfo3,
      @NonNull TextView fpEnterCustomAmountTitle) {
    this.rootView = rootView;
    this.fpEcaAmount = fpEcaAmount;
    this.fpEcaContinueButton = fpEcaContinueButton;
    this.fpEcaTopInfo2 = fpEcaTopInfo2;
    this.fpEcaTopInfo3 = fpEcaTopInfo3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FpEnterCustomAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still goes to inflate so the root's layout parameters are resolved against it,
    // while attaching is left to addView below; a null parent with attachToParent true makes
    // addView throw.
    View root = inflater.inflate(R.layout.fragment_fp_enter_custom_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FpEnterCustomAmountBinding bind(@NonNull View rootView) {
    // Leaves missingId with id set to the first view that was not found.
    int id;
    missingId: {
      // Lookups run in this order, so if both fp_eca_amount and fp_eca_continue_button are
      // missing, the exception names fp_eca_amount only.
      id = R.id.fp_eca_amount;
      EditText fpEcaAmount = ViewBindings.findChildViewById(rootView, id);
      if (fpEcaAmount == null) {
        break missingId;
      }

      // The result is assigned to a ConstraintLayout variable, so a view of another type under
      // this id fails with ClassCastException at the assignment rather than at the null check.
      id = R.id.fp_eca_amount_layout;
      ConstraintLayout fpEcaAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (fpEcaAmountLayout == null) {
        break missingId;
      }

      id = R.id.fp_eca_bot_info_1;
      TextView fpEcaBotInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (fpEcaBotInfo1 == null) {
        break missingId;
      }

      id = R.id.fp_eca_bot_info_2;
      TextView fpEcaBotInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (fpEcaBotInfo2 == null) {
        break missingId;
      }

      id = R.id.fp_eca_continue_button;
      ButtonPrimary fpEcaContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (fpEcaContinueButton == null) {
        break missingId;
      }

      id = R.id.fp_eca_top_info_1;
      TextView fpEcaTopInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (fpEcaTopInfo1 == null) {
        break missingId;
      }

      id = R.id.fp_eca_top_info_2;
      TextView fpEcaTopInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (fpEcaTopInfo2 == null) {
        break missingId;
      }

      id = R.id.fp_eca_top_info_3;
      TextView fpEcaTopInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (fpEcaTopInfo3 == null) {
        break missingId;
      }

      id = R.id.fp_enter_custom_amount_title;
      TextView fpEnterCustomAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (fpEnterCustomAmountTitle == null) {
        break missingId;
      }

      // Only four found views plus the root are kept as fields; the amount layout, both bottom
      // info texts, the first top info text and the title are checked for presence and then
      // dropped by the constructor.
      return new FpEnterCustomAmountBinding((ConstraintLayout) rootView, fpEcaAmount,
          fpEcaAmountLayout, fpEcaBotInfo1, fpEcaBotInfo2, fpEcaContinueButton, fpEcaTopInfo1,
          fpEcaTopInfo2, fpEcaTopInfo3, fpEnterCustomAmountTitle);
    }
    // id holds whichever lookup last ran before the break, so the message reports exactly one
    // missing view even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
