/*
 * Base binding type for the unauthenticated chat bottom sheet layout. It exposes the logo image
 * and title text views. Its static inflate methods hand that layout to
 * ViewDataBinding.inflateInternal and cast the result. A concrete binding passes the mapped views
 * up through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentContainerView;

import com.fd.accessplusecs.aqua.R;

@SuppressWarnings("unchecked")
public abstract class AbstractLayoutBinding extends ViewDataBinding {
  public final ImageView logoImage;

  public final TextView titleText;

  protected AbstractLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView container, Toolbar toolbar, ImageView logoImage, View divider,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.titleText = titleText;
  }

  /**
   * Delegates to the four-argument overload with the component from DataBindingUtil.getDefaultComponent().
   */
  public static AbstractLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbstractLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast assumes the binding built for this layout is an AbstractLayoutBinding; any other
    // type throws ClassCastException here.
    return (AbstractLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.unauthenticated_chat_bottom_sheet_fragment, root, attachToRoot, component);
  }
}
