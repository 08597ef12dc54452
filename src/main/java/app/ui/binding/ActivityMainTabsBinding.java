/*
 * Data-binding holder for the main tabbed activity layout, exposing the bottom navigation, icon,
 * progress bar, title text, toolbar and a plain view as final fields assigned once in the
 * constructor. Instances come only from the static inflate methods, which hand layout inflation to
 * ViewDataBinding; the one-argument form supplies the default binding component and delegates to
 * the two-argument form.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityMainTabsBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View view;

  protected ActivityMainTabsBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, @NonNull BottomNavigationView bottomNavigation,
      @NonNull FrameLayout frameLayout,
      @NonNull ImageView icon, @NonNull ProgressBar progressBar, @NonNull TextView titleText,
      @NonNull Toolbar toolbar, @NonNull View view) {
    // The base class receives the binding component, root view and localFieldCount before any of
    // the view fields below are assigned.
    super(bindingComponent, root, localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.icon = icon;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.view = view;
  }

  @NonNull
  public static ActivityMainTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned binding's root is
    // detached and the caller must add it to a view hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_tabs, null, false, component);
  }
}
