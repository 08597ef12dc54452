/*
 * Keeps an account summary screen in step with its view model through data binding. A bit set of
 * dirty flags records which inputs changed, and executeBindings turns those bits into reads of the
 * view model's account details, transactions, carousel banner and pull-to-refresh models and
 * writes to the matching views. Each of those four models is registered as an observable under a
 * local field id, and onFieldChange maps its property notifications to flag bits; setViewModel and
 * invalidateAll set further bits and request a rebind. An included header layout is held as a
 * nested binding whose invalidation, pending state, lifecycle owner and execution follow this
 * binding's. Flags change under the instance lock, while executeBindings works on a local
 * snapshot.
 */
package app.ui.binding;

import app.ui.adapters.ViewBindings;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.textview.MaterialTextView;

import uk.co.alviro.creditcard.core.ui.widgets.cardart.CardArtView;
import uk.co.alviro.creditcard.ui.main.account_summary.AccountSummaryViewModel;
import uk.co.alviro.creditcard.ui.main.account_summary.model.AccountDetailsUIModel;
import uk.co.alviro.creditcard.ui.main.account_summary.model.CarouselBannerUIModel;
import uk.co.alviro.creditcard.ui.main.account_summary.model.PullRefreshUIModel;
import uk.co.alviro.creditcard.ui.main.account_summary.model.TransactionsUIModel;
import uk.co.alviro.creditcard.ui.widgets.PayBannerView;
import uk.co.alviro.creditcard.ui.widgets.SmoothSwipeRefreshLayout;
import uk.co.alviro.creditcard.ui.widgets.carousel.CarouselView;

public class FragmentAccountSummaryBindingImpl extends FragmentAccountSummaryBinding {

    /**
     * Describes the single included layout: it sits inside binding slot 1 and its binding lands in
     * slot 14.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps ids of views that carry no binding expressions to slots 15 to 22, so mapBindings can
     * still find them.
     */
    private static final SparseIntArray viewIds;
    // variables
    private long mDirtyFlags = -1L;

    static {
        // 23 slots: 0 to 13 are tagged views with bindings, 14 is the included layout and 15 to 22
        // are the plain id views below.
        includes = new ViewDataBinding.IncludedLayouts(23);
        includes.setIncludes(
                1,
                new String[]{"layout_failure_error_banners"},
                new int[]{14},
                new int[]{R.layout.layout_failure_error_banners}
        );
        viewIds = new SparseIntArray();
        viewIds.put(R.id.accountSummaryToolbar, 15);
        viewIds.put(R.id.cardArt, 16);
        viewIds.put(R.id.guideline30, 17);
        viewIds.put(R.id.guideline70, 18);
        viewIds.put(R.id.balanceTooltip, 19);
        viewIds.put(R.id.divider, 20);
        viewIds.put(R.id.topBarrier, 21);
        viewIds.put(R.id.container, 22);
    }

