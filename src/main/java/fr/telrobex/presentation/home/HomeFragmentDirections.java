/*
 * Gives the home screen its navigation actions by forwarding every call to MainNavGraphDirections.
 * The home screen can therefore reach exactly the graph-wide actions and none of its own, and the
 * list matches FavoritesFragmentDirections one for one.
 */
package fr.telrobex.presentation.home;

import androidx.navigation.NavDirections;

import fr.telrobex.presentation.MainNavGraphDirections;

public class HomeFragmentDirections {
  /**
   * Private constructor: the class has no state, only the static forwarding methods.
   */
  private HomeFragmentDirections() {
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
