/*
 * Data-binding mapper for a module with no bound layouts of its own. Its layout table is empty, so
 * both getDataBinder overloads always return null. Its real work is collectDependencies, which
 * gives the framework four further mappers: base adapters, core UI, gpay and psd2_spend_auth.
 * Those mappers let the layouts of those modules still be resolved.
 */
package uk.co.alviro.creditcard.bip;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty, so get returns the default 0 for every id and the tag checks below never run.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.core.ui.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.gpay.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.psd2_spend_auth.DataBinderMapperImpl());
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
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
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
