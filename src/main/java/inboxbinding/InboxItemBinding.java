package inboxbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fd.accessplusecs.aqua.R;

/**
 * Binding for inbox_item: one row of the message list.
 */
public final class InboxItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View unreadView;
  public final TextView titleView;
  public final TextView dateView;

  private InboxItemBinding(LinearLayout rootView, View unreadView, TextView titleView, TextView dateView) {
    this.rootView = rootView;
    this.unreadView = unreadView;
    this.titleView = titleView;
    this.dateView = dateView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static InboxItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InboxItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InboxItemBinding bind(View rootView) {
    View unreadView = require(rootView, R.id.unreadView);
    TextView titleView = require(rootView, R.id.titleView);
    TextView dateView = require(rootView, R.id.dateView);
    return new InboxItemBinding((LinearLayout) rootView, unreadView, titleView, dateView);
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
