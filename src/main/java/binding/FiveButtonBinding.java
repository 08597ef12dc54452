/*
 * View binding for a ConstraintLayout holding five buttons. bind finds them by id in order, first
 * through fifth, and fails on the first absent one. The constructor stores them under numbered
 * fields and also under alias fields that point at the same objects. No inflate method is offered,
 * so the layout must already exist before bind is called.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.fd.accessplusecs.aqua.R;

/**
 * View binder for the layout with five buttons.
 */
public final class FiveButtonBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final MaterialButton button1;
    public final MaterialButton button2;
    public final MaterialButton button3;
    public final MaterialButton button4;
    public final MaterialButton button5;
    /** The first button, which a footer uses to continue. */
    public final MaterialButton continueButton;
    /** The first and second buttons under the names the requirements screen uses. */
    public final MaterialButton firstButton;
    public final MaterialButton buttonSummary;
    /** The first three buttons under the names the credit application footer uses. */
    public final MaterialButton buttonContinue;
    public final MaterialButton buttonPrivacy;
    public final MaterialButton buttonTerms;

    /**
     * The layout argument is the same object as root, because bind passes the cast root view for
     * both.
     */
    private FiveButtonBinding(ConstraintLayout root,
                              MaterialButton button1,
                              MaterialButton button2,
                              MaterialButton button3,
                              MaterialButton button4,
                              MaterialButton button5,
                              ConstraintLayout layout) {
        this.root = root;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        // The aliases copy references, so continueButton, firstButton and buttonContinue are all
        // button1, and a listener set through one is seen through the others.
        this.continueButton = button1;
        this.firstButton = button1;
        this.buttonSummary = button2;
        this.buttonContinue = button1;
        // buttonPrivacy and buttonSummary both refer to button2, and buttonTerms to button3;
        // button4 and button5 have no aliases.
        this.buttonPrivacy = button2;
        this.buttonTerms = button3;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FiveButtonBinding bind(@NonNull View rootView) {
        // The same id variable is reused for each lookup, so missing reports the id whose lookup
        // just failed.
        int id;
        id = R.id.firstButton;
        MaterialButton button1 = null;
        button1 = ViewBindings.findChildViewById(rootView, id);
        if (button1 == null) {
            throw missing(rootView, id);
        }
        id = R.id.secondButton;
        MaterialButton button2 = null;
        button2 = ViewBindings.findChildViewById(rootView, id);
        if (button2 == null) {
            throw missing(rootView, id);
        }
        id = R.id.thirdButton;
        MaterialButton button3 = null;
        button3 = ViewBindings.findChildViewById(rootView, id);
        if (button3 == null) {
            throw missing(rootView, id);
        }
        id = R.id.fourthButton;
        MaterialButton button4 = null;
        button4 = ViewBindings.findChildViewById(rootView, id);
        if (button4 == null) {
            throw missing(rootView, id);
        }
        id = R.id.fifthButton;
        MaterialButton button5 = null;
        button5 = ViewBindings.findChildViewById(rootView, id);
        if (button5 == null) {
            throw missing(rootView, id);
        }
        // The cast runs after all five lookups; a root that is not a ConstraintLayout throws
        // ClassCastException here.
        ConstraintLayout layout = (ConstraintLayout) rootView;
        return new FiveButtonBinding(layout, button1, button2, button3, button4, button5, layout);
    }

    /**
     * Turns the id into its resource name for the message; getResourceName throws
     * Resources.NotFoundException if the id is unknown to the root's resources.
     */
    private static RuntimeException missing(@NonNull View rootView, int id) {
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
