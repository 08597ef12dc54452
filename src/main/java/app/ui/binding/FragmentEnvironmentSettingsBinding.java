/*
 * Binds the environment settings layout: inflate creates the layout, and bind checks in a fixed
 * order that env_set_current_label, env_set_current_value, each of the five environment menu items
 * and env_set_separator exist before building the binding. The current value text and the five
 * menu items are exposed as fields for the screen to wire up. A missing id stops construction with
 * an exception naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

import uk.co.alviro.creditcard.ui.widgets.MenuItemButtonSingleLine;

public final class FragmentEnvironmentSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final TextView currentValue;

  public final MenuItemButtonSingleLine customItem;

  public final MenuItemButtonSingleLine devItem;

  public final MenuItemButtonSingleLine mockItem;

  public final MenuItemButtonSingleLine prodItem;

  public final MenuItemButtonSingleLine uatItem;

  private FragmentEnvironmentSettingsBinding(ConstraintLayout rootView,
      TextView currentLabel, TextView currentValue,
      MenuItemButtonSingleLine customItem, MenuItemButtonSingleLine devItem,
      MenuItemButtonSingleLine mockItem, MenuItemButtonSingleLine prodItem,
      MenuItemButtonSingleLine uatItem, View separator) {
    this.rootView = rootView;
    this.currentValue = currentValue;
    this.customItem = customItem;
    this.devItem = devItem;
    this.mockItem = mockItem;
    this.prodItem = prodItem;
    this.uatItem = uatItem;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentEnvironmentSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards with addView, so bind always receives the layout
    // root and never the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_environment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is checked in the order below, so the error reports the first gap. For example, with
   * both dev and uat absent, id holds env_set_item_dev when the block is left, and the message
   * names that entry.
   */
  public static FragmentEnvironmentSettingsBinding bind(View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.env_set_current_label;
      TextView currentLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentLabel == null) {
        break missingId;
      }

      id = R.id.env_set_current_value;
      TextView currentValue = ViewBindings.findChildViewById(rootView, id);
      if (currentValue == null) {
        break missingId;
      }

      id = R.id.env_set_item_custom;
      // The lookup result is cast to the declared type, so a view with this id but a class other
      // than MenuItemButtonSingleLine fails here with a class cast error instead of the missing-id
      // message.
      MenuItemButtonSingleLine customItem = ViewBindings.findChildViewById(rootView, id);
      if (customItem == null) {
        break missingId;
      }

      id = R.id.env_set_item_dev;
      MenuItemButtonSingleLine devItem = ViewBindings.findChildViewById(rootView, id);
      if (devItem == null) {
        break missingId;
      }

      id = R.id.env_set_item_mock;
      MenuItemButtonSingleLine mockItem = ViewBindings.findChildViewById(rootView, id);
      if (mockItem == null) {
        break missingId;
      }

      id = R.id.env_set_item_prod;
      MenuItemButtonSingleLine prodItem = ViewBindings.findChildViewById(rootView, id);
      if (prodItem == null) {
        break missingId;
      }

      id = R.id.env_set_item_uat;
      MenuItemButtonSingleLine uatItem = ViewBindings.findChildViewById(rootView, id);
      if (uatItem == null) {
        break missingId;
      }

      id = R.id.env_set_separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root is cast only after all eight children were found.
      return new FragmentEnvironmentSettingsBinding((ConstraintLayout) rootView, currentLabel,
          currentValue, customItem, devItem, mockItem, prodItem, uatItem, separator);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which is
    // appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
