package inboxbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fd.accessplusecs.aqua.R;

/**
 * Binding for activity_inbox: the toolbar with its title, over the container the message list goes in.
 */
public final class ActivityInboxBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final CoordinatorLayout rootActivityInbox;
  public final Toolbar toolbar;
  public final TextView title;

  private ActivityInboxBinding(CoordinatorLayout rootView, CoordinatorLayout rootActivityInbox, Toolbar toolbar, TextView title) {
    this.rootView = rootView;
    this.rootActivityInbox = rootActivityInbox;
    this.toolbar = toolbar;
    this.title = title;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityInboxBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityInboxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityInboxBinding bind(View rootView) {
    CoordinatorLayout rootActivityInbox = (CoordinatorLayout) rootView;
    Toolbar toolbar = require(rootView, R.id.toolbar);
    TextView title = require(rootView, R.id.title);
    return new ActivityInboxBinding((CoordinatorLayout) rootView, rootActivityInbox, toolbar, title);
  }

  private static <T extends View> T require(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
