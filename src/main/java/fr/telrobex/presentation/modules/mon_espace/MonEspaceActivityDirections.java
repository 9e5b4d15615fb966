/*
 * Exposes the global navigation actions for the mon_espace activity by delegating each call to
 * MainNavGraphDirections. The class defines no actions of its own, and its private constructor
 * means it is used only through its static methods.
 */
package fr.telrobex.presentation.modules.mon_espace;

import androidx.navigation.NavDirections;

import fr.telrobex.presentation.MainNavGraphDirections;

public class MonEspaceActivityDirections {
  private MonEspaceActivityDirections() {
  }

  /**
   * Some methods return plain NavDirections while others keep the specific MainNavGraphDirections
   * action type, so callers receive whichever type the graph method returns.
   */
  public static NavDirections homeAction() {
    return MainNavGraphDirections.homeAction();
  }

  public static MainNavGraphDirections.WebViewAction webViewAction() {
    return MainNavGraphDirections.webViewAction();
  }

  public static MainNavGraphDirections.TvAction tvAction() {
    return MainNavGraphDirections.tvAction();
  }

  public static MainNavGraphDirections.RadioAction radioAction() {
    return MainNavGraphDirections.radioAction();
  }

  public static NavDirections favoritesAction() {
    return MainNavGraphDirections.favoritesAction();
  }

  public static NavDirections preferencesAction() {
    return MainNavGraphDirections.preferencesAction();
  }

  public static MainNavGraphDirections.TvDirectAction tvDirectAction() {
    return MainNavGraphDirections.tvDirectAction();
  }

  public static MainNavGraphDirections.MenuContentAction menuContentAction() {
    return MainNavGraphDirections.menuContentAction();
  }
}
