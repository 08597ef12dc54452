/*
 * View binding for the fragment_sign_documents layout. bind looks up twelve child views by id
 * under the ConstraintLayout root, throws on the first absent one, and keeps the yes and no
 * buttons, the scroll view, a divider, the title text and a WebView. Several field names differ
 * from the ids they are read from, so anyone matching a field to the layout should follow the id
 * used in bind, not the field name. inflate creates the tree and hands it to bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import uk.co.alviro.creditcard.feature_acquisition.custom_views.IDCheckTracker;

import com.fd.accessplusecs.aqua.R;

/**
 * View binder for the ID check layout.
 */
public final class FragmentSignDocumentsBinding implements ViewBinding {

    private final ConstraintLayout root;

    /**
     * Read from id scrollDivider, not from id divider, which bind also requires but does not store
     * in a field.
     */
    public final View dividerView;
    public final MaterialButton buttonYes;
    public final MaterialButton buttonNo;
    /**
     * Holds the WebView found under id idCheckWebView.
     */
    public final WebView idCheckProgress;
    public final ScrollView mainScrollView;
    /**
     * Read from id idCheckTitle.
     */
    public final MaterialTextView titleText;

    /**
     * Receives the root twice, as root and as rootLayout, because bind passes the same cast view
     * for both. Only some of the arguments are stored.
     */
    private FragmentSignDocumentsBinding(ConstraintLayout root,
                            MaterialButton buttonNo,
                            MaterialButton buttonYes,
                            IDCheckTracker idChecksVerticalBar,
                            ScrollView mainScrollView,
                            ConstraintLayout scrollContent,
                            View dividerView,
                            Space bottomSpace,
                            MaterialTextView stepNumberText,
                            MaterialTextView titleText,
                            MaterialTextView subtitleText,
                            ConstraintLayout rootLayout,
                            WebView idCheckProgress,
                            View divider) {
        this.root = root;
        this.buttonNo = buttonNo;
        this.buttonYes = buttonYes;
        this.mainScrollView = mainScrollView;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.idCheckProgress = idCheckProgress;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSignDocumentsBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order decides which id the exception names when more than one view is absent;
        // buttonNo is checked first.
        id = R.id.buttonNo;
        MaterialButton buttonNo = null;
        buttonNo = ViewBindings.findChildViewById(rootView, id);
        if (buttonNo == null) {
            throw missing(rootView, id);
        }
        id = R.id.buttonYes;
        MaterialButton buttonYes = null;
        buttonYes = ViewBindings.findChildViewById(rootView, id);
        if (buttonYes == null) {
            throw missing(rootView, id);
        }
        id = R.id.idChecksVerticalBar;
        // The generic lookup result is cast to IDCheckTracker on assignment, so a view with this
        // id of another class throws ClassCastException here.
        IDCheckTracker idChecksVerticalBar = null;
        idChecksVerticalBar = ViewBindings.findChildViewById(rootView, id);
        if (idChecksVerticalBar == null) {
            throw missing(rootView, id);
        }
        id = R.id.mainScrollView;
        ScrollView mainScrollView = null;
        mainScrollView = ViewBindings.findChildViewById(rootView, id);
        if (mainScrollView == null) {
            throw missing(rootView, id);
        }
        id = R.id.scrollContent;
        ConstraintLayout scrollContent = null;
        scrollContent = ViewBindings.findChildViewById(rootView, id);
        if (scrollContent == null) {
            throw missing(rootView, id);
        }
        id = R.id.scrollDivider;
        View dividerView = null;
        dividerView = ViewBindings.findChildViewById(rootView, id);
        if (dividerView == null) {
            throw missing(rootView, id);
        }
        id = R.id.bottomSpace;
        Space bottomSpace = null;
        bottomSpace = ViewBindings.findChildViewById(rootView, id);
        if (bottomSpace == null) {
            throw missing(rootView, id);
        }
        id = R.id.stepNumberText;
        MaterialTextView stepNumberText = null;
        stepNumberText = ViewBindings.findChildViewById(rootView, id);
        if (stepNumberText == null) {
            throw missing(rootView, id);
        }
        id = R.id.idCheckTitle;
        MaterialTextView titleText = null;
        titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw missing(rootView, id);
        }
        id = R.id.idCheckSubtitle;
        MaterialTextView subtitleText = null;
        subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            throw missing(rootView, id);
        }
        // The root is cast before the last two lookups, so a root of the wrong type fails with
        // ClassCastException before idCheckWebView and divider are checked.
        ConstraintLayout root = (ConstraintLayout) rootView;
        id = R.id.idCheckWebView;
        WebView idCheckProgress = null;
        idCheckProgress = ViewBindings.findChildViewById(rootView, id);
        if (idCheckProgress == null) {
            throw missing(rootView, id);
        }
        id = R.id.divider;
        View divider = null;
        divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            throw missing(rootView, id);
        }
        // Arguments must follow the private constructor's order exactly, because several
        // parameters share a type and a swap would still compile; for example, buttonNo goes
        // before buttonYes.
        return new FragmentSignDocumentsBinding(root, buttonNo, buttonYes, idChecksVerticalBar, mainScrollView, scrollContent, dividerView, bottomSpace, stepNumberText, titleText, subtitleText, root, idCheckProgress, divider);
    }

    @NonNull
    public static FragmentSignDocumentsBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // With attachToParent true, a null parent makes addView throw NullPointerException. With
        // false, a null parent is accepted and the view is returned unattached.
        View root = inflater.inflate(R.layout.fragment_sign_documents, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Turns the id into its full resource name, so the message points at the exact view absent
     * from the layout.
     */
    private static RuntimeException missing(@NonNull View rootView, int id) {
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
