/*
 * Dagger factory for JtPathDataSourceImpl, which has no dependencies, so one shared factory
 * instance serves all callers while get() still builds a new data source per call.
 */
package fr.telrobex.data.jt.jtpath.datasource;

import dagger.internal.Factory;

public final class JtPathDataSourceImpl_Factory implements Factory<JtPathDataSourceImpl> {
  @Override
  public JtPathDataSourceImpl get() {
    return newInstance();
  }

  public static JtPathDataSourceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JtPathDataSourceImpl newInstance() {
    return new JtPathDataSourceImpl();
  }

  private static final class InstanceHolder {
    private static final JtPathDataSourceImpl_Factory INSTANCE = new JtPathDataSourceImpl_Factory();
  }
}
