/*
 * Builds ViewModels by exact class lookup in an injected map of providers.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class MapViewModelFactory(
    private val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = viewModels[modelClass]

        // An unregistered class throws IllegalArgumentException naming it.
        requireNotNull(viewModel) { "Unknown class name ${modelClass.simpleName}" }
        return viewModel.get() as T
    }
}
