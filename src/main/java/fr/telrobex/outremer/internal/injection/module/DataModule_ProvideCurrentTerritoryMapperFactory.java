/*
 * Supplies a CurrentTerritoryMapper that DataModule builds with no inputs. The factory therefore
 * holds only the module, and each get() calls provideCurrentTerritoryMapper again.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.remoteconfig.mapper.CurrentTerritoryMapper;

public final class DataModule_ProvideCurrentTerritoryMapperFactory implements Factory<CurrentTerritoryMapper> {
  private final DataModule module;

  public DataModule_ProvideCurrentTerritoryMapperFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public CurrentTerritoryMapper get() {
    return provideCurrentTerritoryMapper(module);
  }

  public static DataModule_ProvideCurrentTerritoryMapperFactory create(DataModule module) {
    return new DataModule_ProvideCurrentTerritoryMapperFactory(module);
  }

  public static CurrentTerritoryMapper provideCurrentTerritoryMapper(DataModule instance) {
    // A null from the module triggers NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentTerritoryMapper());
  }
}
