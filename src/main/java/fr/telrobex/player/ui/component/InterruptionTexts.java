package fr.telrobex.player.ui.component;

/**
 * The texts of an interruption screen and when to show its button.
 */
public interface InterruptionTexts {
    String getMainText();

    String getMainDesc();

    String getMainOnlyText();

    String getMainOnlyDesc();

    String getSecondaryText();

    String getSecondaryDesc();

    String getButtonText();

    String getButtonTextDesc();

    boolean shouldShowButton();

    boolean shouldRefreshOnConfigChanged();
}
