/*
 * Declares the data-binding class for the fragment_build_better_credit layout and its four public
 * views: submit, cancel, title and body. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, which builds the concrete binding; ContentBindingImpl calls the
 * constructor with all sixteen views, of which only four are stored.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import com.fd.accessplusecs.aqua.R;

public abstract class ContentBinding extends ViewDataBinding {
  public final MaterialButton submitButton;

  public final MaterialButton cancelButton;

  public final MaterialTextView titleText;

  public final TextView bodyText;

  /**
   * _localFieldCount goes straight to ViewDataBinding; ContentBindingImpl passes 0.
   */
  protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, MaterialButton cancelButton,
      ConstraintLayout contentLayout, ImageView iconView, TextView statusText,
      TextView messageText, MaterialTextView retryButton, TextView loadingText,
      TextView errorText, TextView supportText, TextView noteText,
      MaterialTextView subtitle, MaterialTextView titleText, TextView bodyText,
      MaterialTextView footerText, View footerDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }

  public static ContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers without their own component can use
    // this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_build_better_credit, root, attachToRoot, component);
  }

}
