/*
 * Hands out AudioItemUniverseMapper objects. The nested InstanceHolder is initialised on its first
 * use by create, giving a single shared factory, yet every get() still constructs a fresh mapper
 * via newInstance.
 */
package fr.telrobex.outremer.home.mapper;

import dagger.internal.Factory;

public final class AudioItemUniverseMapper_Factory implements Factory<AudioItemUniverseMapper> {
  @Override
  public AudioItemUniverseMapper get() {
    return newInstance();
  }

  public static AudioItemUniverseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AudioItemUniverseMapper newInstance() {
    return new AudioItemUniverseMapper();
  }

  private static final class InstanceHolder {
    private static final AudioItemUniverseMapper_Factory INSTANCE = new AudioItemUniverseMapper_Factory();
  }
}
