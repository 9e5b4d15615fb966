package fr.telrobex.outremer.internal.injection.module.screens

import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class DeepLinkModule {

    /**
     * The same base URL as the other screen modules; DeepLinkParser tells the site's own links by it.
     */
    @Provides
    @Named("baseUrl")
    fun providesBaseUrl() = "https://news.example/"
}
