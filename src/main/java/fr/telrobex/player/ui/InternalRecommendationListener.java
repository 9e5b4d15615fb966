package fr.telrobex.player.ui;

import fr.telrobex.player.core.init.Recommendation;

/**
 * Clicks of the recommendation screen, and the play icon it draws on the current video.
 */
public interface InternalRecommendationListener {
    void onRecommendationClick(Recommendation recommendation);

    void onCurrentVideoClick();

    /**
     * @return a drawable resource id, null for the default icon
     */
    Integer getCustomPlayIcon();

    void onBackArrowClick();

    void onFullScreenClick();
}