    public FragmentAccountSummaryBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree once and fills the 23-slot array that the private
        // constructor unpacks.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 23, includes, viewIds));
    }

    private FragmentAccountSummaryBindingImpl(
            DataBindingComponent bindingComponent, // Binding component
            View view, // Root view
            Object[] bindings // All view bindings
    ) {
        // The 5 matches local field ids 0 to 4 used by onFieldChange and updateRegistration.
        super(
                bindingComponent, // Binding component
                view, // Root view
                5, // Number of observed fields in this binding
                (MotionLayout) bindings[1],
                (Toolbar) bindings[15], // accountSummaryToolbar
                (MaterialTextView) bindings[6],
                (MaterialTextView) bindings[4],
                (MaterialTextView) bindings[5],
                (ProgressBar) bindings[7],
                (MaterialTextView) bindings[3],
                (ImageView) bindings[19], // balanceTooltip
                (CardArtView) bindings[16], // cardArt
                (CarouselView) bindings[10],
                (NestedScrollView) bindings[22], // container
                (MaterialTextView) bindings[8],
                (View) bindings[20], // divider
                (Guideline) bindings[17], // guideline30
                (Guideline) bindings[18], // guideline70
                (SelectableCardBinding) bindings[14], // layout_failure_error_banners
                (PayBannerView) bindings[9],
                (RecyclerView) bindings[11],
                (MaterialTextView) bindings[2],
                (MaterialTextView) bindings[12],
                (SmoothSwipeRefreshLayout) bindings[0],
                (MaterialTextView) bindings[13],
                (Barrier) bindings[21] // topBarrier
        );

        // Clears the layout tags that mapBindings used to locate each bound view; the included
        // header is registered as a child binding instead.
        motionLayout.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        balanceText.setTag(null);
        progressBar.setTag(null);
        dueDateText.setTag(null);
        carouselView.setTag(null);
        paymentText.setTag(null);
        setContainedBinding(headerView);
        payBannerView.setTag(null);
        recyclerView.setTag(null);
        minPaymentText.setTag(null);
        statusText.setTag(null);
        swipeRefreshLayout.setTag(null);
        footerText.setTag(null);

        // setRootTag links this binding to the root view, and invalidateAll schedules the first
        // full bind.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Local field ids follow updateRegistration: 0 account details, 1 the included header binding,
     * 2 transactions, 3 carousel banner, 4 pull refresh. Each handler sets one flag bit per
     * watched property and returns true so the base class schedules a rebind. An unknown id or
     * property returns false, and nothing is re-read.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAccountDetails((AccountDetailsUIModel) object, fieldId);
            case 1:
                return onChangeIncludedBanners((SelectableCardBinding) object, fieldId);
            case 2:
                return onChangeTransactions((TransactionsUIModel) object, fieldId);
            case 3:
                return onChangeCarouselBanner((CarouselBannerUIModel) object, fieldId);
            case 4:
                return onChangePullRefresh((PullRefreshUIModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 is the whole-object notification and sets 0x1, which is in every account details
     * mask; the others set single bits. For example, field id 4 sets 0x80, which only 0x1ffffd,
     * 0x1007e5 and 0x1000a1 contain, so just the available amount and its description are
     * refreshed.
     */
    private boolean onChangeAccountDetails(AccountDetailsUIModel accountDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 4) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Whole-object changes set 0x8. Field 31 sets 0x4000, which only the carousel visibility mask
     * 0x104028 tests. Field 28 sets 0x8000 for the header's selected state under 0x108028.
     */
    private boolean onChangeCarouselBanner(CarouselBannerUIModel carouselBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 31) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 28) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Fields 60, 70, 27 and 26 set 0x10000 to 0x80000. These drive refreshing state, error enabled
     * state, error text and error colour under masks 0x110030, 0x120030, 0x140030 and 0x180030.
     */
    private boolean onChangePullRefresh(PullRefreshUIModel pullRefresh, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 60) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        } else if (fieldId == 70) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        } else if (fieldId == 27) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        } else if (fieldId == 26) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only a whole-object change of the included header counts. It sets 0x2, which no mask in
     * executeBindings tests, since the header rebinds through executeBindingsOn on every pass.
     */
    private boolean onChangeIncludedBanners(SelectableCardBinding includedBanners, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Whole-object changes set 0x4. Fields 33, 72, 69 and 24 set 0x400 to 0x2000, which in turn
     * gate list visibility (and the pay banner), the status text, the footer's enabled state and
     * the footer text.
     */
    private boolean onChangeTransactions(TransactionsUIModel transactions, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 33) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 72) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 69) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 24) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the same owner to the included header, so the nested binding observes with this
     * screen's owner.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Copies and clears the flags under the lock, so changes arriving while binding set fresh bits
     * for the next pass rather than being lost. Bits 0x200000 and 0x400000 are only ever set on
     * the local copy, to record whether the account details are in error.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AccountSummaryViewModel viewModel = this.mViewModel;
        String availableDescription;
        String balance;
        int availablePercentage;
        boolean carouselBannerError;
        int pullRefreshTextRes;
        boolean emptyTextShown;
        boolean transactionsUpdated;
        boolean refreshing;
        boolean pullRefreshTextEnabled;
        boolean carouselHidden;
        boolean transactionsHidden;
        int transactionsTextRes;
        boolean accountDetailsError;
        String creditLimitText;
        String balanceDescription;
        String available;
        TransactionsUIModel transactions;
        int pullRefreshTextColorRes;

        // 0x1ffffd is every input bit except 0x2, so a change confined to the included header
        // skips all model reads and only rebinds the header at the end.
        if ((dirtyFlags & 0x1ffffdL) != 0L) {
            // Account details are read when their own bits, the view model bit or a transactions
            // bit changes, since the error flag also feeds the pay banner.
            if ((dirtyFlags & 0x1007e5L) != 0L) {
                AccountDetailsUIModel accountDetails;
                if (viewModel != null) {
                    // read viewModel.accountDetails
                    accountDetails = viewModel.getAccountDetails();
                } else {
                    accountDetails = null;
                }
                // Registers the current account details under local field 0, replacing any earlier
                // object, so later property changes reach onChangeAccountDetails; a null model
                // leaves nothing registered.
                updateRegistration(0, accountDetails);

                if ((dirtyFlags & 0x1000a1L) != 0L) {
                    if (accountDetails != null) {
                        available = accountDetails.getAvailableToSpend();
                    } else {
                        available = null;
                    }
                    // Formatted from the available amount and later set as the subtitle's content
                    // description.
                    availableDescription = subtitleText.getResources().getString(R.string.label_available_description, available);
                } else {
                    availableDescription = null;
                    available = null;
                }
                // 0x100425 covers accountDetails, transactions, its hide-transactions property and
                // viewModel, the inputs behind the pay banner's visibility.
                long accountDetailsErrorFlags = dirtyFlags & 0x100425L;
                // Worked case: with accountDetails null the error flag is false and 0x200000 is
                // added, so the pay banner later falls back to the transactions hide flag.
                if (accountDetailsErrorFlags != 0L) {
                    if (accountDetails != null) {
                        // read viewModel.accountDetails.isError
                        accountDetailsError = accountDetails.isError();
                    } else {
                        accountDetailsError = false;
                    }
                    if (accountDetailsErrorFlags != 0L) {
                        if (accountDetailsError) {
                            dirtyFlags |= 0x400000L;
                        } else {
                            dirtyFlags |= 0x200000L;
                        }
                    }
                } else {
                    accountDetailsError = false;
                }
                if ((dirtyFlags & 0x100061L) != 0L) {
                    if (accountDetails != null) {
                        balance = accountDetails.getCurrentBalance();
                    } else {
                        balance = null;
                    }
                    balanceDescription = dueDateText.getResources().getString(R.string.label_balance_description, balance);
                } else {
                    balanceDescription = null;
                    balance = null;
                }
                if ((dirtyFlags & 0x100221L) != 0L) {
                    String creditLimit = accountDetails != null ? accountDetails.getCreditLimit() : null;
                    // Formats the credit limit into its resource string for paymentText; a null
                    // model passes null as the argument.
                    creditLimitText = String.format(paymentText.getResources().getString(R.string.label_credit_limit), creditLimit);
                } else {
                    creditLimitText = null;
                }
                // Falls back to 0 when the model is null or its bits are clean; the progress bar
                // only takes the value when 0x100121 is dirty.
                availablePercentage = (dirtyFlags & 0x100121L) != 0L && accountDetails != null ? accountDetails.getBalancePercentage() : 0;
            } else {
                // Java needs every local assigned before use. Each view write is guarded by a mask
                // contained in 0x1007e5, so these defaults are never applied.
                availablePercentage = 0;
                accountDetailsError = false;
                balanceDescription = null;
                availableDescription = null;
                creditLimitText = null;
                balance = null;
                available = null;
            }
            // 0x103c24 joins the transactions bits with the view model and invalidate bits. Each
            // getter below is read only when its own mask is dirty and the model is non-null;
            // otherwise it defaults to 0 or false.
            if ((dirtyFlags & 0x103c24L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.transactions
                    transactions = viewModel.getTransactions();
                } else {
                    transactions = null;
                }
                // Registration under local field 2 routes transaction property changes to
                // onChangeTransactions.
                updateRegistration(2, transactions);

                if ((dirtyFlags & 0x102024L) != 0L && transactions != null) {
                    transactionsTextRes = transactions.getEmptyTextId();
                } else {
                    transactionsTextRes = 0;
                }
                if ((dirtyFlags & 0x100424L) != 0L && transactions != null) {
                    transactionsHidden = transactions.getHideTransactions();
                } else {
                    transactionsHidden = false;
                }
                if ((dirtyFlags & 0x101024L) != 0L && transactions != null) {
                    emptyTextShown = transactions.getShowEmptyText();
                } else {
                    emptyTextShown = false;
                }
                if ((dirtyFlags & 0x100824L) != 0L && transactions != null) {
                    transactionsUpdated = transactions.isLoaded();
                } else {
                    transactionsUpdated = false;
                }
            } else {
                transactionsTextRes = 0;
                transactionsHidden = false;
                emptyTextShown = false;
                transactionsUpdated = false;
                transactions = null;
            }
            // 0x10c028 is the carousel bits 0x8, 0x4000 and 0x8000 plus the view model and
            // invalidate bits.
            if ((dirtyFlags & 0x10c028L) != 0L) {
                CarouselBannerUIModel carouselBanner;
                if (viewModel != null) {
                    // read viewModel.carouselBanner
                    carouselBanner = viewModel.getCarouselBanner();
                } else {
                    carouselBanner = null;
                }
                updateRegistration(3, carouselBanner);

                if ((dirtyFlags & 0x104028L) != 0L && carouselBanner != null) {
                    carouselHidden = carouselBanner.getHideCarousel();
                } else {
                    carouselHidden = false;
                }
                // This error flag becomes the included header's selected state.
                carouselBannerError = (dirtyFlags & 0x108028L) != 0L && carouselBanner != null ? carouselBanner.isError() : false;
            } else {
                carouselBannerError = false;
                carouselHidden = false;
            }
            // 0x1f0030 covers the four pull-refresh property bits with the object, view model and
            // invalidate bits.
            if ((dirtyFlags & 0x1f0030L) != 0L) {
                PullRefreshUIModel pullRefresh;
                if (viewModel != null) {
                    // read viewModel.pullRefresh
                    pullRefresh = viewModel.getPullRefresh();
                } else {
                    pullRefresh = null;
                }
                updateRegistration(4, pullRefresh);

                // A null model gives not refreshing, disabled error text, and resource ids of 0.
                refreshing = (dirtyFlags & 0x110030L) != 0L && pullRefresh != null ? pullRefresh.getRefreshing() : false;
                pullRefreshTextEnabled = (dirtyFlags & 0x120030L) != 0L && pullRefresh != null ? pullRefresh.getShowError() : false;
                pullRefreshTextRes = (dirtyFlags & 0x140030L) != 0L && pullRefresh != null ? pullRefresh.getErrorTextId() : 0;
                if ((dirtyFlags & 0x180030L) != 0L && pullRefresh != null) {
                    pullRefreshTextColorRes = pullRefresh.getErrorTextColor();
                } else {
                    pullRefreshTextColorRes = 0;
                }
            } else {
                pullRefreshTextColorRes = 0;
                pullRefreshTextEnabled = false;
                pullRefreshTextRes = 0;
                refreshing = false;
            }
        } else {
            // Reached when only the header bit 0x2 is set, or no bit is.
            pullRefreshTextColorRes = 0;
            pullRefreshTextEnabled = false;
            availablePercentage = 0;
            available = null;
            availableDescription = null;
            carouselBannerError = false;
            transactionsHidden = false;
            balanceDescription = null;
            carouselHidden = false;
            balance = null;
            creditLimitText = null;
            accountDetailsError = false;
            transactionsTextRes = 0;
            transactions = null;
            refreshing = false;
            pullRefreshTextRes = 0;
            emptyTextShown = false;
            transactionsUpdated = false;
        }

        // The transactions flag is only read while the account details are not in error
        boolean payBannerHidden;
        // Set only by the error check above. When only 0x1 is dirty, 0x103c24 misses it, so
        // transactions is still null here and is read and registered again.
        if ((dirtyFlags & 0x200000L) != 0L) {
            if (viewModel != null) {
                transactions = viewModel.getTransactions();
            }
            updateRegistration(2, transactions);
            if (transactions != null) {
                payBannerHidden = transactions.getHideTransactions();
            } else {
                payBannerHidden = false;
            }
        } else {
            payBannerHidden = false;
        }
        // Same mask as the error check; when it is clean the value is discarded and the banner is
        // left untouched below.
        long payBannerFlags = dirtyFlags & 0x100425L;
        if (payBannerFlags != 0L) {
            // Worked cases: error true gives hidden, error false with hideTransactions true gives
            // hidden, and both false leaves the banner shown.
            if (accountDetailsError) {
                payBannerHidden = true;
            }
        } else {
            payBannerHidden = false;
        }

        if ((dirtyFlags & 0x1000a1L) != 0L) {
            TextViewBindingAdapter.setText(titleText, available);
            // setContentDescription exists from API level 4, hence the guard.
            if (getBuildSdkInt() >= 4) {
                subtitleText.setContentDescription(availableDescription);
            }
        }
        if ((dirtyFlags & 0x100061L) != 0L) {
            TextViewBindingAdapter.setText(balanceText, balance);
            if (getBuildSdkInt() >= 4) {
                dueDateText.setContentDescription(balanceDescription);
            }
        }
        if ((dirtyFlags & 0x100121L) != 0L) {
            progressBar.setProgress(availablePercentage);
        }
        // Each write below runs only when its own mask is dirty, so unchanged views are not
        // touched.
        if ((dirtyFlags & 0x104028L) != 0L) {
            ViewBindings.setGoneWhen(carouselView, carouselHidden);
        }
        if ((dirtyFlags & 0x100221L) != 0L) {
            TextViewBindingAdapter.setText(paymentText, creditLimitText);
        }
        if ((dirtyFlags & 0x108028L) != 0L) {
            headerView.setSelected(carouselBannerError);
        }
        // Applies the value resolved from the error flag and, when not in error, the transactions
        // hide flag.
        if (payBannerFlags != 0L) {
            ViewBindings.setGoneWhen(payBannerView, payBannerHidden);
        }
        if ((dirtyFlags & 0x100424L) != 0L) {
            // The transaction list is gone while the transactions model hides it.
            ViewBindings.setGoneWhen(recyclerView, transactionsHidden);
        }
        // minPaymentText shows the pull-refresh error state: enabled state, text resource and
        // colour resource, each under its own mask.
        if ((dirtyFlags & 0x120030L) != 0L) {
            ViewBindings.setViewEnabled(minPaymentText, pullRefreshTextEnabled);
        }
        if ((dirtyFlags & 0x140030L) != 0L) {
            ViewBindings.setTextRes(minPaymentText, pullRefreshTextRes);
        }
        if ((dirtyFlags & 0x180030L) != 0L) {
            ViewBindings.setTextColorRes(minPaymentText, pullRefreshTextColorRes);
        }
        // statusText is enabled once the transactions model reports it is loaded.
        if ((dirtyFlags & 0x100824L) != 0L) {
            ViewBindings.setViewEnabled(statusText, transactionsUpdated);
        }
        if ((dirtyFlags & 0x110030L) != 0L) {
            swipeRefreshLayout.setRefreshing(refreshing);
        }
        // footerText reflects the empty-list state: enabled per getShowEmptyText, with text from
        // getEmptyTextId.
        if ((dirtyFlags & 0x101024L) != 0L) {
            ViewBindings.setViewEnabled(footerText, emptyTextShown);
        }
        if ((dirtyFlags & 0x102024L) != 0L) {
            ViewBindings.setTextRes(footerText, transactionsTextRes);
        }
        // Runs the included header's pending bindings after this binding's own, on every pass.
        executeBindingsOn(headerView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included header counts too, so a clean parent with a dirty header
        // still reports true.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidate bit, dropping any bits already set. That is enough because
            // 0x100000 makes every read and view write in executeBindings run; the header is
            // invalidated separately before the rebind is requested.
            mDirtyFlags = 0x100000L;
        }
        headerView.invalidateAll();

        requestRebind();
    }

    @Override
    public void setViewModel(AccountSummaryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x20 likewise makes every model read and view write run, so a new view model
            // re-reads and re-registers all four models.
            mDirtyFlags |= 0x20L;
        }
        // Announces the change under id 88 to observers of this binding before the rebind.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Accepts only the viewModel variable id; any other id leaves state unchanged and returns
    // false, and a value of the wrong type fails with ClassCastException.
    if (com.fd.accessplusecs.aqua.BR.viewModel == variableId) {
      setViewModel((AccountSummaryViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
