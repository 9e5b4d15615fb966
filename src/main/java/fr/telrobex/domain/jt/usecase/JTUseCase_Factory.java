/*
 * Builds JTUseCase objects for Dagger from two repositories, a ProgramReplaysRepository and a
 * JtPathRepository, each drawn from its own provider. The constructor and create only store the
 * providers. get resolves them and passes the results to newInstance in the order the JTUseCase
 * constructor expects.
 */
package fr.telrobex.domain.jt.usecase;

import dagger.internal.Factory;

import fr.telrobex.domain.jt.repository.JtPathRepository;
import fr.telrobex.domain.jt.repository.ProgramReplaysRepository;

import javax.inject.Provider;

public final class JTUseCase_Factory implements Factory<JTUseCase> {
  private final Provider<ProgramReplaysRepository> programReplaysRepositoryProvider;

  private final Provider<JtPathRepository> jtPathRepositoryProvider;

  public JTUseCase_Factory(
      Provider<ProgramReplaysRepository> programReplaysRepositoryProvider,
      Provider<JtPathRepository> jtPathRepositoryProvider) {
    this.programReplaysRepositoryProvider = programReplaysRepositoryProvider;
    this.jtPathRepositoryProvider = jtPathRepositoryProvider;
  }

  @Override
  public JTUseCase get() {
    // Argument order must match the JTUseCase constructor, with the replays repository first and
    // the path repository second. The two types differ, so swapping them would not compile.
    return newInstance(programReplaysRepositoryProvider.get(), jtPathRepositoryProvider.get());
  }

  public static JTUseCase_Factory create(
      Provider<ProgramReplaysRepository> programReplaysRepositoryProvider,
      Provider<JtPathRepository> jtPathRepositoryProvider) {
    return new JTUseCase_Factory(programReplaysRepositoryProvider, jtPathRepositoryProvider);
  }

  public static JTUseCase newInstance(ProgramReplaysRepository programReplaysRepository,
      JtPathRepository jtPathRepository) {
    return new JTUseCase(programReplaysRepository, jtPathRepository);
  }
}
