package inboxbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fd.accessplusecs.aqua.R;

/**
 * Binding for fragment_inbox: the message list and the text shown instead when it is empty.
 */
public final class FragmentInboxBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RecyclerView recyclerView;
  public final TextView emptyView;

  private FragmentInboxBinding(FrameLayout rootView, RecyclerView recyclerView, TextView emptyView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentInboxBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentInboxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentInboxBinding bind(View rootView) {
    RecyclerView recyclerView = require(rootView, R.id.recyclerView);
    TextView emptyView = require(rootView, R.id.emptyView);
    return new FragmentInboxBinding((FrameLayout) rootView, recyclerView, emptyView);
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
