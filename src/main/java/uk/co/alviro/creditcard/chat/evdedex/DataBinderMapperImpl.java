/*
 * Data-binding mapper for one layout, the unauthenticated chat bottom sheet. A static table maps
 * that layout's resource id to the local code 1. getDataBinder looks the id up, requires the root
 * view's tag to be the expected tag for that layout, and then builds a ScreenBindingImpl.
 * getLayoutId maps a tag back to the resource id. collectDependencies adds the base-adapter and
 * core UI mappers for layouts this module does not bind.
 */
package uk.co.alviro.creditcard.chat.evdedex;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ScreenBindingImpl;
import uk.co.alviro.creditcard.bip.LayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not this module's.
   */
  private static final int LAYOUT_UNAUTHENTICATEDCHATBOTTOMSHEET = 1;

  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(LayoutIds.layoutUnauthenticatedChatBottomSheet, LAYOUT_UNAUTHENTICATEDCHATBOTTOMSHEET);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.core.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_UNAUTHENTICATEDCHATBOTTOMSHEET: {
          // Only this exact tag is accepted; a root with any other non-null tag throws instead of
          // returning null.
          if ("layout/unauthenticated_chat_bottom_sheet_fragment_0".equals(tag)) {
            return new ScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unauthenticated_chat_bottom_sheet_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, so another mapper must handle it.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For this module's layout the tag is checked, but this overload still creates no binding and
    // returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /** The layout id of a data-binding root tag, "layout/<name>_0"; 0 for a tag of another module. */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/unauthenticated_chat_bottom_sheet_fragment_0":
        return com.fd.accessplusecs.aqua.R.layout.unauthenticated_chat_bottom_sheet_fragment;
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
