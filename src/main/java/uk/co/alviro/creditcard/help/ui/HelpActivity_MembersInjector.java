/*
 * Fills HelpActivity's helpViewModelFactory field. injectMembers asks the provider for one factory
 * per call and hands it to the static injectHelpViewModelFactory, which writes the field directly.
 */
package uk.co.alviro.creditcard.help.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpActivity_MembersInjector implements MembersInjector<HelpActivity> {
  private final Provider<HelpViewModel.Factory> helpViewModelFactoryProvider;

  public HelpActivity_MembersInjector(
      Provider<HelpViewModel.Factory> helpViewModelFactoryProvider) {
    this.helpViewModelFactoryProvider = helpViewModelFactoryProvider;
  }

  public static MembersInjector<HelpActivity> create(
      Provider<HelpViewModel.Factory> helpViewModelFactoryProvider) {
    return new HelpActivity_MembersInjector(helpViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HelpActivity instance) {
    injectHelpViewModelFactory(instance, helpViewModelFactoryProvider.get());
  }

  public static void injectHelpViewModelFactory(
      HelpActivity instance, HelpViewModel.Factory helpViewModelFactory) {
    // Assigns the field from outside the class, so helpViewModelFactory must not be private and
    // must not be final.
    instance.helpViewModelFactory = helpViewModelFactory;
  }
}
