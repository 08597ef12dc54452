/*
 * Binds the layout R.layout.fragment_login_psd2_choose_number, whose ConstraintLayout root holds
 * two RichMenuItem options, three ConstraintLayout Group helpers and several text views. inflate
 * passes the root to bind, which resolves twelve required descendants in order and throws naming
 * the first that is missing. Ten of them are kept as public fields. The title text and
 * wrong-number text must exist, but no fields hold them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

import uk.co.alviro.creditcard.ui.widgets.RichMenuItem;

public final class FragmentLoginPsd2ChooseNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under button_login_psd2_choose_use_my_home_number only has to be a TextView for bind
   * to accept it.
   */
  @NonNull
  public final TextView useMyHomeNumberButton;

  @NonNull
  public final RichMenuItem landlineOption;

  @NonNull
  public final RichMenuItem mobileOption;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing this
   * field's visibility shows or hides all of those views together.
   */
  @NonNull
  public final Group landlineGroup;

  @NonNull
  public final Group mobileGroup;

  @NonNull
  public final Group wrongNumberGroup;

  @NonNull
  public final TextView landlineTitle;

  @NonNull
  public final TextView mobileTitle;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView wrongNumberLink;

  /**
   * Argument order must match the constructor call at the end of bind. Most parameters are
   * TextView or Group, so a swap compiles silently and binds the wrong view.
   */
  private FragmentLoginPsd2ChooseNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView useMyHomeNumberButton, @NonNull RichMenuItem landlineOption,
      @NonNull RichMenuItem mobileOption, @NonNull Group landlineGroup, @NonNull Group mobileGroup,
      @NonNull Group wrongNumberGroup, @NonNull TextView landlineTitle,
      @NonNull TextView mobileTitle, @NonNull TextView descText, @NonNull TextView titleText,
      @NonNull TextView wrongNumberLink, @NonNull TextView wrongNumberText) {
    this.rootView = rootView;
    this.useMyHomeNumberButton = useMyHomeNumberButton;
    this.landlineOption = landlineOption;
    this.mobileOption = mobileOption;
    this.landlineGroup = landlineGroup;
    this.mobileGroup = mobileGroup;
    this.wrongNumberGroup = wrongNumberGroup;
    this.landlineTitle = landlineTitle;
    this.mobileTitle = mobileTitle;
    this.descText = descText;
    this.wrongNumberLink = wrongNumberLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPsd2ChooseNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the root gets parent-based LayoutParams without being
    // attached yet.
    View root = inflater.inflate(R.layout.fragment_login_psd2_choose_number, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPsd2ChooseNumberBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the exception names the first absent view. If both
    // RichMenuItem options are found but group_login_psd2_choose_landline is not, the block exits
    // with id set to that Group's ID.
    int id;
    missingId: {
      id = R.id.button_login_psd2_choose_use_my_home_number;
      TextView useMyHomeNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (useMyHomeNumberButton == null) {
        break missingId;
      }

      id = R.id.checkbox_login_psd2_choose_landline;
      // The assignment casts to RichMenuItem. The view under this ID must be that widget or a
      // subclass, or a ClassCastException is thrown instead of the missing-view exception.
      RichMenuItem landlineOption = ViewBindings.findChildViewById(rootView, id);
      if (landlineOption == null) {
        break missingId;
      }

      id = R.id.checkbox_login_psd2_choose_mobile;
      RichMenuItem mobileOption = ViewBindings.findChildViewById(rootView, id);
      if (mobileOption == null) {
        break missingId;
      }

      id = R.id.group_login_psd2_choose_landline;
      // A Group is a View in the hierarchy, so it is found like any widget, and its absence fails
      // bind the same way.
      Group landlineGroup = ViewBindings.findChildViewById(rootView, id);
      if (landlineGroup == null) {
        break missingId;
      }

      id = R.id.group_login_psd2_choose_mobile;
      Group mobileGroup = ViewBindings.findChildViewById(rootView, id);
      if (mobileGroup == null) {
        break missingId;
      }

      id = R.id.group_login_psd2_choose_wrong_number;
      Group wrongNumberGroup = ViewBindings.findChildViewById(rootView, id);
      if (wrongNumberGroup == null) {
        break missingId;
      }

      id = R.id.textview_login_psd2_choose_check_title_land_line;
      TextView landlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (landlineTitle == null) {
        break missingId;
      }

      id = R.id.textview_login_psd2_choose_check_title_mobile;
      TextView mobileTitle = ViewBindings.findChildViewById(rootView, id);
      if (mobileTitle == null) {
        break missingId;
      }

      id = R.id.textview_login_psd2_choose_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.textview_login_psd2_choose_title;
      // titleText is checked but then only passed to the constructor, so this ID is required even
      // though no field exposes it.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.textview_login_psd2_choose_wrong_number_link;
      TextView wrongNumberLink = ViewBindings.findChildViewById(rootView, id);
      if (wrongNumberLink == null) {
        break missingId;
      }

      id = R.id.textview_login_psd2_choose_wrong_number_text;
      TextView wrongNumberText = ViewBindings.findChildViewById(rootView, id);
      if (wrongNumberText == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentLoginPsd2ChooseNumberBinding((ConstraintLayout) rootView,
          useMyHomeNumberButton, landlineOption, mobileOption, landlineGroup, mobileGroup,
          wrongNumberGroup, landlineTitle, mobileTitle, descText, titleText, wrongNumberLink,
          wrongNumberText);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
