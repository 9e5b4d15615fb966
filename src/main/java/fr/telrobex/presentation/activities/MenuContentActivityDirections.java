/*
 * Exposes the navigation actions reachable from the menu content screen. Each method delegates to
 * the static method of the same name on MainNavGraphDirections, so this class adds no routing of
 * its own. Each method returns whatever type the graph-level method returns, so callers get the
 * graph's own action objects.
 */
package fr.telrobex.presentation.activities;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import fr.telrobex.presentation.MainNavGraphDirections;

public class MenuContentActivityDirections {
  /**
   * Private, so the class is never instantiated and serves only as a holder for static methods.
   */
  private MenuContentActivityDirections() {
  }

  @NonNull
  public static NavDirections homeAction() {
    return MainNavGraphDirections.homeAction();
  }

  @NonNull
  public static MainNavGraphDirections.WebViewAction webViewAction() {
    return MainNavGraphDirections.webViewAction();
  }

  @NonNull
  public static MainNavGraphDirections.TvAction tvAction() {
    return MainNavGraphDirections.tvAction();
  }

  @NonNull
  public static MainNavGraphDirections.RadioAction radioAction() {
    return MainNavGraphDirections.radioAction();
  }

  @NonNull
  public static NavDirections favoritesAction() {
    return MainNavGraphDirections.favoritesAction();
  }

  @NonNull
  public static NavDirections preferencesAction() {
    return MainNavGraphDirections.preferencesAction();
  }

  @NonNull
  public static MainNavGraphDirections.TvDirectAction tvDirectAction() {
    return MainNavGraphDirections.tvDirectAction();
  }

  @NonNull
  public static MainNavGraphDirections.MenuContentAction menuContentAction() {
    return MainNavGraphDirections.menuContentAction();
  }
}
