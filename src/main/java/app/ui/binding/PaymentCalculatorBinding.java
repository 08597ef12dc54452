/*
 * Binds a ScrollView-rooted screen built from six included layouts, each exposed through its own
 * binding object rather than as raw views. bind finds each include's root view by id and passes it
 * straight to that include's bind. It then builds this binding from the six results. A missing
 * include root ends the lookups and raises a NullPointerException naming that id. inflate inflates
 * detached, optionally attaches to the parent, then calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fd.accessplusecs.aqua.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code fragment_payment_calculator} layout, exposing the bindings of its
 * included layouts.
 */
public final class PaymentCalculatorBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is the binding of one include, so that include's views are reached through
   * it.
   */
  @NonNull
  public final TableLayoutBinding boostedPaymentDialog;

  @NonNull
  public final RecommendedExtraContentBinding contractualExtraHelp;

  @NonNull
  public final ContractualMinimumDetailsBinding contractualMinimumHelp;

  @NonNull
  public final PaymentDetailsBinding layoutEffectOnDd;

  @NonNull
  public final PaymentCalculatorBinding2 paymentCalculator;

  @NonNull
  public final CalculatorAssumptionBinding textExplanation;

  private PaymentCalculatorBinding(@NonNull ScrollView rootView,
      @NonNull TableLayoutBinding boostedPaymentDialog,
      @NonNull RecommendedExtraContentBinding contractualExtraHelp,
      @NonNull ContractualMinimumDetailsBinding contractualMinimumHelp,
      @NonNull PaymentDetailsBinding layoutEffectOnDd,
      @NonNull PaymentCalculatorBinding2 paymentCalculator,
      @NonNull CalculatorAssumptionBinding textExplanation) {
    this.rootView = rootView;
    this.boostedPaymentDialog = boostedPaymentDialog;
    this.contractualExtraHelp = contractualExtraHelp;
    this.contractualMinimumHelp = contractualMinimumHelp;
    this.layoutEffectOnDd = layoutEffectOnDd;
    this.paymentCalculator = paymentCalculator;
    this.textExplanation = textExplanation;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_payment_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentCalculatorBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id naming the include whose root was not found.
    missingId: {
      id = R.id.boosted_payment_dialog;
      View boostedPaymentDialog = ViewBindings.findChildViewById(rootView, id);
      if (boostedPaymentDialog == null) {
        break missingId;
      }
      // Each include is bound as soon as its root is found, before the next id is looked up. A
      // later missing include is therefore reported after the earlier ones have already been
      // bound.
      TableLayoutBinding boostedPaymentDialogBinding = TableLayoutBinding.bind(boostedPaymentDialog);

      id = R.id.contractual_extra_help_screen;
      View contractualExtraHelp = ViewBindings.findChildViewById(rootView, id);
      if (contractualExtraHelp == null) {
        break missingId;
      }
      RecommendedExtraContentBinding contractualExtraHelpBinding = RecommendedExtraContentBinding.bind(contractualExtraHelp);

      id = R.id.contractual_minimum_help_screen;
      View contractualMinimumHelp = ViewBindings.findChildViewById(rootView, id);
      if (contractualMinimumHelp == null) {
        break missingId;
      }
      ContractualMinimumDetailsBinding contractualMinimumHelpBinding = ContractualMinimumDetailsBinding.bind(contractualMinimumHelp);

      id = R.id.layout_effect_on_dd;
      View layoutEffectOnDd = ViewBindings.findChildViewById(rootView, id);
      if (layoutEffectOnDd == null) {
        break missingId;
      }
      PaymentDetailsBinding layoutEffectOnDdBinding = PaymentDetailsBinding.bind(layoutEffectOnDd);

      // The field name differs from the id here: the view found under layout_payment_calculator
      // becomes the paymentCalculator field.
      id = R.id.layout_payment_calculator;
      View layoutPaymentCalculator = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentCalculator == null) {
        break missingId;
      }
      PaymentCalculatorBinding2 paymentCalculatorBinding = PaymentCalculatorBinding2.bind(layoutPaymentCalculator);

      id = R.id.layout_text_explanation;
      View textExplanation = ViewBindings.findChildViewById(rootView, id);
      if (textExplanation == null) {
        break missingId;
      }
      CalculatorAssumptionBinding textExplanationBinding = CalculatorAssumptionBinding.bind(textExplanation);

      // The ScrollView cast comes after all six includes are bound, so a wrong root type surfaces
      // here as ClassCastException.
      return new PaymentCalculatorBinding((ScrollView) rootView, boostedPaymentDialogBinding,
          contractualExtraHelpBinding, contractualMinimumHelpBinding, layoutEffectOnDdBinding,
          paymentCalculatorBinding, textExplanationBinding);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
