/*
 * Tracks whether the carousel banner is loading or hidden for data binding. Assigning state
 * recomputes the loading and hideCarousel bindables, while the isX flags read the private state
 * directly.
 */
package uk.co.alviro.creditcard.ui.main.account_summary.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.ui.adapters.BindableDelegate
import com.fd.accessplusecs.aqua.BR

data class CarouselBannerUIModel(private var _state: State = State.LOADING,
                                 private val _hideCarousel: Boolean = false,
                                 private val _hasErrorCarousel: Boolean = false) : BaseObservable() {

    var state: State
        get() = _state
        set(state) {
        loading = state == State.LOADING
        _state = state
        // _state is assigned on the line above because isLoading and isRefreshing read it.
        // hideCarousel ends true for LOADING, REFRESHING or ERROR and false only for LOADED.
        hideCarousel = isLoading || isRefreshing || state == State.ERROR
    }

    @get:Bindable
    var loading by BindableDelegate(BR.loading, _state == State.LOADING)

    @get:Bindable
    var hideCarousel by BindableDelegate(BR.hideCarousel, _hideCarousel)

    @get:Bindable
    var hasErrorCarousel by BindableDelegate(BR.hasErrorCarousel, _hasErrorCarousel)

    @get:Bindable
    val isError get() = _state == State.ERROR

    @get:Bindable
    val isLoaded get() = _state == State.LOADED

    @get:Bindable
    val isLoading get() = _state == State.LOADING

    @get:Bindable
    val isRefreshing get() = _state == State.REFRESHING

    enum class State {
        LOADED,
        LOADING,
        REFRESHING,
        ERROR
    }
}
