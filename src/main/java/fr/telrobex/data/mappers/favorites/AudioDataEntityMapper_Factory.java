/*
 * Dagger factory for AudioDataEntityMapper, which has no dependencies. create() returns the single
 * factory kept in InstanceHolder, created on first access, and each get() builds a new mapper.
 */
package fr.telrobex.data.mappers.favorites;

import dagger.internal.Factory;

public final class AudioDataEntityMapper_Factory implements Factory<AudioDataEntityMapper> {
  @Override
  public AudioDataEntityMapper get() {
    return newInstance();
  }

  public static AudioDataEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AudioDataEntityMapper newInstance() {
    return new AudioDataEntityMapper();
  }

  private static final class InstanceHolder {
    private static final AudioDataEntityMapper_Factory INSTANCE = new AudioDataEntityMapper_Factory();
  }
}
