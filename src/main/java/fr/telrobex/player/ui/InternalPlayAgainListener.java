package fr.telrobex.player.ui;

/**
 * Clicks of the play-again screen.
 */
public interface InternalPlayAgainListener {
    void onPlayAgainClick();

    void onFullScreenClick();

    void onBackArrowClick();
}
