/*
 * Dagger factory that builds a RetrofitFactory by asking its Gson provider for an instance on
 * every get call and passing that instance to the constructor.
 */
package fr.telrobex.outremer.internal.network;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitFactory_Factory implements Factory<RetrofitFactory> {
  private final Provider<Gson> gsonProvider;

  public RetrofitFactory_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RetrofitFactory get() {
    return newInstance(gsonProvider.get());
  }

  public static RetrofitFactory_Factory create(Provider<Gson> gsonProvider) {
    return new RetrofitFactory_Factory(gsonProvider);
  }

  /**
   * Builds the object directly from an already resolved Gson, without a provider.
   */
  public static RetrofitFactory newInstance(Gson gson) {
    return new RetrofitFactory(gson);
  }
}
