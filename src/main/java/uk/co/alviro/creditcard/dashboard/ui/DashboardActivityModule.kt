/*
 * Supplies dashboard bindings: the injected DashboardActivity exposed as a plain Activity, and a
 * navigation adapter built from it.
 */
package uk.co.alviro.creditcard.dashboard.ui

import android.app.Activity

import dagger.Module
import dagger.Provides

import uk.co.alviro.creditcard.app.ui.components.navigation.NavigationViewItemsAdapter

@Module
class DashboardActivityModule {

    @Provides fun provideActivity(activity : DashboardActivity): Activity {
        return activity
    }

    /**
     * Unscoped, so each injection gets its own adapter.
     */
    @Provides fun provideBottomNavAdapter(activity: DashboardActivity): NavigationViewItemsAdapter {
        return NavigationViewItemsAdapter(activity)
    }
}
