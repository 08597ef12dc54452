/*
 * Binds the tips screen: a ScrollView root containing two included sub-layouts and five
 * TipItemView entries. bind finds each included view by id and hands it to the nested binding's
 * own bind. A failure inside an include therefore surfaces as that binding's missing-view error,
 * not this one's. The tips are then found in order from first to fifth, and the first absent id is
 * reported by resource name. inflate builds the tree from LayoutIds.tipsLayout and routes it
 * through bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.alviro.creditcard.bip.TipItemView;
import uk.co.alviro.creditcard.bip.LayoutIds;
import com.fd.accessplusecs.aqua.R;

public final class TipsLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Built from the included view at buttonGroupId. ButtonGroupLayoutBinding.bind casts that view
   * to ConstraintLayout, so the include's root must be one.
   */
  @NonNull
  public final ButtonGroupLayoutBinding buttonGroup;

  @NonNull
  public final IconTextRowBinding iconTextRow;

  @NonNull
  public final TipItemView firstTip;

  @NonNull
  public final TipItemView secondTip;

  @NonNull
  public final TipItemView thirdTip;

  @NonNull
  public final TipItemView fourthTip;

  @NonNull
  public final TipItemView fifthTip;

  /**
   * tipsRoot is the same object as rootView; only rootView is kept.
   */
  private TipsLayoutBinding(@NonNull ScrollView rootView,
      @NonNull ButtonGroupLayoutBinding buttonGroup, @NonNull IconTextRowBinding iconTextRow,
      @NonNull ScrollView tipsRoot, @NonNull TipItemView firstTip,
      @NonNull TipItemView secondTip, @NonNull TipItemView thirdTip,
      @NonNull TipItemView fourthTip, @NonNull TipItemView fifthTip) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.iconTextRow = iconTextRow;
    this.firstTip = firstTip;
    this.secondTip = secondTip;
    this.thirdTip = thirdTip;
    this.fourthTip = fourthTip;
    this.fifthTip = fifthTip;
  }

  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params for the root. Passing attachToParent true with a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(LayoutIds.tipsLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set for the error below.
    int id;
    missingId: {
      id = R.id.buttonGroupId;
      // Only the presence of the include is checked here. Its five buttons are checked by the
      // nested bind on the next step, before the icon row is looked up.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      ButtonGroupLayoutBinding buttonGroup = ButtonGroupLayoutBinding.bind(view);

      id = R.id.iconTextRowId;
      View view_ = ViewBindings.findChildViewById(rootView, id);
      if (view_ == null) {
        break missingId;
      }
      IconTextRowBinding iconTextRow = IconTextRowBinding.bind(view_);

      // The cast runs after both includes are bound and before any tip lookup. A wrong root type
      // therefore shows up as ClassCastException even when a tip is also missing.
      ScrollView tipsRoot = (ScrollView) rootView;

      // From here the order first to fifth decides the reported id. If the second and fourth tips
      // are both missing, secondTipId is named.
      id = R.id.firstTipId;
      TipItemView firstTip = ViewBindings.findChildViewById(rootView, id);
      if (firstTip == null) {
        break missingId;
      }

      id = R.id.secondTipId;
      TipItemView secondTip = ViewBindings.findChildViewById(rootView, id);
      if (secondTip == null) {
        break missingId;
      }

      id = R.id.thirdTipId;
      TipItemView thirdTip = ViewBindings.findChildViewById(rootView, id);
      if (thirdTip == null) {
        break missingId;
      }

      id = R.id.fourthTipId;
      TipItemView fourthTip = ViewBindings.findChildViewById(rootView, id);
      if (fourthTip == null) {
        break missingId;
      }

      id = R.id.fifthTipId;
      TipItemView fifthTip = ViewBindings.findChildViewById(rootView, id);
      if (fifthTip == null) {
        break missingId;
      }

      return new TipsLayoutBinding((ScrollView) rootView, buttonGroup, iconTextRow, tipsRoot, firstTip, secondTip,
          thirdTip, fourthTip, fifthTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
