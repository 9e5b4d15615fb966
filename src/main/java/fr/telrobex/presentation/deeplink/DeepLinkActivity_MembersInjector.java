/*
 * Fills the deepLinkParser field of a DeepLinkActivity that already exists: injectMembers asks the
 * provider for a parser on each call and hands it to the static setter, which writes the field
 * directly.
 */
package fr.telrobex.presentation.deeplink;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DeepLinkActivity_MembersInjector implements MembersInjector<DeepLinkActivity> {
  private final Provider<DeepLinkParser> deepLinkParserProvider;

  public DeepLinkActivity_MembersInjector(Provider<DeepLinkParser> deepLinkParserProvider) {
    this.deepLinkParserProvider = deepLinkParserProvider;
  }

  public static MembersInjector<DeepLinkActivity> create(
      Provider<DeepLinkParser> deepLinkParserProvider) {
    return new DeepLinkActivity_MembersInjector(deepLinkParserProvider);
  }

  @Override
  public void injectMembers(DeepLinkActivity instance) {
    injectDeepLinkParser(instance, deepLinkParserProvider.get());
  }

  /**
   * Static so a component can set the field with a parser it already holds; the direct assignment
   * needs the field to be reachable from this package.
   */
  @InjectedFieldSignature("fr.telrobex.presentation.deeplink.DeepLinkActivity.deepLinkParser")
  public static void injectDeepLinkParser(DeepLinkActivity instance,
      DeepLinkParser deepLinkParser) {
    instance.deepLinkParser = deepLinkParser;
  }
}
