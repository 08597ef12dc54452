/*
 * Builds EStatementViewModel instances for Dagger. A delivery-preference getter, an updater and
 * Analytics go to the constructor in that order, and an ErrorCallback is injected afterwards
 * through BaseWidgetInjector. Each get() call returns a separate view model. create() wraps the
 * constructor, and newInstance() constructs without member injection.
 */
package uk.co.alviro.creditcard.ui.statement_prefs;

import app.account.ErrorCallback;

import dagger.internal.Factory;

import analytics.Analytics;

import preference.GetStatementsDeliveryPreference;
import preference.UpdateStatementsDeliveryPreference;

import javax.inject.Provider;

import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;

public final class EStatementViewModelFactory implements Factory<EStatementViewModel> {
    private final Provider<GetStatementsDeliveryPreference> eStatementUseCaseProvider;

    private final Provider<UpdateStatementsDeliveryPreference> preferencesProvider;

    /**
     * Yields the Analytics passed as the view model's third constructor argument.
     */
    private final Provider<Analytics> navigatorProvider;

    /**
     * ErrorCallback source, used only for injection in get() and never passed to the constructor.
     */
    private final Provider<ErrorCallback> trackerProvider;

    public EStatementViewModelFactory(
            Provider<GetStatementsDeliveryPreference> eStatementUseCaseProvider,
            Provider<UpdateStatementsDeliveryPreference> preferencesProvider,
            Provider<Analytics> navigatorProvider, Provider<ErrorCallback> trackerProvider) {
        this.eStatementUseCaseProvider = eStatementUseCaseProvider;
        this.preferencesProvider = preferencesProvider;
        this.navigatorProvider = navigatorProvider;
        this.trackerProvider = trackerProvider;
    }

    /**
     * Queries the three constructor providers in parameter order, then the fourth for injection,
     * once per call.
     */
    @Override
    public EStatementViewModel get() {
        EStatementViewModel instance = newInstance(eStatementUseCaseProvider.get(),
                preferencesProvider.get(),
                navigatorProvider.get());
        // Must follow construction because it writes into the existing instance, so the view
        // model's constructor cannot see this ErrorCallback.
        BaseWidgetInjector.injectNavigator(instance, trackerProvider.get());
        return instance;
    }

    /**
     * The four Provider types are distinct, so an argument order that differs from the
     * constructor's fails to compile.
     */
    public static EStatementViewModelFactory create(
            Provider<GetStatementsDeliveryPreference> eStatementUseCaseProvider,
            Provider<UpdateStatementsDeliveryPreference> preferencesProvider,
            Provider<Analytics> navigatorProvider,
            Provider<ErrorCallback> trackerProvider) {
        return new EStatementViewModelFactory(eStatementUseCaseProvider, preferencesProvider, navigatorProvider, trackerProvider);
    }

    /**
     * Constructs with resolved dependencies and performs no member injection. A caller using this
     * directly has to supply the ErrorCallback itself if the view model needs one.
     */
    public static EStatementViewModel newInstance(
            GetStatementsDeliveryPreference getStatementsDeliveryPreference,
            UpdateStatementsDeliveryPreference updateStatementsDeliveryPreference,
            Analytics analytics) {
        return new EStatementViewModel(getStatementsDeliveryPreference, updateStatementsDeliveryPreference, analytics);
    }
}
