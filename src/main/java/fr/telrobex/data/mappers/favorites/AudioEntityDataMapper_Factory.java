/*
 * Dagger factory for AudioEntityDataMapper. Having nothing to inject, it is shared through
 * InstanceHolder, initialized when create() first runs, while get() and newInstance construct a
 * new mapper per call.
 */
package fr.telrobex.data.mappers.favorites;

import dagger.internal.Factory;

public final class AudioEntityDataMapper_Factory implements Factory<AudioEntityDataMapper> {
  @Override
  public AudioEntityDataMapper get() {
    return newInstance();
  }

  public static AudioEntityDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AudioEntityDataMapper newInstance() {
    return new AudioEntityDataMapper();
  }

  private static final class InstanceHolder {
    private static final AudioEntityDataMapper_Factory INSTANCE = new AudioEntityDataMapper_Factory();
  }
}
