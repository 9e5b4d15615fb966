/*
 * Supplies the HTTP access user string held by the TVModule. get() routes through the static
 * method, which rejects a null with NullPointerException.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TVModule_ProvidesHttpAccessUserFactory implements Factory<String> {
  private final TVModule module;

  public TVModule_ProvidesHttpAccessUserFactory(TVModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesHttpAccessUser(module);
  }

  public static TVModule_ProvidesHttpAccessUserFactory create(TVModule module) {
    return new TVModule_ProvidesHttpAccessUserFactory(module);
  }

  public static String providesHttpAccessUser(TVModule instance) {
    // Each get() call invokes the module method again; nothing is stored here.
    return Preconditions.checkNotNullFromProvides(instance.providesHttpAccessUser());
  }
}
