/*
 * Binds the images layout, whose root is a ConstraintLayout. Two included views become nested
 * bindings: IdCheckHeaderBinding from imagesHeader and FiveButtonBinding from imagesFooter. bind
 * handles the header and footer first, then checks fifteen more child ids in order, and throws
 * naming the first one absent. inflate builds the tree and passes its root to bind. The
 * constructor stores several views under two field names: a generic one and a checklist one. Both
 * names refer to the same object.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once.
 */
public final class ImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconFifth;

  @NonNull
  public final ImageView iconEighth;

  @NonNull
  public final ImageView iconSixth;

  @NonNull
  public final ImageView iconSeventh;

  @NonNull
  public final View divider;

  @NonNull
  public final FiveButtonBinding footerBinding;

  @NonNull
  public final IdCheckHeaderBinding headerBinding;

  @NonNull
  public final ScrollView scrollView;

  /** Names the checklist screen reads: the header, the scroll view with its shadow, the ticks. */
  @NonNull
  public final IdCheckHeaderBinding contentHeader;

  /**
   * Same ScrollView object as scrollView, so scrolling or restyling through either name affects
   * one view.
   */
  @NonNull
  public final ScrollView scrollContainer;

  /**
   * Same View object as divider, found under imagesDivider.
   */
  @NonNull
  public final View scrollViewShadow;

  /**
   * The four tick fields take iconFifth to iconEighth in order: imagesIcon5 feeds
   * tickCheckEligibility, imagesIcon6 feeds tickApplyForBipCheck, imagesIcon7 feeds tickIdCheck,
   * and imagesIcon8 feeds tickSignAgreement.
   */
  @NonNull
  public final ImageView tickCheckEligibility;

  @NonNull
  public final ImageView tickApplyForBipCheck;

  @NonNull
  public final ImageView tickIdCheck;

  @NonNull
  public final ImageView tickSignAgreement;

  /**
   * Parameters follow bind's lookup order. Only the header, footer, scroll view, divider and icons
   * five to eight are assigned to fields, and each of these except the footer is assigned twice.
   */
  private ImagesBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final IdCheckHeaderBinding headerBinding,
      @NonNull final FiveButtonBinding footerBinding, @NonNull final ImageView iconFirst,
      @NonNull final ImageView iconSecond, @NonNull final ImageView iconThird,
      @NonNull final ImageView iconFourth, @NonNull final ScrollView scrollView,
      @NonNull final View divider, @NonNull final TextView captionFirst,
      @NonNull final TextView captionSecond, @NonNull final TextView captionThird,
      @NonNull final TextView captionFourth, @NonNull final TextView captionFifth,
      @NonNull final ImageView iconFifth, @NonNull final ImageView iconSixth,
      @NonNull final ImageView iconSeventh, @NonNull final ImageView iconEighth) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
    this.scrollView = scrollView;
    this.divider = divider;
    this.iconFifth = iconFifth;
    this.iconSixth = iconSixth;
    this.iconSeventh = iconSeventh;
    this.iconEighth = iconEighth;
    this.contentHeader = headerBinding;
    this.scrollContainer = scrollView;
    this.scrollViewShadow = divider;
    this.tickCheckEligibility = iconFifth;
    this.tickApplyForBipCheck = iconSixth;
    this.tickIdCheck = iconSeventh;
    this.tickSignAgreement = iconEighth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagesBinding bind(@NonNull final View rootView) {
    // Holds the id being looked up, so that after a break the throw can name the missing view.
    int id;
    // Any null lookup breaks to the throw below. For example, if imagesCaption3 is absent, every
    // lookup up to imagesCaption2 passes, the header and footer bindings have already been built,
    // id is left at R.id.imagesCaption3, and the exception names it.
    missingId: {
      id = R.id.imagesHeader;
      final View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // The header's nested binding is created as soon as its view is found, before the footer id
      // is checked. It is therefore built even when a later lookup fails.
      final IdCheckHeaderBinding headerBinding = IdCheckHeaderBinding.bind(headerView);
      id = R.id.imagesFooter;
      final View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The view with id imagesFooter is wrapped by FiveButtonBinding and stored as
      // footerBinding. Like the header, it is bound before the remaining lookups.
      final FiveButtonBinding footerBinding = FiveButtonBinding.bind(footerView);
      id = R.id.imagesIcon1;
      final ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.imagesIcon2;
      final ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.imagesIcon3;
      final ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = R.id.imagesIcon4;
      final ImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
      if (iconFourth == null) {
        break missingId;
      }

      id = R.id.imagesScrollView;
      final ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.imagesDivider;
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imagesCaption1;
      final TextView captionFirst = ViewBindings.findChildViewById(rootView, id);
      if (captionFirst == null) {
        break missingId;
      }

      id = R.id.imagesCaption2;
      final TextView captionSecond = ViewBindings.findChildViewById(rootView, id);
      if (captionSecond == null) {
        break missingId;
      }

      id = R.id.imagesCaption3;
      final TextView captionThird = ViewBindings.findChildViewById(rootView, id);
      if (captionThird == null) {
        break missingId;
      }

      id = R.id.imagesCaption4;
      final TextView captionFourth = ViewBindings.findChildViewById(rootView, id);
      if (captionFourth == null) {
        break missingId;
      }

      id = R.id.imagesCaption5;
      final TextView captionFifth = ViewBindings.findChildViewById(rootView, id);
      if (captionFifth == null) {
        break missingId;
      }

      id = R.id.imagesIcon5;
      final ImageView iconFifth = ViewBindings.findChildViewById(rootView, id);
      if (iconFifth == null) {
        break missingId;
      }

      id = R.id.imagesIcon6;
      final ImageView iconSixth = ViewBindings.findChildViewById(rootView, id);
      if (iconSixth == null) {
        break missingId;
      }

      id = R.id.imagesIcon7;
      final ImageView iconSeventh = ViewBindings.findChildViewById(rootView, id);
      if (iconSeventh == null) {
        break missingId;
      }

      id = R.id.imagesIcon8;
      final ImageView iconEighth = ViewBindings.findChildViewById(rootView, id);
      if (iconEighth == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A root of another type throws ClassCastException
      // here, even after every child was found.
      return new ImagesBinding((ConstraintLayout) rootView, headerBinding, footerBinding, iconFirst,
          iconSecond, iconThird, iconFourth, scrollView, divider, captionFirst,
          captionSecond, captionThird, captionFourth, captionFifth, iconFifth,
          iconSixth, iconSeventh, iconEighth);
    }
    // This line is reached only by a break, so id is the failed lookup. getResourceName gives its
    // package:type/entry name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImagesBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply LayoutParams without attaching.
    // Attaching is done only by the explicit addView below.
    final View root = inflater.inflate(R.layout.images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the same root whether or not it was added to parent.
    return bind(root);
  }
}
