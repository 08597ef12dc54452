/*
 * Declares the data-binding base for a selectable card layout: it holds the card, its action text
 * and content layout, and leaves setSelected() abstract, so a concrete subclass decides how the
 * selected flag reaches the views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class SelectableCardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialTextView actionText;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Protected so a subclass implementing setSelected() can keep and read the flag here.
   */
  protected boolean mSelected;

  protected SelectableCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, MaterialTextView actionText, Guideline endGuideline,
      Guideline startGuideline, ConstraintLayout contentLayout) {
    // _localFieldCount goes straight to ViewDataBinding and sets how many observable fields a
    // subclass can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.actionText = actionText;
    this.contentLayout = contentLayout;
  }

  public abstract void setSelected(boolean selected);
}
