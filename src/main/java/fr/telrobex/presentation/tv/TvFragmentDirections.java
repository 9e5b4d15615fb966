/*
 * Exposes the navigation actions reachable from the TV fragment as static methods. Each one
 * delegates to the matching method of MainNavGraphDirections, so callers get the graph-wide
 * actions under this fragment's name. Actions with arguments return their typed action class, and
 * the others return a plain NavDirections.
 */
package fr.telrobex.presentation.tv;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import fr.telrobex.presentation.MainNavGraphDirections;

public class TvFragmentDirections {
  /**
   * Private so the class serves only as a holder of static methods.
   */
  private TvFragmentDirections() {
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
