/*
 * Offers the main navigation graph's global actions under the home screen's name. Each static
 * method forwards to the method of the same name on MainNavGraphDirections and returns its result
 * unchanged, so home code can build every destination it needs from this one class.
 */
package fr.telrobex.outremer.home;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import fr.telrobex.outremer.MainNavGraphDirections;

public class HomeFragmentDirections {
  /**
   * The private constructor keeps the class a plain holder of static methods that is never
   * instantiated.
   */
  private HomeFragmentDirections() {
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
