/*
 * Data binding for the cashback interstitial screen, keeping three pairs of text views in step
 * with the cashback summary held by the view model. In each pair, one view gets a content
 * description built from a value and the next view shows that value. setViewModel, the observed
 * summary and invalidateAll each set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the lock and refreshes only the pairs whose mask they
 * touch.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toolbar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.uimodels.CashbackSummaryUIModel;
import uk.co.alviro.creditcard.ui.main.account_summary.cashback.CashbackInterstitialViewModel;

public class FragmentCashbackInterstitialBinding extends CashbackInterstitialBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views without binding expressions to slots 7 to 13 of the array built by
     * mapBindings. Slots 0 to 6 hold the root layout and the six tagged detail views.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 for a whole-summary change, 2 for a new view model, 4, 8 and 16 for single summary
     * properties, and 32 for a full refresh. The field is only read and written inside
     * synchronized (this).
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cashbackToolbar, 7);
        sparseIntArray.put(R.id.cashback_toolbar_title, 8);
        sparseIntArray.put(R.id.cashback_toolbar_title_info, 9);
        sparseIntArray.put(R.id.divider_earned_since_last_date, 10);
        sparseIntArray.put(R.id.divider_carried_over, 11);
        sparseIntArray.put(R.id.divider_below_total, 12);
        sparseIntArray.put(R.id.cashback_see_faqs, 13);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Only slot 0 is registered, by updateRegistration in executeBindings, so a change from
        // any other slot is ignored.
        if (i != 0) {
            return false;
        }
        return onChangeViewModelUiState((CashbackSummaryUIModel) obj, i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in every mask used by executeBindings, so this forces all three pairs to
            // refresh.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    public FragmentCashbackInterstitialBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private FragmentCashbackInterstitialBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 1, (MaterialTextView) objArr[13], (Toolbar) objArr[7], (MaterialTextView) objArr[8], (ImageView) objArr[9], (ConstraintLayout) objArr[0], (View) objArr[12], (View) objArr[11], (View) objArr[10], (MaterialTextView) objArr[3], (MaterialTextView) objArr[4], (MaterialTextView) objArr[1], (MaterialTextView) objArr[2], (MaterialTextView) objArr[5], (MaterialTextView) objArr[6]);
        // Set to all ones until invalidateAll replaces it with 32, so the first pass binds
        // everything.
        this.mDirtyFlags = -1L;
        this.contentLayout.setTag(null);
        this.firstDetailText.setTag(null);
        this.secondDetailText.setTag(null);
        this.thirdDetailText.setTag(null);
        this.fourthDetailText.setTag(null);
        this.fifthDetailText.setTag(null);
        this.sixthDetailText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        CashbackSummaryUIModel cashbackSummaryUIModel;
        String str;
        String str2;
        String str3;
        String str4;
        String str5;
        String str6;
        String string;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Clearing inside the lock lets changes that arrive during binding set fresh bits for
            // the next pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        CashbackInterstitialViewModel cashbackInterstitialViewModel = this.mViewModel;
        // 63 covers every bit, so the summary is fetched and re-registered whenever anything is
        // dirty.
        if ((63 & j) != 0) {
            if (cashbackInterstitialViewModel != null) {
                cashbackSummaryUIModel = cashbackInterstitialViewModel.getCashbackData();
            } else {
                cashbackSummaryUIModel = null;
            }
            // Registers the current summary, possibly null, in slot 0 so its change notifications
            // reach onFieldChange.
            updateRegistration(0, cashbackSummaryUIModel);
            // Mask 43 is 32+8+2+1: a full refresh, property 13, a new view model or a
            // whole-summary change. For example, property 13 sets bit 8, which passes this test
            // but fails 39 and 51. Only the carried-over pair is rebuilt.
            if ((j & 43) != 0) {
                if (cashbackSummaryUIModel != null) {
                    str3 = cashbackSummaryUIModel.getCarriedOver();
                } else {
                    str3 = null;
                }
                str4 = this.firstDetailText.getResources().getString(R.string.cashback_carried_over_from_last_month_title_content_description, str3);
            } else {
                str3 = null;
                str4 = null;
            }
            // Mask 39 is 32+4+2+1, so property 23 alone refreshes only the
            // earned-since-last-statement pair.
            if ((j & 39) != 0) {
                if (cashbackSummaryUIModel != null) {
                    str5 = cashbackSummaryUIModel.getEarnedSinceLastStatementDate();
                } else {
                    str5 = null;
                }
                str = this.thirdDetailText.getResources().getString(R.string.cashback_earned_since_last_statement_date_title_content_description, str5);
            } else {
                str5 = null;
                str = null;
            }
            // Mask 51 is 32+16+2+1, so property 84 alone refreshes only the total-cashback pair.
            if ((j & 51) != 0) {
                if (cashbackSummaryUIModel != null) {
                    str2 = cashbackSummaryUIModel.getTotalCashback();
                } else {
                    str2 = null;
                }
                string = this.fifthDetailText.getResources().getString(R.string.total_current_cashback_title_content_description, str2);
                str6 = str3;
            } else {
                str2 = null;
                string = null;
                str6 = str3;
            }
        } else {
            // With nothing dirty, every value stays null, and since each mask below is part of 63,
            // none of them matches and no view is touched.
            str = null;
            str2 = null;
            str4 = null;
            str6 = null;
            str5 = null;
            string = null;
        }
        if ((43 & j) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.firstDetailText.setContentDescription(str4);
            }
            TextViewBindingAdapter.setText(this.secondDetailText, str6);
        }
        if ((j & 39) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.thirdDetailText.setContentDescription(str);
            }
            TextViewBindingAdapter.setText(this.fourthDetailText, str5);
        }
        if ((j & 51) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.fifthDetailText.setContentDescription(string);
            }
            TextViewBindingAdapter.setText(this.sixthDetailText, str2);
        }
    }

    /**
     * Turns a property id from the observed summary into a dirty bit. Id 0, a whole-object change,
     * sets bit 1, which every pair's mask includes. Ids 23, 13 and 84 set bits 4, 8 and 16. Any
     * other id returns false, so no rebind is requested.
     */
    private boolean onChangeViewModelUiState(CashbackSummaryUIModel cashbackSummaryUIModel, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (i == 23) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (i == 13) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (i != 84) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
    }

    @Override // app.ui.binding.CashbackInterstitialBinding
    public void setViewModel(CashbackInterstitialViewModel cashbackInterstitialViewModel) {
        this.mViewModel = cashbackInterstitialViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (com.fd.accessplusecs.aqua.BR.viewModel == variableId) {
      setViewModel((CashbackInterstitialViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
