/*
 * Declares the data-binding holder for the fragment_welcome_stage2 layout and exposes ten of its
 * views as typed fields. Both inflate overloads end in inflateInternal, which inflates the layout,
 * attaches it if asked, and returns the binding cast to this type. Because the type is abstract,
 * callers always receive a subclass instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fd.accessplusecs.aqua.R;

import uk.co.alviro.creditcard.ui.widgets.RichMenuItem;
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

public abstract class WelcomeStage2Binding extends ViewDataBinding {

   public final LottieAnimationView welcomeAnimation;

   public final RichMenuItem firstMenuItem;

   public final ButtonPrimary continueButton;

   public final TextView titleText;

   public final RichMenuItem secondMenuItem;

   public final RichMenuItem thirdMenuItem;

   public final ConstraintLayout contentLayout;

   public final TextView footerText;

   public final View dividerView;

   public final Guideline contentGuideline;

   /**
    * Fields are filled by argument position, not by parameter name. For example, the RichMenuItem
    * parameter named contentLayout becomes thirdMenuItem, and the ConstraintLayout argument
    * becomes the contentLayout field. Callers must keep this order.
    */
   protected WelcomeStage2Binding(Object component, View root, int localFieldCount,
       LottieAnimationView animateLottieAnimationView, RichMenuItem assistanceMenuItem,
       ButtonPrimary buttonWelcomeStage2Continue, TextView headerTextView,
       RichMenuItem howItWorksMenuItem, RichMenuItem contentLayout, ImageView imageWelcomeStage2,
       ConstraintLayout guideTextView, ScrollView monitorScrollView, TextView motionCardsTextView,
       TextView scrollTextView, View stickyView, Guideline textView) {
      super(component, root, localFieldCount);
      this.welcomeAnimation = animateLottieAnimationView;

      this.firstMenuItem = assistanceMenuItem;

      this.continueButton = buttonWelcomeStage2Continue;

      this.titleText = headerTextView;

      this.secondMenuItem = howItWorksMenuItem;

      this.thirdMenuItem = contentLayout;

      this.contentLayout = guideTextView;

      this.footerText = scrollTextView;

      this.dividerView = stickyView;

      this.contentGuideline = textView;
   }

   public static WelcomeStage2Binding inflate(LayoutInflater inflater, ViewGroup root,
       boolean attachToRoot) {
      // Uses the library's default component, so callers need not supply one.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static WelcomeStage2Binding inflate(LayoutInflater inflater, ViewGroup root,
       boolean attachToRoot, Object component) {
      // The cast assumes the binding class registered for this layout extends this type. A
      // mismatch throws ClassCastException here.
      return (WelcomeStage2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_welcome_stage2, root, attachToRoot, component);
   }
}
