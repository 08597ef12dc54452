package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;
import androidx.fragment.app.FragmentContainerView;

import res.R;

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
   * Delegates to the four-argument overload with the component from g_2.d().
   */
  public static AbstractLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, g_2.d());
  }

  @Deprecated
  public static AbstractLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only while the screen layout produces this binding type.
    return (AbstractLayoutBinding) ViewDataBinding.v(inflater, R.layout.screen, root, attachToRoot, component);
  }
}
