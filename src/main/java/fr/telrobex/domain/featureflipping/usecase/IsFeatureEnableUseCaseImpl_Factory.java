/*
 * Provides IsFeatureEnableUseCaseImpl instances, which take no dependencies, so get() simply calls
 * the no-argument constructor each time.
 */
package fr.telrobex.domain.featureflipping.usecase;

import dagger.internal.Factory;

public final class IsFeatureEnableUseCaseImpl_Factory implements Factory<IsFeatureEnableUseCaseImpl> {
  @Override
  public IsFeatureEnableUseCaseImpl get() {
    return newInstance();
  }

  public static IsFeatureEnableUseCaseImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IsFeatureEnableUseCaseImpl newInstance() {
    return new IsFeatureEnableUseCaseImpl();
  }

  /**
   * The JVM initializes this holder once, on its first access, so create() hands every caller the
   * same lazily built factory.
   */
  private static final class InstanceHolder {
    private static final IsFeatureEnableUseCaseImpl_Factory INSTANCE = new IsFeatureEnableUseCaseImpl_Factory();
  }
}
