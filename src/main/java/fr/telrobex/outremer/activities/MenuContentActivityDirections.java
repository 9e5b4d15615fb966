/*
 * Exposes the main navigation graph's global actions under the menu content activity's name. Every
 * static method returns the matching MainNavGraphDirections action unchanged, so the navigation
 * targets and their arguments are defined there and this class only forwards calls.
 */
package fr.telrobex.outremer.activities;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import fr.telrobex.outremer.MainNavGraphDirections;

public class MenuContentActivityDirections {
  /**
   * No instances are made; the class holds only static forwarding methods.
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
