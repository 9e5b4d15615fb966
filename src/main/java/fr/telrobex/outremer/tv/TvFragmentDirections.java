/*
 * Gives TvFragment its own entry points to the app-wide navigation actions. Every method only
 * forwards to the method of the same name on MainNavGraphDirections and returns its result
 * unchanged, so the destinations and arguments come from there. Some return a plain NavDirections,
 * while others return a nested action type that the caller can work with further.
 */
package fr.telrobex.outremer.tv;

import androidx.navigation.NavDirections;

import fr.telrobex.outremer.MainNavGraphDirections;

public class TvFragmentDirections {
  /**
   * The private constructor leaves the static methods as the only way to use this class.
   */
  private TvFragmentDirections() {
  }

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
