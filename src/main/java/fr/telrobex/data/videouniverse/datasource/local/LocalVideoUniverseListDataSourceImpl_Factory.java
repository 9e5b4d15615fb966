/*
 * Supplies LocalVideoUniverseListDataSourceImpl objects to Dagger. The data source has no
 * constructor arguments, so create() always returns the one factory held in InstanceHolder, and
 * get() builds a new instance on every call.
 */
package fr.telrobex.data.videouniverse.datasource.local;

import dagger.internal.Factory;

public final class LocalVideoUniverseListDataSourceImpl_Factory implements Factory<LocalVideoUniverseListDataSourceImpl> {
  @Override
  public LocalVideoUniverseListDataSourceImpl get() {
    return newInstance();
  }

  public static LocalVideoUniverseListDataSourceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocalVideoUniverseListDataSourceImpl newInstance() {
    return new LocalVideoUniverseListDataSourceImpl();
  }

  private static final class InstanceHolder {
    private static final LocalVideoUniverseListDataSourceImpl_Factory INSTANCE = new LocalVideoUniverseListDataSourceImpl_Factory();
  }
}
