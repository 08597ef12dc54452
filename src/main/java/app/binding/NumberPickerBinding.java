/*
 * Binds the number_picker layout, whose ConstraintLayout root holds two TextViews and two
 * NumberPickers. bind looks them up in the order pickerNumber, pickerText, firstNumberPicker,
 * secondNumberPicker, and throws a NullPointerException naming the first missing ID. inflate
 * builds the layout detached, optionally adds it to the parent, then calls bind. The two TextViews
 * land in fields whose names differ from their IDs.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.accessplusecs.aqua.R;

public final class NumberPickerBinding implements ViewBinding {
    public final NumberPicker firstNumberPicker;
    private final ConstraintLayout rootView;
    /**
     * Holds the TextView found under R.id.pickerNumber.
     */
    public final TextView subtitleText;
    public final NumberPicker secondNumberPicker;
    /**
     * Holds the TextView found under R.id.pickerText.
     */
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

    public static NumberPickerBinding bind(View view) {
        // i tracks the ID under lookup, so the throw reports the one that failed. With
        // secondNumberPicker absent, the message names R.id.secondNumberPicker.
        int i = R.id.pickerNumber;
        TextView number = (TextView) ViewBindings.findChildViewById(view, i);
        if (number != null) {
            i = R.id.pickerText;
            TextView text = (TextView) ViewBindings.findChildViewById(view, i);
            if (text != null) {
                i = R.id.firstNumberPicker;
                NumberPicker firstNumberPicker = (NumberPicker) ViewBindings.findChildViewById(view, i);
                if (firstNumberPicker != null) {
                    i = R.id.secondNumberPicker;
                    NumberPicker secondNumberPicker = (NumberPicker) ViewBindings.findChildViewById(view, i);
                    if (secondNumberPicker != null) {
                        // The root is cast only after all four children are found, so a wrong root
                        // type surfaces as a ClassCastException.
                        return new NumberPickerBinding((ConstraintLayout) view, number, text, firstNumberPicker, secondNumberPicker);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static NumberPickerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                              boolean attachToParent) {
        // Attach stays false so the inflater returns the layout root for bind. When attachToParent
        // is true, viewGroup must be non-null for addView.
        View root = layoutInflater.inflate(R.layout.number_picker, viewGroup, false);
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
