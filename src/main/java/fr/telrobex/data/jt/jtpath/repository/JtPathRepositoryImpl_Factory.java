/*
 * Dagger factory that builds JtPathRepositoryImpl around a JtPathDataSource. The provider is
 * stored at construction and resolved only inside get(), so the data source is looked up each time
 * a repository is requested, and each request yields a new repository.
 */
package fr.telrobex.data.jt.jtpath.repository;

import dagger.internal.Factory;

import fr.telrobex.data.jt.jtpath.datasource.JtPathDataSource;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class JtPathRepositoryImpl_Factory implements Factory<JtPathRepositoryImpl> {
  private final Provider<JtPathDataSource> jtPathDataSourceProvider;

  public JtPathRepositoryImpl_Factory(Provider<JtPathDataSource> jtPathDataSourceProvider) {
    this.jtPathDataSourceProvider = jtPathDataSourceProvider;
  }

  @Override
  public JtPathRepositoryImpl get() {
    return newInstance(jtPathDataSourceProvider.get());
  }

  public static JtPathRepositoryImpl_Factory create(Provider<JtPathDataSource> jtPathDataSourceProvider) {
    return new JtPathRepositoryImpl_Factory(jtPathDataSourceProvider);
  }

  public static JtPathRepositoryImpl newInstance(JtPathDataSource jtPathDataSource) {
    return new JtPathRepositoryImpl(jtPathDataSource);
  }
}
