/*
 * Builds DeepLinkParser objects from a base URL string; get reads the string from the provider on
 * every call and passes it to newInstance, which calls the constructor.
 */
package fr.telrobex.presentation.deeplink;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkParser_Factory implements Factory<DeepLinkParser> {
  private final Provider<String> baseUrlProvider;

  public DeepLinkParser_Factory(Provider<String> baseUrlProvider) {
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public DeepLinkParser get() {
    return newInstance(baseUrlProvider.get());
  }

  public static DeepLinkParser_Factory create(Provider<String> baseUrlProvider) {
    return new DeepLinkParser_Factory(baseUrlProvider);
  }

  /**
   * Can be used without a provider when the base URL is already at hand.
   */
  public static DeepLinkParser newInstance(String baseUrl) {
    return new DeepLinkParser(baseUrl);
  }
}
