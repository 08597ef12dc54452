/*
 * Maps this module's two data-binding layouts to their binding classes. A static table turns each
 * layout resource id into a local index, 1 or 2. getDataBinder looks up that index, checks that
 * the root view's tag names the same layout, and builds the matching binding. getLayoutId goes the
 * other way, from a tag to a layout id. Ids and tags that are not in the table give null or 0.
 */
package uk.co.alviro.creditcard.psd2_spend_auth;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.jaltarix.binding.JaltaRixBindingImpl;
import app.jaltarix.binding.JaltaRixDetailsBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Capacity 2 covers the two entries the static block adds. Local indexes start at 1 because get
   * returns 0 for a key that is absent.
   */
  private static final android.util.SparseIntArray layoutIds = new android.util.SparseIntArray(2);

  // Maps each layout resource id to the index of its binding class
  static {
    layoutIds.put(JaltaRixLayoutIds.fragmentPsd2Decide, 1);
    layoutIds.put(JaltaRixLayoutIds.fragmentPsd2TransactionVerificationOutcome, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> localDataBinderMappers = new ArrayList<DataBinderMapper>(2);
    localDataBinderMappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    localDataBinderMappers.add(new uk.co.alviro.creditcard.core.ui.DataBinderMapperImpl());
    return localDataBinderMappers;
  }

  @Override
  public ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // A result of 0 means the id is not one of the two layouts of this module, so the method skips
    // to returning null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, a view inflated from fragment_psd2_decide carries the tag
      // "layout/fragment_psd2_decide_0". Its id maps to 1, the tag matches, and a
      // JaltaRixBindingImpl is built.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/fragment_psd2_decide_0".equals(tag)) {
            return new JaltaRixBindingImpl(bindingComponent, view);
          }
          // A known layout with the wrong tag throws instead of returning null, so a mismatched
          // view never gets a binding of the wrong class.
          throw new IllegalArgumentException("The tag for fragment_psd2_decide is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_psd2_transaction_verification_outcome_0".equals(tag)) {
            return new JaltaRixDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_psd2_transaction_verification_outcome is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids that are not in the table, because each case above either returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // The array form never builds a binding, even for this module's layouts; it only checks the
    // tag of the first view.
    return null;
  }

  /** The layout id of a data-binding root tag, "layout/<name>_0"; 0 for a tag of another module. */
  @Override
  public int getLayoutId(String tag) {
    // Null is handled first because a switch on a null String throws NullPointerException.
    if (tag == null) {
      return 0;
    }
    // These strings must match the ones tested in getDataBinder, or the two lookups will disagree
    // about the same layout.
    switch (tag) {
      case "layout/fragment_psd2_decide_0":
        return com.fd.accessplusecs.aqua.R.layout.fragment_psd2_decide;
      case "layout/fragment_psd2_transaction_verification_outcome_0":
        return com.fd.accessplusecs.aqua.R.layout.fragment_psd2_transaction_verification_outcome;
      default:
        return 0;
    }
  }

  /** This module has no field ids of its own; the app mapper names them. */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
