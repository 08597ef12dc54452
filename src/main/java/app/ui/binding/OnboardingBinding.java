/*
 * Binds an already-inflated onboarding layout to typed fields. Unlike the other bindings here it
 * has no inflate method, so callers inflate the view themselves and pass its root to bind. bind
 * looks up nine children in a fixed order, stops at the first one absent and throws a
 * NullPointerException carrying that view's resource name. Otherwise the private constructor keeps
 * the root, the two buttons and three text views. Both rootView and container end up referring to
 * the same root object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.button.MaterialButton;

/**
 * A view binding.
 */
public final class OnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton getStartedButton;

  @NonNull
  public final MaterialButton skipForNowButton;

  @NonNull
  public final TextView payLessInterestText;

  @NonNull
  public final TextView trackCreditScoreText;

  @NonNull
  public final TextView understandKeyFactorsText;

  /**
   * Parameter order differs from field order: container comes last. The three image views and the
   * buttons container are required by bind but not kept as fields.
   */
  private OnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton getStartedButton, @NonNull MaterialButton skipForNowButton,
      @NonNull ConstraintLayout buttonsContainer, @NonNull ImageView imagePayLessInterest,
      @NonNull ImageView imageTrackYourCreditScore,
      @NonNull ImageView imageUnderstandKeyFactors, @NonNull TextView payLessInterestText,
      @NonNull TextView trackCreditScoreText, @NonNull TextView understandKeyFactorsText,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.getStartedButton = getStartedButton;
    this.skipForNowButton = skipForNowButton;
    this.payLessInterestText = payLessInterestText;
    this.trackCreditScoreText = trackCreditScoreText;
    this.understandKeyFactorsText = understandKeyFactorsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out with id still set to the missing view,
    // skipping the return. The block ends in a return, so code after it runs only through a break.
    missingId: {
      id = R.id.button_get_started;
      MaterialButton getStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (getStartedButton == null) {
        break missingId;
      }

      id = R.id.button_skip_for_now;
      MaterialButton skipForNowButton = ViewBindings.findChildViewById(rootView, id);
      if (skipForNowButton == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      ConstraintLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.image_pay_less_interest;
      ImageView imagePayLessInterest = ViewBindings.findChildViewById(rootView, id);
      if (imagePayLessInterest == null) {
        break missingId;
      }

      id = R.id.image_track_your_credit_score;
      ImageView imageTrackYourCreditScore = ViewBindings.findChildViewById(rootView, id);
      if (imageTrackYourCreditScore == null) {
        break missingId;
      }

      id = R.id.image_understand_key_factors;
      ImageView imageUnderstandKeyFactors = ViewBindings.findChildViewById(rootView, id);
      if (imageUnderstandKeyFactors == null) {
        break missingId;
      }

      id = R.id.textview_pay_less_interest;
      TextView payLessInterestText = ViewBindings.findChildViewById(rootView, id);
      if (payLessInterestText == null) {
        break missingId;
      }

      id = R.id.textview_track_your_credit_score;
      TextView trackCreditScoreText = ViewBindings.findChildViewById(rootView, id);
      if (trackCreditScoreText == null) {
        break missingId;
      }

      id = R.id.textview_understand_key_factors;
      TextView understandKeyFactorsText = ViewBindings.findChildViewById(rootView, id);
      if (understandKeyFactorsText == null) {
        break missingId;
      }

      // Unchecked cast: a root of another type throws a ClassCastException here, and only after
      // all nine lookups have succeeded.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new OnboardingBinding((ConstraintLayout) rootView, getStartedButton,
          skipForNowButton, buttonsContainer, imagePayLessInterest, imageTrackYourCreditScore,
          imageUnderstandKeyFactors, payLessInterestText, trackCreditScoreText,
          understandKeyFactorsText, container);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, for example one
    // ending in id/button_skip_for_now if that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
