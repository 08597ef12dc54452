/*
 * Finds the data-binding class for a layout of this module, and this module lists none. Its layout
 * table is empty, so both lookups end in null. Its real work is naming the two dependency mappers
 * that the framework also consults for layouts it does not know.
 */
package uk.co.alviro.creditcard.feature_inbox;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Nothing is ever put here, so get(layoutId) returns SparseIntArray's default of 0 for every id.
   */
  private static final android.util.SparseIntArray layoutIds = new android.util.SparseIntArray(0);

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // Builds a new list on each call, holding the base adapters mapper and then the core UI
    // mapper.
    ArrayList<androidx.databinding.DataBinderMapper> localDataBinderMappers = new ArrayList<androidx.databinding.DataBinderMapper>(2);
    localDataBinderMappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    localDataBinderMappers.add(new uk.co.alviro.creditcard.core.ui.DataBinderMapperImpl());
    return localDataBinderMappers;
  }

  @Override
  public ViewDataBinding getDataBinder(final androidx.databinding.DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A result of 0 means the layout is not one of this module's. With the table empty that is
    // every case, so the tag check is skipped and null is returned.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(final androidx.databinding.DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This is checked first, so views[0] is never read from a null or empty array.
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
    return null;
  }

  /** This module lists no tagged layouts, so no tag names one of them. */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /** This module has no field ids of its own; the app mapper names them. */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
