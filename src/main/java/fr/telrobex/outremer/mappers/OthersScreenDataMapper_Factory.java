/*
 * Lets Dagger obtain OthersScreenDataMapper without dependencies; get() forwards to newInstance(),
 * which callers can also use directly to build a mapper outside the graph.
 */
package fr.telrobex.outremer.mappers;

import dagger.internal.Factory;

public final class OthersScreenDataMapper_Factory implements Factory<OthersScreenDataMapper> {
  @Override
  public OthersScreenDataMapper get() {
    return newInstance();
  }

  public static OthersScreenDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OthersScreenDataMapper newInstance() {
    return new OthersScreenDataMapper();
  }

  private static final class InstanceHolder {
    private static final OthersScreenDataMapper_Factory INSTANCE = new OthersScreenDataMapper_Factory();
  }
}
