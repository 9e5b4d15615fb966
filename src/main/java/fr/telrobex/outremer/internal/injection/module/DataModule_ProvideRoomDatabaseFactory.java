/*
 * Supplies a FavoritesDatabase by passing an Android Context to DataModule.provideRoomDatabase.
 * get() reads the Context provider and forwards to the static provideRoomDatabase, which performs
 * the module call and the null check.
 */
package fr.telrobex.outremer.internal.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.db.FavoritesDatabase;

import javax.inject.Provider;

public final class DataModule_ProvideRoomDatabaseFactory
    implements Factory<FavoritesDatabase> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideRoomDatabaseFactory(
      DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FavoritesDatabase get() {
    // There is no caching here, and each call reaches the module again. Reuse of one database
    // instance therefore depends on the module or on whatever wraps this factory.
    return provideRoomDatabase(module, contextProvider.get());
  }

  public static DataModule_ProvideRoomDatabaseFactory create(
      DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideRoomDatabaseFactory(module, contextProvider);
  }

  public static FavoritesDatabase provideRoomDatabase(
      DataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideRoomDatabase(context));
  }
}
