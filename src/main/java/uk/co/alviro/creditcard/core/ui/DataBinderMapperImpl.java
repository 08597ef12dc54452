/*
 * Resolves this module's data-binding layouts to their binding classes, and card_art_view is the
 * only one registered. A layout id is first turned into a small internal index through layoutIds,
 * then the root view's tag is checked before a CardArtViewBinding is built. Layouts it does not
 * know yield null or 0. collectDependencies points the data-binding runtime at the base adapters
 * mapper for other lookups.
 */
package uk.co.alviro.creditcard.core.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import com.fd.accessplusecs.aqua.R;

import databinding.CardArtViewBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the internal index used by getDataBinder.
    private static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        // Index 1, not 0, because SparseIntArray.get returns 0 for a missing key, and the lookups
        // treat 0 as not in this module.
        layoutIds.put(R.layout.card_art_view, 1);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unregistered layout id gives 0, which skips the tag check and returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    // Only the exact tag layout/card_art_view_0 passes; a view of a known layout
                    // with any other tag throws instead of returning null.
                    if ("layout/card_art_view_0".equals(tag)) {
                        // Wraps the single root view in an array to reuse the multi-view
                        // constructor.
                        return new CardArtViewBinding(bindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for card_art_view is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty arrays return null before any lookup, so views[0] below is read only when
        // an element exists.
        if (views != null) {
            if (views.length == 0) {
                return null;
            }
            int localizedLayoutId = layoutIds.get(layoutId);
            if (localizedLayoutId > 0) {
                // Only the first view's tag is checked, while the whole array goes to the binding.
                View view = views[0];
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                switch (localizedLayoutId) {
                    case 1:
                        if ("layout/card_art_view_0".equals(tag)) {
                            return new CardArtViewBinding(bindingComponent, views);
                        }
                        throw new IllegalArgumentException("The tag for card_art_view is invalid. Received: " + tag);
                }
            }
            return null;
        }
        return null;
    }

  /** The layout id of a data-binding root tag, "layout/<name>_0"; 0 for a tag of another module. */
  @Override
  public int getLayoutId(String tag) {
    // Guards the switch, since switching on a null String throws NullPointerException.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/card_art_view_0":
        return com.fd.accessplusecs.aqua.R.layout.card_art_view;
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
