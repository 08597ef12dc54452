/*
 * Supplies a MoreMenuBuilder by calling AppModule.provideMoreScreenPresenter. It is built from a
 * FeatureFlagResolver, a BrandRemoteConfig, a MoreFragmentFactory and a MoreSectionFactory. The
 * constructor and create only store the module and the four providers. Each get() resolves the
 * providers in that argument order and passes the values to the static provideInstance, which
 * throws a NullPointerException if the module returns null.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.garderio.BrandRemoteConfig;
import app.garderio.FeatureFlagResolver;
import javax.inject.Provider;
import uk.co.alviro.creditcard.app.MoreFragmentFactory;
import uk.co.alviro.creditcard.app.MoreSectionFactory;
import uk.co.alviro.creditcard.ui.main.more.MoreMenuBuilder;

public final class MoreViewModelFactory implements Factory<MoreMenuBuilder> {
  private final AppModule moduleComponent;

  /**
   * Carries the FeatureFlagResolver, the first module argument.
   */
  private final Provider<FeatureFlagResolver> serviceProvider;

  /**
   * Carries the BrandRemoteConfig, the second module argument.
   */
  private final Provider<BrandRemoteConfig> repositoryProvider;

  /**
   * Carries the MoreFragmentFactory, the third module argument.
   */
  private final Provider<MoreFragmentFactory> appProvider;

  /**
   * Carries the MoreSectionFactory, the fourth module argument.
   */
  private final Provider<MoreSectionFactory> settingsProvider;

  public MoreViewModelFactory(AppModule moduleComponent,
      Provider<FeatureFlagResolver> serviceProvider,
      Provider<BrandRemoteConfig> repositoryProvider, Provider<MoreFragmentFactory> appProvider,
      Provider<MoreSectionFactory> settingsProvider) {
    this.moduleComponent = moduleComponent;
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
    this.appProvider = appProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MoreViewModelFactory create(AppModule moduleComponent,
      Provider<FeatureFlagResolver> serviceProvider,
      Provider<BrandRemoteConfig> repositoryProvider, Provider<MoreFragmentFactory> appProvider,
      Provider<MoreSectionFactory> settingsProvider) {
    return new MoreViewModelFactory(moduleComponent, serviceProvider, repositoryProvider, appProvider, settingsProvider);
  }

  public static MoreMenuBuilder provideInstance(AppModule moduleComponent,
      FeatureFlagResolver featureFlagResolver, BrandRemoteConfig brandRemoteConfig,
      MoreFragmentFactory moreFragmentFactory, MoreSectionFactory moreSectionFactory) {
    return Preconditions.checkNotNullFromProvides(moduleComponent.provideMoreScreenPresenter(featureFlagResolver, brandRemoteConfig, moreFragmentFactory, moreSectionFactory));
  }

  @Override
  public MoreMenuBuilder get() {
    // The four get() calls must stay in provideInstance's parameter order. Since every type
    // differs, a misplaced provider fails to compile rather than failing silently.
    return provideInstance(moduleComponent, serviceProvider.get(), repositoryProvider.get(), appProvider.get(), settingsProvider.get());
  }
}
