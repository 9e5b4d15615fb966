/*
 * Gives FavoritesFragment its own injector. The subcomponent installs FavoritesModule, and its
 * Factory goes into the class-keyed multibound map under FavoritesFragment.class, so
 * dagger.android can build the subcomponent and fill the fragment's fields.
 */
package fr.telrobex.outremer.internal.injection.module.binding;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import fr.telrobex.outremer.internal.injection.module.FavoritesModule;
import fr.telrobex.presentation.favoris.FavoritesFragment;

@Module(subcomponents = FragmentBindingModule_ContributeFavorisFragment.FavoritesFragmentSubcomponent.class)
public abstract class FragmentBindingModule_ContributeFavorisFragment {

    /**
     * The private constructor stops anyone from creating this abstract module, since Dagger uses
     * only its annotations.
     */
    private FragmentBindingModule_ContributeFavorisFragment() {
    }

    @Subcomponent(modules = {
            FavoritesModule.class
    })
    public interface FavoritesFragmentSubcomponent extends AndroidInjector<FavoritesFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FavoritesFragment> {

        }

    }

    /**
     * The key must be exactly FavoritesFragment.class, because the map is searched by the class of
     * the object being injected.
     */
    @Binds
    @IntoMap
    @ClassKey(FavoritesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FavoritesFragmentSubcomponent.Factory builder);
}
