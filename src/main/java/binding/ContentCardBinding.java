/*
 * Binds the content_card layout, which consists of two included layouts: a scroll content section
 * bound by ContentScrollBinding2 and a footer bound by IdCheckDetailsBinding. bind finds each
 * include's root, delegates to that class's bind, and wraps both with the outer ConstraintLayout.
 * inflate creates the layout and runs bind on it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

public final class ContentCardBinding implements ViewBinding {
    public final ContentScrollBinding2 contentBinding;
    public final IdCheckDetailsBinding footerBinding;
    private final ConstraintLayout rootLayout;

    private ContentCardBinding(ConstraintLayout rootLayout, ContentScrollBinding2 contentBinding, IdCheckDetailsBinding footerBinding) {
        super();
        this.rootLayout = rootLayout;
        this.contentBinding = contentBinding;
        this.footerBinding = footerBinding;
    }

    public static ContentCardBinding bind(View rootView) {
        int id = R.id.content_card_content;
        View contentView = ViewBindings.findChildViewById(rootView, id);
        if(contentView != null) {
            // The content include is bound before the footer is even looked up, so its own checks
            // run first.
            ContentScrollBinding2 contentBinding = ContentScrollBinding2.bind(contentView);
            id = R.id.content_card_footer;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if(footerView != null) {
                return new ContentCardBinding(((ConstraintLayout)rootView), contentBinding, IdCheckDetailsBinding.bind(footerView));
            }
        }

        // id names content_card_content if the first lookup failed, otherwise content_card_footer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ContentCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the view bind receives is the layout root, not the parent.
        View view = inflater.inflate(R.layout.content_card, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }

        return ContentCardBinding.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
