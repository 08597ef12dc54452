/*
 * Supplies a DeviceProfiler from UseCaseModule.provideDeviceProfiler, given an Android Context;
 * get() reads the Context provider and routes the value through the static provideLocationClient.
 */
package app.di2;

import di.UseCaseModule;
import android.content.Context;
import app.profiling.DeviceProfiler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocationClientFactory implements Factory<DeviceProfiler> {
  private final UseCaseModule module;

  /**
   * The only input, resolved when get() runs, not at construction.
   */
  private final Provider<Context> context;

  public LocationClientFactory(UseCaseModule module, Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  @Override
  public DeviceProfiler get() {
    return provideLocationClient(module, context.get());
  }

  public static LocationClientFactory create(UseCaseModule module, Provider<Context> context) {
    return new LocationClientFactory(module, context);
  }

  public static DeviceProfiler provideLocationClient(UseCaseModule instance, Context context) {
    // Each call reaches the module again; a null DeviceProfiler throws NullPointerException
    // instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceProfiler(context));
  }
}
