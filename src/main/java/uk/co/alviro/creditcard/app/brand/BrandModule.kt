/*
 * Dagger module that provides a Brand named "aqua", the lowercased literal.
 */
package uk.co.alviro.creditcard.app.brand

import dagger.Module
import dagger.Provides

@Module
class BrandModule {
    @Provides
    fun provideBrand() = Brand(name = "Aqua".lowercase())
}
