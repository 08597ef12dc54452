/*
 * Gives typed access to the views of the fragment_my_card layout, rooted in a ConstraintLayout.
 * inflate creates the tree and hands its root to bind. bind looks up twenty-two views by resource
 * ID in a fixed order. Two of them are included layouts, wrapped at once in their own binding
 * objects through those classes' bind methods. Seventeen results become public fields. The label
 * barrier, three linear layouts and the scroll view must exist but are not kept. The first missing
 * ID ends bind with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fd.accessplusecs.aqua.R;
import com.google.android.material.tabs.TabLayout;

import gpay.AddToGpayButtonBinding;
import uk.co.alviro.creditcard.ui.widgets.MenuItemButtonSingleLine;
import uk.co.alviro.creditcard.ui.widgets.MenuItemSwitch;

public final class MyCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a binding object for an included layout rather than a view. Its inner views are
     * reached through that object, and its root is the view found under
     * add_to_gpay_button_my_card.
     */
    @NonNull
    public final AddToGpayButtonBinding addToGpayButton;

    /**
     * Also a binding for an included layout, built from the view with ID added_to_gpay_display.
     */
    @NonNull
    public final GpayAddedBinding2 addedToGpayDisplay;

    @NonNull
    public final FrameLayout myCardContainer;

    @NonNull
    public final MenuItemButtonSingleLine itemActivateCard;

    @NonNull
    public final MenuItemButtonSingleLine itemAddCardholder;

    @NonNull
    public final MenuItemButtonSingleLine itemCli;

    @NonNull
    public final MenuItemSwitch itemFreeze;

    @NonNull
    public final MenuItemButtonSingleLine itemLostStolen;

    @NonNull
    public final MenuItemButtonSingleLine itemMyRewards;

    /**
     * Unlike the other menu items, this is a plain TextView.
     */
    @NonNull
    public final TextView itemNeedHelp;

    @NonNull
    public final MenuItemButtonSingleLine itemViewPin;

    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final TabLayout tabDots;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Typed only as View, so bind accepts any view type under my_card_viewpager_replacer.
     */
    @NonNull
    public final View viewPagerReplacer;

    @NonNull
    public final ProgressBar gpaySpinner;

    /**
     * Typed only as View, so bind accepts any view type under view_my_card_touch_interceptor.
     */
    @NonNull
    public final View touchInterceptor;

    /**
     * Takes twenty-three arguments: the root plus every view or nested binding from bind. The
     * barrier, the three linear layouts and the scroll view are dropped here. Arguments are
     * positional, so reordering the layout's views requires changing this list and the call in
     * bind together.
     */
    private MyCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull AddToGpayButtonBinding addToGpayButton,
            @NonNull GpayAddedBinding2 addedToGpayDisplay, @NonNull Barrier labelBarrier,
            @NonNull FrameLayout myCardContainer, @NonNull LinearLayout myCardExtraLayout,
            @NonNull LinearLayout myCardFreezeLayout,
            @NonNull MenuItemButtonSingleLine itemActivateCard,
            @NonNull MenuItemButtonSingleLine itemAddCardholder,
            @NonNull MenuItemButtonSingleLine itemCli, @NonNull MenuItemSwitch itemFreeze,
            @NonNull MenuItemButtonSingleLine itemLostStolen,
            @NonNull MenuItemButtonSingleLine itemMyRewards, @NonNull TextView itemNeedHelp,
            @NonNull MenuItemButtonSingleLine itemViewPin, @NonNull ProgressBar loader,
            @NonNull NestedScrollView myCardScrollview,
            @NonNull LinearLayout myCardSecurityLayout, @NonNull TabLayout tabDots,
            @NonNull ViewPager viewPager, @NonNull View viewPagerReplacer,
            @NonNull ProgressBar gpaySpinner, @NonNull View touchInterceptor) {
        this.rootView = rootView;
        this.addToGpayButton = addToGpayButton;
        this.addedToGpayDisplay = addedToGpayDisplay;
        this.myCardContainer = myCardContainer;
        this.itemActivateCard = itemActivateCard;
        this.itemAddCardholder = itemAddCardholder;
        this.itemCli = itemCli;
        this.itemFreeze = itemFreeze;
        this.itemLostStolen = itemLostStolen;
        this.itemMyRewards = itemMyRewards;
        this.itemNeedHelp = itemNeedHelp;
        this.itemViewPin = itemViewPin;
        this.loader = loader;
        this.tabDots = tabDots;
        this.viewPager = viewPager;
        this.viewPagerReplacer = viewPagerReplacer;
        this.gpaySpinner = gpaySpinner;
        this.touchInterceptor = touchInterceptor;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns the ConstraintLayout root, not the parent,
        // while still taking layout params from parent when it is non-null.
        View root = inflater.inflate(R.layout.fragment_my_card, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null, or addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyCardBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first one missing is reported by its resource name.
        int id;
        // As in every lookup below, id is set first and a null result breaks out past the return.
        // The throw then names that ID, and no later lookup runs.
        missingId: {
            id = R.id.add_to_gpay_button_my_card;
            // Found as a plain View because it is the root of an included layout. It is given a
            // binding in the next step.
            View addToGpayButton = ViewBindings.findChildViewById(rootView, id);
            if (addToGpayButton == null) {
                break missingId;
            }
            // The nested binding is created right after its root is found, before any later
            // lookup. So the included layout's own bind runs even if a later view of this layout
            // turns out to be missing.
            AddToGpayButtonBinding binding_addToGpayButton = AddToGpayButtonBinding.bind(addToGpayButton);

            id = R.id.added_to_gpay_display;
            View addedToGpayDisplay = ViewBindings.findChildViewById(rootView, id);
            if (addedToGpayDisplay == null) {
                break missingId;
            }
            // The same nested pattern as the button above: find the included root, then bind it
            // immediately.
            GpayAddedBinding2 binding_addedToGpayDisplay = GpayAddedBinding2.bind(addedToGpayDisplay);

            // The barrier only has to exist. It is passed to the constructor but not stored.
            id = R.id.labelBarrier;
            Barrier labelBarrier = ViewBindings.findChildViewById(rootView, id);
            if (labelBarrier == null) {
                break missingId;
            }

            id = R.id.my_card_container;
            FrameLayout myCardContainer = ViewBindings.findChildViewById(rootView, id);
            if (myCardContainer == null) {
                break missingId;
            }

            id = R.id.my_card_extra_layout;
            LinearLayout myCardExtraLayout = ViewBindings.findChildViewById(rootView, id);
            if (myCardExtraLayout == null) {
                break missingId;
            }

            id = R.id.my_card_freeze_layout;
            LinearLayout myCardFreezeLayout = ViewBindings.findChildViewById(rootView, id);
            if (myCardFreezeLayout == null) {
                break missingId;
            }

            id = R.id.my_card_item_activate_card;
            MenuItemButtonSingleLine itemActivateCard = ViewBindings.findChildViewById(rootView, id);
            if (itemActivateCard == null) {
                break missingId;
            }

            id = R.id.my_card_item_add_cardholder;
            MenuItemButtonSingleLine itemAddCardholder = ViewBindings.findChildViewById(rootView, id);
            if (itemAddCardholder == null) {
                break missingId;
            }

            id = R.id.my_card_item_cli;
            MenuItemButtonSingleLine itemCli = ViewBindings.findChildViewById(rootView, id);
            if (itemCli == null) {
                break missingId;
            }

            id = R.id.my_card_item_freeze;
            MenuItemSwitch itemFreeze = ViewBindings.findChildViewById(rootView, id);
            if (itemFreeze == null) {
                break missingId;
            }

            id = R.id.my_card_item_lost_stolen;
            MenuItemButtonSingleLine itemLostStolen = ViewBindings.findChildViewById(rootView, id);
            if (itemLostStolen == null) {
                break missingId;
            }

            id = R.id.my_card_item_my_rewards;
            MenuItemButtonSingleLine itemMyRewards = ViewBindings.findChildViewById(rootView, id);
            if (itemMyRewards == null) {
                break missingId;
            }

            id = R.id.my_card_item_need_help;
            TextView itemNeedHelp = ViewBindings.findChildViewById(rootView, id);
            if (itemNeedHelp == null) {
                break missingId;
            }

            id = R.id.my_card_item_view_pin;
            MenuItemButtonSingleLine itemViewPin = ViewBindings.findChildViewById(rootView, id);
            if (itemViewPin == null) {
                break missingId;
            }

            id = R.id.my_card_loader;
            ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.my_card_scrollview;
            // The scroll view must exist but is not stored, so scrolling must be reached some
            // other way than this binding.
            NestedScrollView myCardScrollview = ViewBindings.findChildViewById(rootView, id);
            if (myCardScrollview == null) {
                break missingId;
            }

            id = R.id.my_card_security_layout;
            LinearLayout myCardSecurityLayout = ViewBindings.findChildViewById(rootView, id);
            if (myCardSecurityLayout == null) {
                break missingId;
            }

            id = R.id.my_card_tab_dots;
            TabLayout tabDots = ViewBindings.findChildViewById(rootView, id);
            if (tabDots == null) {
                break missingId;
            }

            id = R.id.my_card_viewpager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.my_card_viewpager_replacer;
            View viewPagerReplacer = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerReplacer == null) {
                break missingId;
            }

            id = R.id.progress_bar_my_card_gpay_spinner;
            ProgressBar gpaySpinner = ViewBindings.findChildViewById(rootView, id);
            if (gpaySpinner == null) {
                break missingId;
            }

            id = R.id.view_my_card_touch_interceptor;
            View touchInterceptor = ViewBindings.findChildViewById(rootView, id);
            if (touchInterceptor == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. The cast happens only after all twenty-two
            // lookups succeed, so a missing child is reported before a wrong root type.
            return new MyCardBinding((ConstraintLayout) rootView,
                    binding_addToGpayButton, binding_addedToGpayDisplay, labelBarrier,
                    myCardContainer, myCardExtraLayout, myCardFreezeLayout, itemActivateCard,
                    itemAddCardholder, itemCli, itemFreeze, itemLostStolen, itemMyRewards,
                    itemNeedHelp, itemViewPin, loader, myCardScrollview, myCardSecurityLayout,
                    tabDots, viewPager, viewPagerReplacer, gpaySpinner, touchInterceptor);
        }
        // getResourceName converts the failing int ID into its package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
