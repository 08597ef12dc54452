/*
 * Binds the views of the fragment_dd_success layout into typed fields: the done button, logo
 * image, title and subtitle. inflate creates the layout unattached, adds it to the parent when
 * asked, and passes the root to bind. bind requires six children in a fixed order and throws
 * naming the first one it cannot find. A successful result therefore holds non-null views only.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.accessplusecs.aqua.R;

import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DdSuccessBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's ButtonPrimary widget. If the view under btn_success_done is another class,
   * the generic assignment in bind throws ClassCastException.
   */
  public final ButtonPrimary doneButton;

  public final AppCompatImageView logoImage;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private DdSuccessBinding(ConstraintLayout rootView, ButtonPrimary btnSuccessDone,
      AppCompatImageView ddSuccessTick, AppCompatImageView ivDdSuccessLogo,
      TextView tvSuccessSubTitle, TextView tvSuccessTitle,
      View view2) {
    this.rootView = rootView;
    this.doneButton = btnSuccessDone;
    this.logoImage = ivDdSuccessLogo;
    this.subtitleText = tvSuccessSubTitle;
    this.titleText = tvSuccessTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DdSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the inflated root as the return value. A true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_dd_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DdSuccessBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be reported.
    int id;
    // Lookups run done button, tick, logo, subtitle, title, then view2. The first null breaks out
    // with id still set to that view.
    missingId: {
      id = R.id.btn_success_done;
      ButtonPrimary btnSuccessDone = ViewBindings.findChildViewById(rootView, id);
      if (btnSuccessDone == null) {
        break missingId;
      }

      id = R.id.dd_success_tick;
      AppCompatImageView ddSuccessTick = ViewBindings.findChildViewById(rootView, id);
      if (ddSuccessTick == null) {
        break missingId;
      }

      id = R.id.iv_dd_success_logo;
      AppCompatImageView ivDdSuccessLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDdSuccessLogo == null) {
        break missingId;
      }

      id = R.id.tv_success_sub_title;
      TextView tvSuccessSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_success_title;
      TextView tvSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTitle == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new DdSuccessBinding((ConstraintLayout) rootView, btnSuccessDone, ddSuccessTick,
          ivDdSuccessLogo, tvSuccessSubTitle, tvSuccessTitle, view2);
    }
    // The resource name, not the raw integer id, goes into the message so a missing view can be
    // traced to the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
