package fr.telrobex.player.injection;

import fr.telrobex.player.ads.AdsModule;
import fr.telrobex.player.cast.CastModule;
import fr.telrobex.player.offline.OfflineModule;
import fr.telrobex.player.ui.UiModule;

/**
 * Gives the player the optional modules of the app: UI, ads, cast and offline. A module left null
 * turns its feature off.
 */
public interface FtvModuleProvider {

    default UiModule getUiModule() {
        return null;
    }

    default AdsModule getAdsModule() {
        return null;
    }

    default CastModule getCastModule() {
        return null;
    }

    default OfflineModule getOfflineModule() {
        return null;
    }
}
