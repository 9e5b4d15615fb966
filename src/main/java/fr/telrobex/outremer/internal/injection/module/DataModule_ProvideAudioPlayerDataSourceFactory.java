/*
 * Factory for the audio player data source: get calls DataModule.provideAudioPlayerDataSource with
 * no graph inputs, keeps nothing, and throws on a null result. It is the first link of the audio
 * chain, whose output feeds the repository factory.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.audioplayer.datasource.AudioPlayerDataSource;

public final class DataModule_ProvideAudioPlayerDataSourceFactory implements Factory<AudioPlayerDataSource> {
  private final DataModule module;

  public DataModule_ProvideAudioPlayerDataSourceFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public AudioPlayerDataSource get() {
    return provideAudioPlayerDataSource(module);
  }

  public static DataModule_ProvideAudioPlayerDataSourceFactory create(DataModule module) {
    return new DataModule_ProvideAudioPlayerDataSourceFactory(module);
  }

  public static AudioPlayerDataSource provideAudioPlayerDataSource(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAudioPlayerDataSource());
  }
}
