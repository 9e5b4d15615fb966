/*
 * Creates FrontPageUseCase objects from an ObservableTransformer typed to VideoUniverseEntity and
 * a VideoUniverseRepository. The transformer's type argument is fixed here, so only a transformer
 * bound for VideoUniverseEntity can satisfy this factory. get() resolves both providers on demand
 * and hands construction to newInstance.
 */
package fr.telrobex.domain.videoplayer;

import dagger.internal.Factory;

import fr.telrobex.domain.commons.ObservableTransformer;
import fr.telrobex.domain.entities.video.VideoUniverseEntity;
import fr.telrobex.domain.repository.VideoUniverseRepository;

import javax.inject.Provider;

public final class FrontPageUseCase_Factory implements Factory<FrontPageUseCase> {
  /**
   * The binding must match ObservableTransformer<VideoUniverseEntity> exactly; a transformer of
   * another element type does not fit this provider.
   */
  private final Provider<ObservableTransformer<VideoUniverseEntity>> transformerProvider;

  private final Provider<VideoUniverseRepository> videoUniverseRepositoryProvider;

  public FrontPageUseCase_Factory(
      Provider<ObservableTransformer<VideoUniverseEntity>> transformerProvider,
      Provider<VideoUniverseRepository> videoUniverseRepositoryProvider) {
    this.transformerProvider = transformerProvider;
    this.videoUniverseRepositoryProvider = videoUniverseRepositoryProvider;
  }

  @Override
  public FrontPageUseCase get() {
    // Returns a new FrontPageUseCase on each call, resolving the transformer before the
    // repository.
    return newInstance(transformerProvider.get(), videoUniverseRepositoryProvider.get());
  }

  public static FrontPageUseCase_Factory create(
      Provider<ObservableTransformer<VideoUniverseEntity>> transformerProvider,
      Provider<VideoUniverseRepository> videoUniverseRepositoryProvider) {
    return new FrontPageUseCase_Factory(transformerProvider, videoUniverseRepositoryProvider);
  }

  public static FrontPageUseCase newInstance(
      ObservableTransformer<VideoUniverseEntity> transformer,
      VideoUniverseRepository videoUniverseRepository) {
    return new FrontPageUseCase(transformer, videoUniverseRepository);
  }
}
