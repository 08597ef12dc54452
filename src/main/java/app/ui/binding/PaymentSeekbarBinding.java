/*
 * Binds the payment seekbar component layout to typed fields using plain view binding. The layout
 * is built from a track, a progress fill with its guideline, a SeekBar, and six markers:
 * boost-or-clear, min-or-overlimit, past-due-and-overlimit, past-due, statement and today. Each
 * marker is made of a marker View, a Guideline, a value TextView and in some cases a tag TextView.
 * inflate creates the tree and hands it to bind, which resolves twenty-six ids in a fixed order
 * and throws on the first one absent. Only after all of them resolve does the private constructor
 * store the views, so every public field of a returned binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

public final class PaymentSeekbarBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout and exposed through getRoot; the Guidelines
   * below are ConstraintLayout helpers, so they only take effect inside this root.
   */
  private final ConstraintLayout rootView;

  /**
   * Each boost-or-clear field comes in a set of four: marker view, guideline, tag text and value
   * text. The statement and today markers follow the same naming pattern.
   */
  public final View boostOrClearMarker;

  /**
   * A Guideline is an invisible ConstraintLayout helper. Moving it moves any sibling views
   * constrained to it, so positions of those views follow this guideline rather than being set on
   * them directly.
   */
  public final Guideline boostOrClearMarkerGuideline;

  public final TextView boostOrClearMarkerTag;

  public final TextView boostOrClearMarkerValue;

  /**
   * The only tag field without a matching marker view of the same name; it sits alongside the
   * min-or-overlimit marker fields.
   */
  public final TextView minMarkerTag;

  public final View minOrOverlimitMarker;

  public final Guideline minOrOverlimitMarkerGuideline;

  public final TextView minOrOverlimitMarkerValue;

  /**
   * The past-due-and-overlimit and past-due markers have a view, a guideline and a value text but
   * no tag text.
   */
  public final View pastDueAndOverlimitMarker;

  public final Guideline pastDueAndOverlimitMarkerGuideline;

  public final TextView pastDueAndOverlimitMarkerValue;

  public final View pastDueMarker;

  public final Guideline pastDueMarkerGuideline;

  public final TextView pastDueMarkerValue;

  /**
   * Separate from progressSeekbar; the fill and its guideline are plain views that the SeekBar
   * does not move on its own.
   */
  public final View progressFill;

  public final Guideline progressGuideline;

  /**
   * The only interactive view here. Its progress value and any change listener are set by callers,
   * since bind only finds the widget.
   */
  public final SeekBar progressSeekbar;

  public final View statementMarker;

  public final Guideline statementMarkerGuideline;

  public final TextView statementMarkerTag;

  public final TextView statementMarkerValue;

  public final View todayMarker;

  /**
   * todayMarkerTag and todayMarkerValue are kept, and the today marker's guideline is resolved in
   * bind as well.
   */
  public final TextView todayMarkerTag;

  public final TextView todayMarkerValue;

  /**
   * Last id checked in bind, so a layout missing both it and an earlier id reports the earlier
   * one.
   */
  public final View track;

  private PaymentSeekbarBinding(ConstraintLayout rootView, View boostOrClearMarker,
      Guideline boostOrClearMarkerGuideline, TextView boostOrClearMarkerTag,
      TextView boostOrClearMarkerValue, TextView minMarkerTag,
      View minOrOverlimitMarker, Guideline minOrOverlimitMarkerGuideline,
      TextView minOrOverlimitMarkerValue, View pastDueAndOverlimitMarker,
      Guideline pastDueAndOverlimitMarkerGuideline,
      TextView pastDueAndOverlimitMarkerValue, View pastDueMarker,
      Guideline pastDueMarkerGuideline, TextView pastDueMarkerValue,
      View progressFill, Guideline progressGuideline,
      SeekBar progressSeekbar, View statementMarker,
      Guideline statementMarkerGuideline, TextView statementMarkerTag,
      TextView statementMarkerValue, View todayMarker,
      Guideline todayMarkerGuideline, TextView todayMarkerTag,
      TextView todayMarkerValue, View track) {
    // Plain field copies with no checks, which is sound only because bind calls this after every
    // lookup succeeded.
    this.rootView = rootView;
    this.boostOrClearMarker = boostOrClearMarker;
    this.boostOrClearMarkerGuideline = boostOrClearMarkerGuideline;
    this.boostOrClearMarkerTag = boostOrClearMarkerTag;
    this.boostOrClearMarkerValue = boostOrClearMarkerValue;
    this.minMarkerTag = minMarkerTag;
    this.minOrOverlimitMarker = minOrOverlimitMarker;
    this.minOrOverlimitMarkerGuideline = minOrOverlimitMarkerGuideline;
    this.minOrOverlimitMarkerValue = minOrOverlimitMarkerValue;
    this.pastDueAndOverlimitMarker = pastDueAndOverlimitMarker;
    this.pastDueAndOverlimitMarkerGuideline = pastDueAndOverlimitMarkerGuideline;
    this.pastDueAndOverlimitMarkerValue = pastDueAndOverlimitMarkerValue;
    this.pastDueMarker = pastDueMarker;
    this.pastDueMarkerGuideline = pastDueMarkerGuideline;
    this.pastDueMarkerValue = pastDueMarkerValue;
    this.progressFill = progressFill;
    this.progressGuideline = progressGuideline;
    this.progressSeekbar = progressSeekbar;
    this.statementMarker = statementMarker;
    this.statementMarkerGuideline = statementMarkerGuideline;
    this.statementMarkerTag = statementMarkerTag;
    this.statementMarkerValue = statementMarkerValue;
    this.todayMarker = todayMarker;
    this.todayMarkerTag = todayMarkerTag;
    this.todayMarkerValue = todayMarkerValue;
    this.track = track;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PaymentSeekbarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that attaching happens at most once, in the next step, and so bind
    // always sees the new root itself, never the parent.
    View root = inflater.inflate(R.layout.payment_component_payment_seekbar, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Use this on a view that was already inflated, such as an included layout, as long as its root
   * is a ConstraintLayout containing all twenty-six ids.
   */
  public static PaymentSeekbarBinding bind(View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // The labeled block ends in a return, so the only way out toward the exception is a break.
    // When that happens, id holds the id whose lookup failed.
    missingId: {
      id = R.id.boostOrClearMarker;
      // findChildViewById searches below rootView, not rootView itself. The generic result is cast
      // to the declared type, so a view of the wrong class under a checked id throws
      // ClassCastException here instead of being reported as missing.
      View boostOrClearMarker = ViewBindings.findChildViewById(rootView, id);
      if (boostOrClearMarker == null) {
        break missingId;
      }

      id = R.id.boostOrClearMarkerGuideline;
      Guideline boostOrClearMarkerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (boostOrClearMarkerGuideline == null) {
        break missingId;
      }

      id = R.id.boostOrClearMarkerTag;
      TextView boostOrClearMarkerTag = ViewBindings.findChildViewById(rootView, id);
      if (boostOrClearMarkerTag == null) {
        break missingId;
      }

      id = R.id.boostOrClearMarkerValue;
      TextView boostOrClearMarkerValue = ViewBindings.findChildViewById(rootView, id);
      if (boostOrClearMarkerValue == null) {
        break missingId;
      }

      id = R.id.minMarkerTag;
      TextView minMarkerTag = ViewBindings.findChildViewById(rootView, id);
      if (minMarkerTag == null) {
        break missingId;
      }

      id = R.id.minOrOverlimitMarker;
      View minOrOverlimitMarker = ViewBindings.findChildViewById(rootView, id);
      if (minOrOverlimitMarker == null) {
        break missingId;
      }

      id = R.id.minOrOverlimitMarkerGuideline;
      Guideline minOrOverlimitMarkerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (minOrOverlimitMarkerGuideline == null) {
        break missingId;
      }

      id = R.id.minOrOverlimitMarkerValue;
      TextView minOrOverlimitMarkerValue = ViewBindings.findChildViewById(rootView, id);
      if (minOrOverlimitMarkerValue == null) {
        break missingId;
      }

      id = R.id.pastDueAndOverlimitMarker;
      View pastDueAndOverlimitMarker = ViewBindings.findChildViewById(rootView, id);
      if (pastDueAndOverlimitMarker == null) {
        break missingId;
      }

      id = R.id.pastDueAndOverlimitMarkerGuideline;
      Guideline pastDueAndOverlimitMarkerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (pastDueAndOverlimitMarkerGuideline == null) {
        break missingId;
      }

      id = R.id.pastDueAndOverlimitMarkerValue;
      TextView pastDueAndOverlimitMarkerValue = ViewBindings.findChildViewById(rootView, id);
      if (pastDueAndOverlimitMarkerValue == null) {
        break missingId;
      }

      id = R.id.pastDueMarker;
      View pastDueMarker = ViewBindings.findChildViewById(rootView, id);
      if (pastDueMarker == null) {
        break missingId;
      }

      id = R.id.pastDueMarkerGuideline;
      Guideline pastDueMarkerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (pastDueMarkerGuideline == null) {
        break missingId;
      }

      id = R.id.pastDueMarkerValue;
      TextView pastDueMarkerValue = ViewBindings.findChildViewById(rootView, id);
      if (pastDueMarkerValue == null) {
        break missingId;
      }

      id = R.id.progressFill;
      View progressFill = ViewBindings.findChildViewById(rootView, id);
      if (progressFill == null) {
        break missingId;
      }

      id = R.id.progressGuideline;
      Guideline progressGuideline = ViewBindings.findChildViewById(rootView, id);
      if (progressGuideline == null) {
        break missingId;
      }

      id = R.id.progressSeekbar;
      // A SeekBar is required at this id; a plain View or ProgressBar under it fails the cast.
      SeekBar progressSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (progressSeekbar == null) {
        break missingId;
      }

      id = R.id.statementMarker;
      View statementMarker = ViewBindings.findChildViewById(rootView, id);
      if (statementMarker == null) {
        break missingId;
      }

      id = R.id.statementMarkerGuideline;
      Guideline statementMarkerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (statementMarkerGuideline == null) {
        break missingId;
      }

      id = R.id.statementMarkerTag;
      TextView statementMarkerTag = ViewBindings.findChildViewById(rootView, id);
      if (statementMarkerTag == null) {
        break missingId;
      }

      id = R.id.statementMarkerValue;
      TextView statementMarkerValue = ViewBindings.findChildViewById(rootView, id);
      if (statementMarkerValue == null) {
        break missingId;
      }

      id = R.id.todayMarker;
      View todayMarker = ViewBindings.findChildViewById(rootView, id);
      if (todayMarker == null) {
        break missingId;
      }

      id = R.id.todayMarkerGuideline;
      Guideline todayMarkerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (todayMarkerGuideline == null) {
        break missingId;
      }

      id = R.id.todayMarkerTag;
      TextView todayMarkerTag = ViewBindings.findChildViewById(rootView, id);
      if (todayMarkerTag == null) {
        break missingId;
      }

      id = R.id.todayMarkerValue;
      TextView todayMarkerValue = ViewBindings.findChildViewById(rootView, id);
      if (todayMarkerValue == null) {
        break missingId;
      }

      id = R.id.track;
      View track = ViewBindings.findChildViewById(rootView, id);
      if (track == null) {
        break missingId;
      }

      // The final cast means a root of any other class than ConstraintLayout throws
      // ClassCastException even when every child was found.
      return new PaymentSeekbarBinding((ConstraintLayout) rootView, boostOrClearMarker,
          boostOrClearMarkerGuideline, boostOrClearMarkerTag, boostOrClearMarkerValue, minMarkerTag,
          minOrOverlimitMarker, minOrOverlimitMarkerGuideline, minOrOverlimitMarkerValue,
          pastDueAndOverlimitMarker, pastDueAndOverlimitMarkerGuideline,
          pastDueAndOverlimitMarkerValue, pastDueMarker, pastDueMarkerGuideline,
          pastDueMarkerValue, progressFill, progressGuideline, progressSeekbar, statementMarker,
          statementMarkerGuideline, statementMarkerTag, statementMarkerValue, todayMarker,
          todayMarkerGuideline, todayMarkerTag, todayMarkerValue, track);
    }
    // getResourceName gives the full name of the failed id. For example, if statementMarkerTag
    // were absent, the message would end in id/statementMarkerTag.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so the failure surfaces wherever inflate or
    // bind was called unless it is caught there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
