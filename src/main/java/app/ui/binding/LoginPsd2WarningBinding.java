/*
 * Gives typed access to the warning screen built from fragment_login_psd2_warning: a title, two
 * subtitles, a count text and a footer text. inflate creates the layout and passes its root to
 * bind. bind looks up eight views in a fixed order, including the icon, subtitle container and top
 * border. It either returns a binding whose fields are all non-null or throws naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.accessplusecs.aqua.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginPsd2WarningBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView footerCallInfo;

  /**
   * Text view found under textview_psd2_warning_count_wrong_efforts. Callers set its text, and
   * this binding only holds the reference.
   */
  public final TextView wrongEffortsCount;

  public final TextView mainSubtitle;

  public final TextView secondSubtitle;

  public final TextView titleText;

  /**
   * Private constructor, reached only from bind after all eight lookups succeed, so none of the
   * stored views can be null.
   */
  private LoginPsd2WarningBinding(ConstraintLayout rootView,
      AppCompatImageView imageWarningIcon, LinearLayout layoutPsd2WarningSubtitles,
      TextView textviewPsd2NoContactNumberFooterCallInfo,
      TextView textviewPsd2WarningCountWrongEfforts,
      TextView textviewPsd2WarningMainSubtitle,
      TextView textviewPsd2WarningSecondSubtitle, TextView textviewPsd2WarningTitle,
      View viewPsd2WarningTopBorder) {
    this.rootView = rootView;
    this.footerCallInfo = textviewPsd2NoContactNumberFooterCallInfo;
    this.wrongEffortsCount = textviewPsd2WarningCountWrongEfforts;
    this.mainSubtitle = textviewPsd2WarningMainSubtitle;
    this.secondSubtitle = textviewPsd2WarningSecondSubtitle;
    this.titleText = textviewPsd2WarningTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LoginPsd2WarningBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so bind receives its own root. When attachToParent
    // is true, the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_login_psd2_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoginPsd2WarningBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be reported.
    int id;
    // If a lookup returns null, control leaves this block with id naming that view. The icon is
    // checked first and the top border last, so only the earliest gap is reported.
    missingId: {
      id = R.id.imageView_warning_icon;
      AppCompatImageView imageWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageWarningIcon == null) {
        break missingId;
      }

      id = R.id.layout_psd2_warning_subtitles;
      LinearLayout layoutPsd2WarningSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (layoutPsd2WarningSubtitles == null) {
        break missingId;
      }

      // The footer text is found by its full id. Renaming that id in the layout without changing
      // it here makes bind throw at this step.
      id = R.id.textview_psd2_no_contact_number_footer_call_info;
      TextView textviewPsd2NoContactNumberFooterCallInfo = ViewBindings.findChildViewById(rootView, id);
      if (textviewPsd2NoContactNumberFooterCallInfo == null) {
        break missingId;
      }

      id = R.id.textview_psd2_warning_count_wrong_efforts;
      TextView textviewPsd2WarningCountWrongEfforts = ViewBindings.findChildViewById(rootView, id);
      if (textviewPsd2WarningCountWrongEfforts == null) {
        break missingId;
      }

      id = R.id.textview_psd2_warning_main_subtitle;
      TextView textviewPsd2WarningMainSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewPsd2WarningMainSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_psd2_warning_second_subtitle;
      TextView textviewPsd2WarningSecondSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewPsd2WarningSecondSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_psd2_warning_title;
      TextView textviewPsd2WarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewPsd2WarningTitle == null) {
        break missingId;
      }

      id = R.id.view_psd2_warning_top_border;
      View viewPsd2WarningTopBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewPsd2WarningTopBorder == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout is the last check. A layout with a different root
      // type passes every lookup and then fails here with ClassCastException.
      return new LoginPsd2WarningBinding((ConstraintLayout) rootView, imageWarningIcon,
          layoutPsd2WarningSubtitles, textviewPsd2NoContactNumberFooterCallInfo,
          textviewPsd2WarningCountWrongEfforts, textviewPsd2WarningMainSubtitle,
          textviewPsd2WarningSecondSubtitle, textviewPsd2WarningTitle, viewPsd2WarningTopBorder);
    }
    // Converts the id left by the failed step into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
