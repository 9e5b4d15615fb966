/*
 * Supplies the HTTP access password string held by the TVModule. get() routes through the static
 * method, which rejects a null with NullPointerException.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TVModule_ProvidesHttpAccessPasswordFactory implements Factory<String> {
  private final TVModule module;

  public TVModule_ProvidesHttpAccessPasswordFactory(TVModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesHttpAccessPassword(module);
  }

  public static TVModule_ProvidesHttpAccessPasswordFactory create(TVModule module) {
    return new TVModule_ProvidesHttpAccessPasswordFactory(module);
  }

  public static String providesHttpAccessPassword(TVModule instance) {
    // No caching here: each get() call invokes the module method again.
    return Preconditions.checkNotNullFromProvides(instance.providesHttpAccessPassword());
  }
}
