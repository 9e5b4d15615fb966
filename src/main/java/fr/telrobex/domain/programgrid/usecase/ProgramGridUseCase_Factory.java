/*
 * Supplies ProgramGridUseCase objects to Dagger from a stored ProgramGridRepository provider,
 * resolving that provider in get and building the use case through newInstance.
 */
package fr.telrobex.domain.programgrid.usecase;

import dagger.internal.Factory;

import fr.telrobex.domain.programgrid.repository.ProgramGridRepository;

import javax.inject.Provider;

public final class ProgramGridUseCase_Factory implements Factory<ProgramGridUseCase> {
  private final Provider<ProgramGridRepository> programGridRepositoryProvider;

  public ProgramGridUseCase_Factory(
      Provider<ProgramGridRepository> programGridRepositoryProvider) {
    this.programGridRepositoryProvider = programGridRepositoryProvider;
  }

  @Override
  public ProgramGridUseCase get() {
    // Each call makes a new ProgramGridUseCase, and only the provider decides whether the
    // repository inside it is shared.
    return newInstance(programGridRepositoryProvider.get());
  }

  public static ProgramGridUseCase_Factory create(
      Provider<ProgramGridRepository> programGridRepositoryProvider) {
    return new ProgramGridUseCase_Factory(programGridRepositoryProvider);
  }

  public static ProgramGridUseCase newInstance(ProgramGridRepository programGridRepository) {
    return new ProgramGridUseCase(programGridRepository);
  }
}
