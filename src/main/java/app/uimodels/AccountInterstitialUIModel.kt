/*
 * Holds the texts and button visibility for an interstitial screen as observable properties. Each
 * property is backed by a BindableDelegate seeded with a binding id and a constructor value.
 * equals, hashCode and toString read only the constructor values and never the current property
 * values. So a model whose headerHtml was set to "B" after it was built with "A" still equals a
 * new model built with "A".
 */
package app.uimodels

import androidx.databinding.BaseObservable

import app.ui.adapters.BindableDelegate

class AccountInterstitialUIModel constructor(
    private val _headerHtml: String = "",
    private val _subHeaderHtml: String = "",
    private val _bodyHtml: String = "",
    private val _primaryButtonText: String = "",
    private val _secondaryButtonText: String = "",
    private val _tertiaryButtonText: String = "",
    private val _showPrimaryButton: Boolean = false,
    private val _showSecondaryButton: Boolean = false,
) : BaseObservable() {

    // The first delegate argument is the property's data binding id
    private val headerHtmlDelegate = BindableDelegate(30, _headerHtml)
    /**
     * The property's starting value is _headerHtml, and later assignments go through the delegate.
     */
    var headerHtml: String by headerHtmlDelegate

    private val subHeaderHtmlDelegate = BindableDelegate(80, _subHeaderHtml)
    var subHeaderHtml: String by subHeaderHtmlDelegate

    private val bodyHtmlDelegate = BindableDelegate(6, _bodyHtml)
    var bodyHtml: String by bodyHtmlDelegate

    private val primaryButtonTextDelegate = BindableDelegate(57, _primaryButtonText)
    var primaryButtonText: String by primaryButtonTextDelegate

    private val secondaryButtonTextDelegate = BindableDelegate(61, _secondaryButtonText)
    /**
     * The type of this property and the three below is inferred from the delegate, because none is
     * written out.
     */
    var secondaryButtonText by secondaryButtonTextDelegate

    private val tertiaryButtonTextDelegate = BindableDelegate(81, _tertiaryButtonText)
    var tertiaryButtonText by tertiaryButtonTextDelegate

    private val showPrimaryButtonDelegate = BindableDelegate(77, _showPrimaryButton)
    var showPrimaryButton by showPrimaryButtonDelegate

    private val showSecondaryButtonDelegate = BindableDelegate(79, _showSecondaryButton)
    var showSecondaryButton by showSecondaryButtonDelegate

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because this is an is-check, a subclass instance with the same constructor values also
        // counts as equal.
        if (other !is AccountInterstitialUIModel) return false
        if (_headerHtml != other._headerHtml) return false
        if (_subHeaderHtml != other._subHeaderHtml) return false
        if (_bodyHtml != other._bodyHtml) return false
        if (_primaryButtonText != other._primaryButtonText) return false
        if (_secondaryButtonText != other._secondaryButtonText) return false
        if (_tertiaryButtonText != other._tertiaryButtonText) return false
        if (_showPrimaryButton != other._showPrimaryButton) return false
        if (_showSecondaryButton != other._showSecondaryButton) return false

        return true
    }

    override fun hashCode(): Int {
        // The fields are folded in the same order as in equals, each multiplied by 31. Each flag
        // adds 1 when true and 0 when false, so two models that differ only in showPrimaryButton
        // give different hashes.
        var result = _headerHtml.hashCode()
        result = 31 * result + _subHeaderHtml.hashCode()
        result = 31 * result + _bodyHtml.hashCode()
        result = 31 * result + _primaryButtonText.hashCode()
        result = 31 * result + _secondaryButtonText.hashCode()
        result = 31 * result + _tertiaryButtonText.hashCode()
        result = 31 * result + (if (_showPrimaryButton) 1 else 0)
        result = 31 * result + (if (_showSecondaryButton) 1 else 0)
        return result
    }

    /**
     * The output shows constructor values only, so it can differ from what the bound properties
     * hold now.
     */
    override fun toString(): String {
        return "AccountInterstitialUIModel(_headerHtml=$_headerHtml, _subHeaderHtml=$_subHeaderHtml, _bodyHtml=$_bodyHtml, _primaryButtonText=$_primaryButtonText, _secondaryButtonText=$_secondaryButtonText, _tertiaryButtonText=$_tertiaryButtonText, _showPrimaryButton=$_showPrimaryButton, _showSecondaryButton=$_showSecondaryButton)"
    }
}
