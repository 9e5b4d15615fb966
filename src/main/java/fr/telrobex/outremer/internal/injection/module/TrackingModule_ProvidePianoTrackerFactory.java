/*
 * Builds a PianoAnalytics instance on demand by pulling a Context and a SharedPreferences from
 * their providers and passing both to TrackingModule.providePianoTracker. The providers are stored
 * at construction and queried only inside get(), so both dependencies are resolved at call time.
 * Nothing is cached here, so each get() returns whatever the module method builds on that call.
 */
package fr.telrobex.outremer.internal.injection.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.piano.analytics.PianoAnalytics;

import javax.inject.Provider;

public final class TrackingModule_ProvidePianoTrackerFactory implements Factory<PianoAnalytics> {
  private final TrackingModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TrackingModule_ProvidePianoTrackerFactory(TrackingModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PianoAnalytics get() {
    // Java evaluates arguments left to right, so the Context provider is queried before the
    // SharedPreferences provider.
    return providePianoTracker(module, contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static TrackingModule_ProvidePianoTrackerFactory create(TrackingModule module,
      Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TrackingModule_ProvidePianoTrackerFactory(module, contextProvider, sharedPreferencesProvider);
  }

  public static PianoAnalytics providePianoTracker(TrackingModule instance, Context context,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.providePianoTracker(context, sharedPreferences));
  }
}
