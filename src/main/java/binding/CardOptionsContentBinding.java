/*
 * Resolves and holds the views of the card_options_content layout through plain view binding, with
 * no data-binding variables. The static bind walks a fixed list of child IDs in order, each lookup
 * nested inside the last. It builds the binding only when every view is found, and the first
 * missing view ends the walk with an exception naming its ID. inflate creates the view tree and
 * delegates to bind, and getRoot hands back the outer ConstraintLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import com.fd.accessplusecs.aqua.R;

/**
 * The constructor is private, so every instance comes from bind or inflate and has passed the full
 * set of view checks.
 */
public final class CardOptionsContentBinding implements ViewBinding {
    public final AppCompatImageButton backButton;
    /**
     * Binding for the included option_buttons layout, built by FiveButtonBinding.bind on that
     * child view.
     */
    public final FiveButtonBinding headerBinding;
    public final ScrollView scrollView;
    public final View divider;
    /**
     * Holds the view found under option_label_3, which bind passes in the constructor's titleText
     * position.
     */
    public final MaterialTextView titleText;
    /**
     * The inflated root; bind casts rootView to ConstraintLayout, so a root of another type throws
     * ClassCastException.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Only six arguments are stored; the option images, the other labels, the option layout and
     * the eight detail texts are required by bind but not kept.
     */
    private CardOptionsContentBinding(ConstraintLayout rootLayout, AppCompatImageButton backButton, FiveButtonBinding headerBinding, ImageView optionImage1, ImageView optionImage2, ImageView optionImage3, ScrollView scrollView, View divider, MaterialTextView optionLabel1, MaterialTextView optionLabel2, MaterialTextView titleText, MaterialTextView optionLabel4, MaterialTextView optionLabel5, ConstraintLayout optionLayout, TextView optionDetail1, TextView optionDetail2, TextView optionDetail3, TextView optionDetail4, TextView optionDetail5, TextView optionDetail6, TextView optionDetail7, TextView optionDetail8) {
        super();
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.headerBinding = headerBinding;
        this.scrollView = scrollView;
        this.divider = divider;
        this.titleText = titleText;
    }

    public static CardOptionsContentBinding bind(View rootView) {
        // id always holds the ID of the view being looked up, so when a lookup fails the throw
        // after the nested checks reports exactly that view.
        int id = R.id.back_button;
        // A null result means no view with this ID was found, which is what each null check below
        // catches.
        AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
        if(backButton != null) {
            id = R.id.option_buttons;
            // The included root is looked up as a plain View and handed to its own binding class
            // rather than stored.
            View optionButtonsView = ViewBindings.findChildViewById(rootView, id);
            if(optionButtonsView != null) {
                // The included row is bound here, before the option images and the rest of this
                // layout are checked.
                FiveButtonBinding headerBinding = FiveButtonBinding.bind(optionButtonsView);
                id = R.id.option_image_1;
                ImageView optionImage1 = ViewBindings.findChildViewById(rootView, id);
                if(optionImage1 != null) {
                    id = R.id.option_image_2;
                    ImageView optionImage2 = ViewBindings.findChildViewById(rootView, id);
                    if(optionImage2 != null) {
                        id = R.id.option_image_3;
                        ImageView optionImage3 = ViewBindings.findChildViewById(rootView, id);
                        if(optionImage3 != null) {
                            id = R.id.scroll_view;
                            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                            if(scrollView != null) {
                                id = R.id.scroll_divider;
                                View divider = ViewBindings.findChildViewById(rootView, id);
                                if(divider != null) {
                                    id = R.id.option_label_1;
                                    MaterialTextView optionLabel1 = ViewBindings.findChildViewById(rootView, id);
                                    if(optionLabel1 != null) {
                                        id = R.id.option_label_2;
                                        MaterialTextView optionLabel2 = ViewBindings.findChildViewById(rootView, id);
                                        if(optionLabel2 != null) {
                                            id = R.id.option_label_3;
                                            MaterialTextView optionLabel3 = ViewBindings.findChildViewById(rootView, id);
                                            if(optionLabel3 != null) {
                                                id = R.id.option_label_4;
                                                MaterialTextView optionLabel4 = ViewBindings.findChildViewById(rootView, id);
                                                if(optionLabel4 != null) {
                                                    id = R.id.option_label_5;
                                                    MaterialTextView optionLabel5 = ViewBindings.findChildViewById(rootView, id);
                                                    if(optionLabel5 != null) {
                                                        id = R.id.option_layout;
                                                        ConstraintLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
                                                        if(optionLayout != null) {
                                                            id = R.id.option_detail_1;
                                                            TextView optionDetail1 = ViewBindings.findChildViewById(rootView, id);
                                                            if(optionDetail1 != null) {
                                                                id = R.id.option_detail_2;
                                                                TextView optionDetail2 = ViewBindings.findChildViewById(rootView, id);
                                                                if(optionDetail2 != null) {
                                                                    id = R.id.option_detail_3;
                                                                    TextView optionDetail3 = ViewBindings.findChildViewById(rootView, id);
                                                                    if(optionDetail3 != null) {
                                                                        id = R.id.option_detail_4;
                                                                        TextView optionDetail4 = ViewBindings.findChildViewById(rootView, id);
                                                                        if(optionDetail4 != null) {
                                                                            id = R.id.option_detail_5;
                                                                            TextView optionDetail5 = ViewBindings.findChildViewById(rootView, id);
                                                                            if(optionDetail5 != null) {
                                                                                id = R.id.option_detail_6;
                                                                                TextView optionDetail6 = ViewBindings.findChildViewById(rootView, id);
                                                                                if(optionDetail6 != null) {
                                                                                    id = R.id.option_detail_7;
                                                                                    TextView optionDetail7 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if(optionDetail7 != null) {
                                                                                        id = R.id.option_detail_8;
                                                                                        TextView optionDetail8 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if(optionDetail8 != null) {
                                                                                            // Reached only when all twenty-one lookups
                                                                                            // succeeded; the argument order here decides which
                                                                                            // view each stored field gets.
                                                                                            return new CardOptionsContentBinding(((ConstraintLayout)rootView), backButton, headerBinding, optionImage1, optionImage2, optionImage3, scrollView, divider, optionLabel1, optionLabel2, optionLabel3, optionLabel4, optionLabel5, optionLayout, optionDetail1, optionDetail2, optionDetail3, optionDetail4, optionDetail5, optionDetail6, optionDetail7, optionDetail8);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached after the first null lookup: if option_label_4 is absent the walk stops there
        // and the message names that resource, even if later views are absent as well.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static CardOptionsContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the returned view is the layout's own root rather
        // than the parent, which bind needs as its rootView.
        View view = inflater.inflate(R.layout.card_options_content, parent, false);
        if(attachToParent) {
            // Adding by hand gives the attachment the caller asked for; with attachToParent true,
            // a null parent throws here.
            parent.addView(view);
        }

        // Any absent view surfaces as the NullPointerException from bind.
        return CardOptionsContentBinding.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        // The same object bind received as rootView.
        return this.rootLayout;
    }
}
