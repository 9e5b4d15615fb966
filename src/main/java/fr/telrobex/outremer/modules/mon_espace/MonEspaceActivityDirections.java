/*
 * Gives MonEspaceActivity access to the main navigation graph's global actions. Each static method
 * delegates to the method of the same name on MainNavGraphDirections and returns its result
 * unchanged.
 */
package fr.telrobex.outremer.modules.mon_espace;

import androidx.navigation.NavDirections;

import fr.telrobex.outremer.MainNavGraphDirections;

public class MonEspaceActivityDirections {
  /**
   * The private constructor blocks instantiation, so the class is only used through its static
   * methods.
   */
  private MonEspaceActivityDirections() {
  }

  /**
   * homeAction, favoritesAction and preferencesAction return plain NavDirections; the other
   * methods return their specific action types.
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
