/*
 * Exposes the main navigation graph's global actions to the favorites screen: each method forwards
 * to the same-named MainNavGraphDirections method and returns its result unchanged, so both
 * classes yield the same directions.
 */
package fr.telrobex.outremer.favoris;

import androidx.navigation.NavDirections;

import fr.telrobex.outremer.MainNavGraphDirections;

public class FavoritesFragmentDirections {
  /**
   * Private constructor: the class only holds static helpers and is never instantiated.
   */
  private FavoritesFragmentDirections() {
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
