/*
 * Supplies LocalTopPodcastsDataSourceImpl objects to Dagger; the data source takes no constructor
 * arguments, so create() always returns one shared factory and each get() builds a new instance.
 */
package fr.telrobex.data.toppodcast.datasource.local;

import dagger.internal.Factory;

public final class LocalTopPodcastsDataSourceImpl_Factory implements Factory<LocalTopPodcastsDataSourceImpl> {
  @Override
  public LocalTopPodcastsDataSourceImpl get() {
    return newInstance();
  }

  public static LocalTopPodcastsDataSourceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocalTopPodcastsDataSourceImpl newInstance() {
    return new LocalTopPodcastsDataSourceImpl();
  }

  /**
   * Lazy holder: the JVM initializes this class, and so INSTANCE, only when create() first reads
   * it.
   */
  private static final class InstanceHolder {
    private static final LocalTopPodcastsDataSourceImpl_Factory INSTANCE = new LocalTopPodcastsDataSourceImpl_Factory();
  }
}
