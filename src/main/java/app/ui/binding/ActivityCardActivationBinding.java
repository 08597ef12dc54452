/*
 * Wraps the views of the card activation layout so callers reach them through typed fields instead
 * of repeated lookups. inflate builds the layout and hands its root to bind, which checks every
 * required child in a fixed order. bind then either builds the binding or throws, naming the first
 * id it could not find. Only the back button is exposed as a field, and getRoot returns the root
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.accessplusecs.aqua.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCardActivationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView backButton;

  private ActivityCardActivationBinding(ConstraintLayout rootView,
      ImageView btnCaBack, FrameLayout caFragmentContainer,
      View divider, ConstraintLayout root, Toolbar toolbar) {
    this.rootView = rootView;
    this.backButton = btnCaBack;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityCardActivationBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attach, the layout is only inflated and is not placed in any
    // container.
    return inflate(inflater, null, false);
  }

  public static ActivityCardActivationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the call returns the layout's own root rather than the parent,
    // which is what bind needs. Adding to the parent happens on the next lines. A true
    // attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_card_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCardActivationBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be reported.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still holding the
    // missing view. For example, a layout without btn_ca_back is reported by that name before any
    // later id is checked.
    missingId: {
      id = R.id.btn_ca_back;
      ImageView btnCaBack = ViewBindings.findChildViewById(rootView, id);
      if (btnCaBack == null) {
        break missingId;
      }

      id = R.id.ca_fragment_container;
      FrameLayout caFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (caFragmentContainer == null) {
        break missingId;
      }

      id = R.id.dividerCA;
      View dividerCA = ViewBindings.findChildViewById(rootView, id);
      if (dividerCA == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. A root of another type throws
      // ClassCastException here, before the toolbar is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCardActivationBinding((ConstraintLayout) rootView, btnCaBack,
          caFragmentContainer, dividerCA, root, toolbar);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
