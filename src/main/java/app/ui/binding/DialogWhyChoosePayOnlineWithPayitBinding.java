/*
 * Binds the dialog_why_choose_pay_online_with_payit layout. inflate builds the view tree and bind
 * checks that twelve child views exist before building the holder, which gives callers the
 * continue button and the root. The lookups run in a fixed order, and the first one that returns
 * null ends the check and raises NullPointerException with that view's resource name. Any edit to
 * the layout's ids or view types must be matched in bind's lookups and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.accessplusecs.aqua.R;

import uk.co.alviro.creditcard.ui.widgets.ButtonPrimaryWithIcon;

public final class DialogWhyChoosePayOnlineWithPayitBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout id behind this field is pay_dialog_payit_continue_button, so search for that id,
   * not the field name, when tracing it in the layout.
   */
  @NonNull
  public final ButtonPrimaryWithIcon payitContinueButton;

  /**
   * The parameters follow the same order as bind's lookups. Adding or removing a view means
   * changing bind's argument list and this list together.
   */
  private DialogWhyChoosePayOnlineWithPayitBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutWcpoWithPayitTitle,
      @NonNull ButtonPrimaryWithIcon payitContinueButton,
      @NonNull ImageView wcpoFastCheck, @NonNull TextView wcpoPayitFastDesc,
      @NonNull TextView wcpoPayitFastTitle, @NonNull TextView wcpoPayitSafeTitle,
      @NonNull TextView wcpoPayitSimpleTitle, @NonNull ImageView wcpoSafeCheck,
      @NonNull TextView wcpoSafeDesc, @NonNull ImageView wcpoSimpleCheck,
      @NonNull TextView wcpoSimpleDesc, @NonNull TextView wcpoWithPayitSubTitle) {
    this.rootView = rootView;
    this.payitContinueButton = payitContinueButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhyChoosePayOnlineWithPayitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's own ConstraintLayout rather than the parent
    // that an attached inflate would return. Attaching, if asked for, is done by hand just after.
    View root = inflater.inflate(R.layout.dialog_why_choose_pay_online_with_payit, parent, false);
    // attachToParent true requires a non-null parent, since the view is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhyChoosePayOnlineWithPayitBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block, skipping the return. id then still holds the id
    // that found nothing, so the throw below reports the first missing view in this lookup order.
    missingId: {
      id = R.id.layout_wcpo_with_payit_title;
      LinearLayout layoutWcpoWithPayitTitle = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutWcpoWithPayitTitle == null) {
        break missingId;
      }

      id = R.id.pay_dialog_payit_continue_button;
      // A view under this id that is not a ButtonPrimaryWithIcon throws ClassCastException here.
      // The null check below does not catch that, so a wrong view type fails differently from a
      // missing view.
      ButtonPrimaryWithIcon payitContinueButton = (ButtonPrimaryWithIcon) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (payitContinueButton == null) {
        break missingId;
      }

      id = R.id.wcpo_fast_check;
      // The check images and the description and title texts are looked up one by one. A layout
      // that drops any of them fails bind, even if the rest are present.
      ImageView wcpoFastCheck = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (wcpoFastCheck == null) {
        break missingId;
      }

      id = R.id.wcpo_payit_fast_desc;
      TextView wcpoPayitFastDesc = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (wcpoPayitFastDesc == null) {
        break missingId;
      }

      id = R.id.wcpo_payit_fast_title;
      TextView wcpoPayitFastTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (wcpoPayitFastTitle == null) {
        break missingId;
      }

      id = R.id.wcpo_payit_safe_title;
      TextView wcpoPayitSafeTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (wcpoPayitSafeTitle == null) {
        break missingId;
      }

      id = R.id.wcpo_payit_simple_title;
      TextView wcpoPayitSimpleTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (wcpoPayitSimpleTitle == null) {
        break missingId;
      }

      id = R.id.wcpo_safe_check;
      ImageView wcpoSafeCheck = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (wcpoSafeCheck == null) {
        break missingId;
      }

      id = R.id.wcpo_safe_desc;
      TextView wcpoSafeDesc = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (wcpoSafeDesc == null) {
        break missingId;
      }

      id = R.id.wcpo_simple_check;
      ImageView wcpoSimpleCheck = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (wcpoSimpleCheck == null) {
        break missingId;
      }

      id = R.id.wcpo_simple_desc;
      TextView wcpoSimpleDesc = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (wcpoSimpleDesc == null) {
        break missingId;
      }

      id = R.id.wcpo_with_payit_sub_title;
      TextView wcpoWithPayitSubTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (wcpoWithPayitSubTitle == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups pass. A root that is not a ConstraintLayout
      // throws ClassCastException here, not the NullPointerException below.
      return new DialogWhyChoosePayOnlineWithPayitBinding((ConstraintLayout) rootView,
          layoutWcpoWithPayitTitle, payitContinueButton, wcpoFastCheck, wcpoPayitFastDesc,
          wcpoPayitFastTitle, wcpoPayitSafeTitle, wcpoPayitSimpleTitle, wcpoSafeCheck, wcpoSafeDesc,
          wcpoSimpleCheck, wcpoSimpleDesc, wcpoWithPayitSubTitle);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
