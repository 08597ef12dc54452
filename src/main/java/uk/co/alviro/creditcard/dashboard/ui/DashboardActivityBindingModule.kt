/*
 * Dagger-Android module that generates injector subcomponents for DashboardActivity, which also
 * gets the activity and account API modules, and for NavigationListFragment, which gets no extra
 * modules.
 */
package uk.co.alviro.creditcard.dashboard.ui

import dagger.Module
import dagger.android.ContributesAndroidInjector

import uk.co.alviro.creditcard.app.ui.components.navigation.submenu.NavigationListFragment
import uk.co.alviro.creditcard.dashboard.api.AccountApiModule

@Module
abstract class DashboardActivityBindingModule {

    @ContributesAndroidInjector(modules = arrayOf(DashboardActivityModule::class, AccountApiModule::class))
    abstract fun contributeDashboardActivityInjector(): DashboardActivity

    @ContributesAndroidInjector
    abstract fun contributeNavigationListFragmentInjector(): NavigationListFragment
}
