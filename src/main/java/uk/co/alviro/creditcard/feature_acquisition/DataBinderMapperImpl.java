/*
 * Resolves data-binding classes for ten layouts of this module. A static table maps each R.layout
 * id to a local index from 1 to 10. getDataBinder looks the id up, checks the root view's tag
 * against the exact "layout/<name>_0" string and constructs the matching binding. getLayoutId maps
 * such a tag string back to the layout id. Layouts outside the table yield null or 0, and
 * collectDependencies names three other mappers that data binding also consults for layouts
 * declared elsewhere.
 */
package uk.co.alviro.creditcard.feature_acquisition;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fd.accessplusecs.aqua.R;

import binding.ApplicationDetailsBinding;
import binding.ScreenBindingImpl;
import binding.BiometricsOfferBinding;
import binding.BoardingBindingImpl;
import binding.CardAcquisitionContentBinding;
import binding.ContentBindingImpl;
import binding.EligibilityAcceptedContentBinding;
import binding.EligibilitySuccessBinding;
import binding.ScrollContentBinding;
import binding.AbstractCardBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps R.layout ids to the local indices used as switch cases. SparseIntArray.get returns 0
     * for an absent key, so 0 stands for a layout this module does not bind. The capacity of 10
     * matches the ten entries put in the static block.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(10);

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 3 matches the three mappers added below.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new uk.co.alviro.creditcard.core.ui.DataBinderMapperImpl());
        arrayList.add(new uk.co.alviro.creditcard.gpay.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Turns the global layout id into a local index; any id not put in the static block gives
        // 0 and falls through to the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // The root tag is what tells which layout inflated the view, so an untagged view fails
            // with a RuntimeException before any case is tried.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only its own tag string and otherwise throws
            // IllegalArgumentException quoting the tag received. Example:
            // R.layout.fragment_build_better_credit gives index 9, so the view's tag must equal
            // "layout/fragment_build_better_credit_0" for a ContentBindingImpl to be returned.
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/content_application_details_0".equals(tag)) {
                        return new ApplicationDetailsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for content_application_details is invalid. Received: " + tag);
                case 2:
                    if ("layout/content_eligiblility_review_details_0".equals(tag)) {
                        return new ScreenBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for content_eligiblility_review_details is invalid. Received: " + tag);
                case 3:
                    if ("layout/content_eligiblility_success_0".equals(tag)) {
                        return new EligibilityAcceptedContentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for content_eligiblility_success is invalid. Received: " + tag);
                case 4:
                    if ("layout/fragment_add_to_google_wallet_0".equals(tag)) {
                        return new BiometricsOfferBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_add_to_google_wallet is invalid. Received: " + tag);
                case 5:
                    if ("layout/fragment_application_accepted_0".equals(tag)) {
                        return new CardAcquisitionContentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_application_accepted is invalid. Received: " + tag);
                case 6:
                    if ("layout/fragment_application_complex_refer_0".equals(tag)) {
                        return new ScrollContentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_application_complex_refer is invalid. Received: " + tag);
                case 7:
                    if ("layout/fragment_application_simple_decline_0".equals(tag)) {
                        return new AbstractCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_application_simple_decline is invalid. Received: " + tag);
                case 8:
                    if ("layout/fragment_boarding_declined_docs_required_0".equals(tag)) {
                        return new BoardingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_boarding_declined_docs_required is invalid. Received: " + tag);
                case 9:
                    if ("layout/fragment_build_better_credit_0".equals(tag)) {
                        return new ContentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_build_better_credit is invalid. Received: " + tag);
                case 10:
                    if ("layout/fragment_eligibility_accepted_0".equals(tag)) {
                        return new EligibilitySuccessBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_eligibility_accepted is invalid. Received: " + tag);
            }
        }
        // Null tells the caller this mapper has no binding for the layout.
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The view-array variant only checks that the first view carries a tag when the layout is
        // in the table. It returns null for every layout, so none of these ten layouts yields a
        // binding from several views. A null or empty array skips the check.
        if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    static {
        // Runs once at class load, before any lookup. Each index here must match the case number
        // in getDataBinder that builds that layout's binding, or a layout would get another
        // layout's tag check.
        layoutIds.put(R.layout.content_application_details, 1);
        layoutIds.put(R.layout.content_eligiblility_review_details, 2);
        layoutIds.put(R.layout.content_eligiblility_success, 3);
        layoutIds.put(R.layout.fragment_add_to_google_wallet, 4);
        layoutIds.put(R.layout.fragment_application_accepted, 5);
        layoutIds.put(R.layout.fragment_application_complex_refer, 6);
        layoutIds.put(R.layout.fragment_application_simple_decline, 7);
        layoutIds.put(R.layout.fragment_boarding_declined_docs_required, 8);
        layoutIds.put(R.layout.fragment_build_better_credit, 9);
        layoutIds.put(R.layout.fragment_eligibility_accepted, 10);
    }

  /** The layout id of a data-binding root tag, "layout/<name>_0"; 0 for a tag of another module. */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is treated like an unknown one.
    if (tag == null) {
      return 0;
    }
    // This is the inverse of the tag checks in getDataBinder: a tag maps back to its R.layout id,
    // which layoutIds then turns into the local index. Example:
    // "layout/content_eligiblility_success_0" returns R.layout.content_eligiblility_success, whose
    // index is 3. Only exact matches count; any other string, including one with a suffix other
    // than _0, reaches default.
    switch (tag) {
      case "layout/content_application_details_0":
        return com.fd.accessplusecs.aqua.R.layout.content_application_details;
      case "layout/content_eligiblility_review_details_0":
        return com.fd.accessplusecs.aqua.R.layout.content_eligiblility_review_details;
      case "layout/content_eligiblility_success_0":
        return com.fd.accessplusecs.aqua.R.layout.content_eligiblility_success;
      case "layout/fragment_add_to_google_wallet_0":
        return com.fd.accessplusecs.aqua.R.layout.fragment_add_to_google_wallet;
      case "layout/fragment_application_accepted_0":
        return com.fd.accessplusecs.aqua.R.layout.fragment_application_accepted;
      case "layout/fragment_application_complex_refer_0":
        return com.fd.accessplusecs.aqua.R.layout.fragment_application_complex_refer;
      case "layout/fragment_application_simple_decline_0":
        return com.fd.accessplusecs.aqua.R.layout.fragment_application_simple_decline;
      case "layout/fragment_boarding_declined_docs_required_0":
        return com.fd.accessplusecs.aqua.R.layout.fragment_boarding_declined_docs_required;
      case "layout/fragment_build_better_credit_0":
        return com.fd.accessplusecs.aqua.R.layout.fragment_build_better_credit;
      case "layout/fragment_eligibility_accepted_0":
        return com.fd.accessplusecs.aqua.R.layout.fragment_eligibility_accepted;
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
