package inboxbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fd.accessplusecs.aqua.R;

/**
 * Binding for fragment_inbox_message_overview: one message with its attachment button.
 */
public final class FragmentInboxMessageOverviewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView header;
  public final TextView body;
  public final Button buttonOpenPdf;

  private FragmentInboxMessageOverviewBinding(LinearLayout rootView, TextView header, TextView body, Button buttonOpenPdf) {
    this.rootView = rootView;
    this.header = header;
    this.body = body;
    this.buttonOpenPdf = buttonOpenPdf;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentInboxMessageOverviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentInboxMessageOverviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_inbox_message_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentInboxMessageOverviewBinding bind(View rootView) {
    TextView header = require(rootView, R.id.header);
    TextView body = require(rootView, R.id.body);
    Button buttonOpenPdf = require(rootView, R.id.buttonOpenPdf);
    return new FragmentInboxMessageOverviewBinding((LinearLayout) rootView, header, body, buttonOpenPdf);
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
