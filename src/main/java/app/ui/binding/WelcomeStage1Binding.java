/*
 * Abstract data binding base for the fragment_welcome_stage1 layout. It holds typed references to
 * the primary button, logo and other image, content layout, tab layout, pager and divider, all
 * passed in by a subclass constructor. inflate goes through ViewDataBinding.inflateInternal, which
 * inflates the layout and returns the binding made for it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.tabs.TabLayout;

import uk.co.alviro.creditcard.ui.widgets.NonSwipeViewPager;
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

public abstract class WelcomeStage1Binding extends ViewDataBinding {
  public final ButtonPrimary primaryButton;

  public final ImageView logoImage;

  public final ConstraintLayout contentLayout;

  public final ImageView imageView;

  public final TabLayout tabLayout;

  public final View divider;

  /**
   * The app's NonSwipeViewPager. This class only holds the reference and does not set it up.
   */
  public final NonSwipeViewPager viewPager;

  /** Covers the page while a submit runs; the same view as divider (view_welcome_touch_interceptor). */
  public final View loadingView;

  /**
   * Protected, so only a subclass calls it, passing views it has already found.
   */
  protected WelcomeStage1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonPrimary primaryButton, Guideline guideline, ImageView logoImage,
      ConstraintLayout contentLayout, ImageView imageView, TabLayout tabLayout, View divider,
      NonSwipeViewPager viewPager) {
    // _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.logoImage = logoImage;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.tabLayout = tabLayout;
    this.divider = divider;
    this.viewPager = viewPager;
    this.loadingView = divider;
  }

  /**
   * Uses the component returned by DataBindingUtil.getDefaultComponent(). When attachToRoot is true, root must be non-null for
   * the view to be attached.
   */
  public static WelcomeStage1Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WelcomeStage1Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Deprecated overload. inflateInternal inflates fragment_welcome_stage1 with the given
    // component, and its generic result is returned as this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_welcome_stage1, root, attachToRoot, component);
  }
}
