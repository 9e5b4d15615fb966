/*
 * Acts as the Dagger factory for AudioItemUniverseMapper, which has no dependencies: create()
 * returns one shared factory, and get() calls the no-argument constructor through newInstance().
 */
package fr.telrobex.presentation.home.mapper;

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
    /**
     * Built by class loading on first access, which the JVM keeps thread-safe without explicit
     * locks.
     */
    private static final AudioItemUniverseMapper_Factory INSTANCE = new AudioItemUniverseMapper_Factory();
  }
}
