/*
 * Binds the credit coach interstitial layout to typed view references. inflate() creates the view
 * tree and passes it to bind(), which looks up five child IDs in a fixed order, wraps the two
 * included sections in their own binding classes and hands everything to the private constructor.
 * If any child is absent, bind() throws a NullPointerException naming the first missing ID, so a
 * successfully built instance has every public field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.accessplusecs.aqua.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlveRioInterstitialBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView animatedCoachLogo;

    @NonNull
    public final OnboardingBinding firstInterstitial;

    @NonNull
    public final TransunionPartnerBinding secondInterstitial;

    @NonNull
    public final TextView titleText;

    /**
     * Private so that bind() is the only way to build one, which guarantees each argument was
     * found before it is stored.
     */
    private AlveRioInterstitialBinding(@NonNull View rootView, @NonNull ImageView animatedCoachLogo, @NonNull OnboardingBinding firstInterstitial, @NonNull ConstraintLayout interstitialIncludes, @NonNull TransunionPartnerBinding secondInterstitial, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.animatedCoachLogo = animatedCoachLogo;
        this.firstInterstitial = firstInterstitial;
        this.secondInterstitial = secondInterstitial;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AlveRioInterstitialBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is created without a parent's layout
        // parameters and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlveRioInterstitialBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout parameters suited to it; attaching is
        // done by hand on the next lines so that bind() always receives the inflated root itself
        // rather than the parent.
        View root = inflater.inflate(R.layout.fragment_credit_coach_interstitial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlveRioInterstitialBinding bind(
            @NonNull View rootView) {
        int id;
        // Every required child is looked up in turn; the first missing one is reported by its ID.
        missingId: {
            id = R.id.animated_credit_coach_logo;
            ImageView animatedCoachLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (animatedCoachLogo == null) {
                break missingId;
            }

            id = R.id.first_interstitial;
            View firstInterstitial = ViewBindings.findChildViewById(rootView, id);
            if (firstInterstitial == null) {
                break missingId;
            }
            // The included layout's root is bound by OnboardingBinding, which runs its own lookup
            // and can fail with its own missing-ID error before the later IDs here are checked.
            OnboardingBinding binding_firstInterstitial = OnboardingBinding.bind(firstInterstitial);

            id = R.id.interstitial_includes;
            ConstraintLayout interstitialIncludes = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (interstitialIncludes == null) {
                break missingId;
            }

            id = R.id.second_interstitial;
            View secondInterstitial = ViewBindings.findChildViewById(rootView, id);
            if (secondInterstitial == null) {
                break missingId;
            }
            TransunionPartnerBinding binding_secondInterstitial = TransunionPartnerBinding.bind(secondInterstitial);

            id = R.id.textview_aqua_coach_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new AlveRioInterstitialBinding(rootView, animatedCoachLogo,
                    binding_firstInterstitial, interstitialIncludes, binding_secondInterstitial,
                    titleText);
        }
        // Reached only through break missingId, when id still holds the ID that failed;
        // getResourceName turns it into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
