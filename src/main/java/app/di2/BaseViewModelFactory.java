/*
 * Provides an ActivityComponent by calling AppModule.provideWebViewComponent, which takes no
 * arguments.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.ui.base.ActivityComponent;

public final class BaseViewModelFactory implements Factory<ActivityComponent> {
  private final AppModule module;

  public BaseViewModelFactory(AppModule module) {
    this.module = module;
  }

  public static BaseViewModelFactory create(AppModule module) {
    return new BaseViewModelFactory(module);
  }

  public static ActivityComponent newInstance(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideWebViewComponent());
  }

  @Override
  public ActivityComponent get() {
    // With no provider to consult, each call simply invokes the module method again and
    // null-checks the result.
    return newInstance(this.module);
  }
}
