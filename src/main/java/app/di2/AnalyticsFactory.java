/*
 * Builds a BuildConfigInfoProvider from AppModule, given a Context and a DeviceProfiler fetched
 * from their providers. get() resolves both providers on each call and passes them to the static
 * provideAnalytics, which makes the module call and the null check.
 */
package app.di2;

import android.content.Context;
import app.profiling.DeviceProfiler;
import app.ui.adapters.BuildConfigInfoProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsFactory implements Factory<BuildConfigInfoProvider> {
  private final AppModule module;

  private final Provider<Context> context;

  private final Provider<DeviceProfiler> deviceProfiler;

  public AnalyticsFactory(AppModule module, Provider<Context> context,
      Provider<DeviceProfiler> deviceProfiler) {
    this.module = module;
    this.context = context;
    this.deviceProfiler = deviceProfiler;
  }

  @Override
  public BuildConfigInfoProvider get() {
    // Providers are asked in parameter order, context first, on every call; no result is cached
    // here.
    return provideAnalytics(module, context.get(), deviceProfiler.get());
  }

  public static AnalyticsFactory create(AppModule module, Provider<Context> context,
      Provider<DeviceProfiler> deviceProfiler) {
    return new AnalyticsFactory(module, context, deviceProfiler);
  }

  public static BuildConfigInfoProvider provideAnalytics(AppModule instance, Context context,
      DeviceProfiler deviceProfiler) {
    return Preconditions.checkNotNullFromProvides(instance.provideBuildConfigInfoProvider(context, deviceProfiler));
  }
}
