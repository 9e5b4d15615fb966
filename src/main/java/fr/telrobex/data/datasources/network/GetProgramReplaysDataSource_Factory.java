/*
 * Dagger factory for GetProgramReplaysDataSource. Its single ApiService dependency comes from a
 * provider stored at construction and queried anew on every get(), and newInstance passes the
 * result to the constructor.
 */
package fr.telrobex.data.datasources.network;

import dagger.internal.Factory;

import fr.telrobex.data.api.ApiService;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class GetProgramReplaysDataSource_Factory implements Factory<GetProgramReplaysDataSource> {
  private final Provider<ApiService> apiProvider;

  public GetProgramReplaysDataSource_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GetProgramReplaysDataSource get() {
    // Nothing is cached here: each call constructs a distinct data source.
    return newInstance(apiProvider.get());
  }

  public static GetProgramReplaysDataSource_Factory create(Provider<ApiService> apiProvider) {
    return new GetProgramReplaysDataSource_Factory(apiProvider);
  }

  public static GetProgramReplaysDataSource newInstance(ApiService api) {
    return new GetProgramReplaysDataSource(api);
  }
}
