/*
 * Supplies the base weather image URL string from WeatherModule.providesBaseWeatherImageUrl to
 * Dagger, calling the module again on each get.
 */
package fr.telrobex.outremer.internal.injection.module.screens;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WeatherModule_ProvidesBaseWeatherImageUrlFactory implements Factory<String> {
  private final WeatherModule module;

  public WeatherModule_ProvidesBaseWeatherImageUrlFactory(WeatherModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesBaseWeatherImageUrl(module);
  }

  public static WeatherModule_ProvidesBaseWeatherImageUrlFactory create(WeatherModule module) {
    return new WeatherModule_ProvidesBaseWeatherImageUrlFactory(module);
  }

  public static String providesBaseWeatherImageUrl(WeatherModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so the URL
    // handed out is never null.
    return Preconditions.checkNotNullFromProvides(instance.providesBaseWeatherImageUrl());
  }
}
