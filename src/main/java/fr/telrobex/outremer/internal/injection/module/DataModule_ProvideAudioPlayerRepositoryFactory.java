/*
 * Turns an AudioPlayerDataSource into an AudioPlayerRepository through
 * DataModule.provideAudioPlayerRepository. The data source provider is called on each get, so
 * unless that binding is scoped every repository built here gets its own data source. A null
 * repository throws.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.audioplayer.datasource.AudioPlayerDataSource;
import fr.telrobex.domain.audioplayer.repository.AudioPlayerRepository;

import javax.inject.Provider;

public final class DataModule_ProvideAudioPlayerRepositoryFactory implements Factory<AudioPlayerRepository> {
  private final DataModule module;

  private final Provider<AudioPlayerDataSource> audioPlayerDataSourceProvider;

  public DataModule_ProvideAudioPlayerRepositoryFactory(DataModule module, Provider<AudioPlayerDataSource> audioPlayerDataSourceProvider) {
    this.module = module;
    this.audioPlayerDataSourceProvider = audioPlayerDataSourceProvider;
  }

  @Override
  public AudioPlayerRepository get() {
    // The data source is resolved first, so a failure there keeps the repository method from
    // running at all.
    return provideAudioPlayerRepository(module, audioPlayerDataSourceProvider.get());
  }

  public static DataModule_ProvideAudioPlayerRepositoryFactory create(DataModule module, Provider<AudioPlayerDataSource> audioPlayerDataSourceProvider) {
    return new DataModule_ProvideAudioPlayerRepositoryFactory(module, audioPlayerDataSourceProvider);
  }

  public static AudioPlayerRepository provideAudioPlayerRepository(DataModule instance, AudioPlayerDataSource audioPlayerDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideAudioPlayerRepository(audioPlayerDataSource));
  }
}
