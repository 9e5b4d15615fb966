/*
 * Supplies a ViewModelProvider.Factory for ProgramViewModel through
 * VideoModule.provideProgramViewModelFactory. Unlike the other factories here, get() passes the
 * ProgramViewModel provider itself, without calling it. As a result no ProgramViewModel is built
 * in this class. When and how often one is created is left to the factory the module returns.
 */
package fr.telrobex.outremer.internal.injection.module;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.presentation.tv.viewmodel.ProgramViewModel;

import javax.inject.Provider;

public final class VideoModule_ProvideProgramViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final VideoModule module;

  private final Provider<ProgramViewModel> programViewModelProvider;

  public VideoModule_ProvideProgramViewModelFactoryFactory(VideoModule module,
      Provider<ProgramViewModel> programViewModelProvider) {
    this.module = module;
    this.programViewModelProvider = programViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The provider object is forwarded rather than the result of provider.get(), which keeps view
    // model construction out of this call.
    return provideProgramViewModelFactory(module, programViewModelProvider);
  }

  public static VideoModule_ProvideProgramViewModelFactoryFactory create(VideoModule module,
      Provider<ProgramViewModel> programViewModelProvider) {
    return new VideoModule_ProvideProgramViewModelFactoryFactory(module, programViewModelProvider);
  }

  public static ViewModelProvider.Factory provideProgramViewModelFactory(VideoModule instance,
      Provider<ProgramViewModel> programViewModel) {
    // checkNotNullFromProvides throws NullPointerException if the module returns no
    // ViewModelProvider.Factory.
    return Preconditions.checkNotNullFromProvides(instance.provideProgramViewModelFactory(programViewModel));
  }
}
