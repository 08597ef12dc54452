/*
 * Abstract data-binding base for the statement preferences screen. It keeps ten of the layout's
 * views as public fields, among them the save button, the paperless and email check boxes and the
 * progress bar, plus a bindable EStatementViewModel. The concrete subclass comes from
 * ViewDataBinding.inflateInternal and supplies setViewModel. Inflation here only ever produces an
 * unattached root, because both overloads pass a null parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fd.accessplusecs.aqua.R;

import uk.co.alviro.creditcard.ui.statement_prefs.EStatementViewModel;
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;

/**
 * Binding class for activity_statement_prefs.xml
 */
public abstract class StatementPrefsBinding extends ViewDataBinding {
    @NonNull
    public final ButtonPrimary saveButton;

    @NonNull
    public final ImageView headerIcon;

    @NonNull
    public final CheckBox paperlessCheckBox;

    @NonNull
    public final CheckBox emailCheckBox;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final View divider;

    @Bindable
    protected EStatementViewModel viewModel;

    /**
     * Of the seventeen views passed in, the three spacers, the two dots, header1 and the toolbar
     * are not kept, which leaves ten fields.
     */
    protected StatementPrefsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull ButtonPrimary saveButton,
            @NonNull ImageView headerIcon,
            @NonNull Space spaceAfterTitle,
            @NonNull CheckBox paperlessCheckBox,
            @NonNull CheckBox emailCheckBox,
            @NonNull ProgressBar progressBar,
            @NonNull View space2,
            @NonNull View space3,
            @NonNull TextView titleText,
            @NonNull ConstraintLayout container,
            @NonNull TextView dot1,
            @NonNull TextView descriptionText,
            @NonNull TextView dot2,
            @NonNull TextView footerText,
            @NonNull TextView header1,
            @NonNull Toolbar toolbar,
            @NonNull View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.headerIcon = headerIcon;
        this.paperlessCheckBox = paperlessCheckBox;
        this.emailCheckBox = emailCheckBox;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.container = container;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
        this.divider = divider;
    }

    public abstract void setViewModel(@Nullable EStatementViewModel viewModel);

    /**
     * Uses the library's default binding component, so callers that never set one need not pass
     * it.
     */
    @NonNull
    public static StatementPrefsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StatementPrefsBinding inflate(@NonNull LayoutInflater inflater, 
                                                @Nullable Object component) {
        // With a null parent and attach set to false, the result is a detached root with no parent
        // layout params.
        return (StatementPrefsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_statement_prefs, null, false, component);
    }
}
