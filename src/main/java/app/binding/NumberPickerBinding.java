package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.alviro.creditcard.ui.widgets.IdResources;
import uk.co.alviro.creditcard.ui.widgets.LayoutResources;

public final class NumberPickerBinding implements ViewBinding {
    public final NumberPicker firstNumberPicker;
    private final ConstraintLayout rootView;
    public final TextView subtitleText;
    public final NumberPicker secondNumberPicker;
    public final TextView titleText;

    private NumberPickerBinding(ConstraintLayout rootView, TextView number,
                            TextView text, NumberPicker firstNumberPicker,
                            NumberPicker secondNumberPicker) {
        this.rootView = rootView;
        this.subtitleText = number;
        this.titleText = text;
        this.firstNumberPicker = firstNumberPicker;
        this.secondNumberPicker = secondNumberPicker;
    }

    /**
     * Children are checked in order, and i tracks the ID last looked up so the thrown message
     * names the first missing view.
     */
    public static NumberPickerBinding bind(View view) {
        int i = IdResources.pickerNumber;
        TextView number = (TextView) ViewBindings.findChildViewById(view, i);
        if (number != null) {
            i = IdResources.pickerText;
            TextView text = (TextView) ViewBindings.findChildViewById(view, i);
            if (text != null) {
                i = IdResources.firstNumberPicker;
                NumberPicker firstNumberPicker = (NumberPicker) ViewBindings.findChildViewById(view, i);
                if (firstNumberPicker != null) {
                    i = IdResources.secondNumberPicker;
                    NumberPicker secondNumberPicker = (NumberPicker) ViewBindings.findChildViewById(view, i);
                    if (secondNumberPicker != null) {
                        // The root is cast only after all four children are found. A root that is
                        // not a ConstraintLayout throws ClassCastException here.
                        return new NumberPickerBinding((ConstraintLayout) view, number, text, firstNumberPicker, secondNumberPicker);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static NumberPickerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                              boolean attachToParent) {
        // The parent supplies layout params without attaching. When attachToParent is true,
        // viewGroup must not be null.
        View root = layoutInflater.inflate(LayoutResources.numberPicker, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
