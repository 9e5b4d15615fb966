/*
 * Exposes, from the radio screen, the shared actions of the main navigation graph. Each method
 * delegates directly to MainNavGraphDirections and returns its result. The private constructor
 * leaves only the static methods usable.
 */
package fr.telrobex.presentation.radio;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import fr.telrobex.presentation.MainNavGraphDirections;

public class RadioFragmentDirections {
  private RadioFragmentDirections() {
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
