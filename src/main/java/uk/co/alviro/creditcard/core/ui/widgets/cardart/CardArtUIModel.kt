/*
 * Holds the observable display state of one card image for data binding, where a State value
 * decides which image, overlay, error badge, text colour and digits the bindable properties
 * expose. Both construction and setState run updateForState, which first takes text colour and
 * card image from the logo through the brand mapper and then lets the state branch override some
 * of them. The parcel holds four items in a fixed order that writeToParcel and the creator must
 * keep in step, and a restored model recomputes its bindable values in init.
 */
package uk.co.alviro.creditcard.core.ui.widgets.cardart

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import brand.BrandLogoResources
import app.ui.adapters.BindableDelegate
import app.viewmodel.CardArtDrawables
import app.viewmodel.CardArtImages
import app.viewmodel.CardArtPropertyKeys

/**
 * Parcelable model for the card art. Only logo, the current last four digits, the state and
 * the brand mapper are parcelled; all bindable fields are rebuilt from the state.
 */
data class CardArtUIModel(
        var logo: String = "",
        private var _cardLastFourNumber: String = "",
        private var _state: CardArtUIModel.State = CardArtUIModel.State.LOADING,
        private val brandLogoMapper: BrandLogoResources): BaseObservable(), Parcelable {

    /**
     * Starts from the constructor digits; LOADING and INACTIVE set it to "", and no state puts the
     * digits back, so later states keep whatever was last assigned.
     */
    var cardLastFourNumber: String by BindableDelegate(
            CardArtPropertyKeys.CARD_LAST_FOUR_NUMBER, _cardLastFourNumber)

    var cardTextColor: Int? by BindableDelegate(
            CardArtPropertyKeys.CARD_TEXT_COLOR, Color.BLACK)

    var cardImage: Int? by BindableDelegate(
            CardArtPropertyKeys.CARD_IMAGE, CardArtDrawables.CARD_PLACEHOLDER)

    var overlayImage: Int by BindableDelegate(
            CardArtPropertyKeys.OVERLAY_IMAGE, CardArtDrawables.OVERLAY_FROZEN)

    var errorImage: Int by BindableDelegate(
            CardArtPropertyKeys.ERROR_IMAGE, CardArtDrawables.ERROR_OVERLIMIT)

    var showErrorImage: Boolean by BindableDelegate(
            CardArtPropertyKeys.SHOW_ERROR_IMAGE, false)

    var showOverlayImage: Boolean by BindableDelegate(
            CardArtPropertyKeys.SHOW_OVERLAY_IMAGE, false)

    enum class State {
        LOADING,
        ACTIVE,
        ARREARS_OVERLIMIT,
        CLOSED,
        INACTIVE,
        FROZEN,
        ERROR
    }

    init {
        updateForState()
    }

    fun setState(state: State) {
        _state = state
        updateForState()
    }

    private fun updateForState() {
        updateBrandLogo()

        // Runs after updateBrandLogo, so branches that set cardImage or cardTextColor override the
        // brand values, while ACTIVE and ERROR keep them.
        when(_state) {
            State.LOADING -> applyLoadingState()
            State.ACTIVE -> hideErrorAndOverlay()
            State.FROZEN -> applyFrozenState()
            State.INACTIVE -> applyInactiveState()
            State.CLOSED -> applyErrorState(true)
            State.ARREARS_OVERLIMIT -> applyErrorState(false)
            // Changes no visibility flags, so overlay and error visibility carry over from the
            // previous state; for example FROZEN then ERROR still shows the frozen overlay.
            State.ERROR -> {}
        }
    }

    private fun updateBrandLogo() {
        // The first component becomes the text colour and the second the card image; assigning
        // logo alone does not re-run this until the next setState.
        val (textColor, image) = brandLogoMapper.getLogoResources(logo)
        cardTextColor = textColor
        cardImage = image
    }

    private fun applyLoadingState() {
        cardImage = CardArtImages.LOADING_IMAGE
        showErrorImage = false
        showOverlayImage = false
        cardLastFourNumber = ""
    }

    private fun applyInactiveState() {
        cardImage = CardArtDrawables.CARD_PLACEHOLDER
        showErrorImage = false
        showOverlayImage = false
        cardLastFourNumber = ""
    }

    private fun applyFrozenState() {
        overlayImage = CardArtDrawables.OVERLAY_FROZEN
        showErrorImage = false
        showOverlayImage = true
        cardTextColor = Color.BLACK
    }

    private fun applyErrorState(isClosed: Boolean) {
        overlayImage = CardArtDrawables.CARD_PLACEHOLDER
        showErrorImage = true
        showOverlayImage = true
        cardTextColor = Color.BLACK
        // CLOSED passes true and gets ERROR_CLOSED, ARREARS_OVERLIMIT passes false and gets
        // ERROR_OVERLIMIT.
        errorImage = if (isClosed) CardArtDrawables.ERROR_CLOSED else CardArtDrawables.ERROR_OVERLIMIT
    }

    private fun hideErrorAndOverlay() {
        showErrorImage = false
        showOverlayImage = false
    }

    /**
     * Writes the current bindable digits, so a model parcelled while LOADING or INACTIVE comes
     * back with "" digits; the write order must match the reads in createFromParcel.
     */
    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(logo)
        p.writeString(cardLastFourNumber)
        p.writeString(_state.name)
        brandLogoMapper.writeToParcel(p, flags)
    }

    override fun describeContents(): Int = 0

    companion object {

        private class ParcelCreator: Parcelable.Creator<CardArtUIModel> {
            override fun newArray(size: Int): Array<CardArtUIModel?> {
                return arrayOfNulls(size)
            }

            /**
             * A null string fails the !! checks and an unknown state name makes valueOf throw
             * IllegalArgumentException.
             */
            override fun createFromParcel(p: Parcel): CardArtUIModel {
                return CardArtUIModel(
                        p.readString()!!,
                        p.readString()!!,
                        CardArtUIModel.State.valueOf(p.readString()!!),
                        BrandLogoResources.CREATOR.createFromParcel(p)
                )
            }
        }

        /**
         * Exposed as a static field because Android looks up CREATOR by that name when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CardArtUIModel> = ParcelCreator()
    }
}
