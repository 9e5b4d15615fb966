/*
 * Exposes the main graph's navigation actions to the video player screen: each static method
 * returns the result of the matching MainNavGraphDirections method unchanged, so destinations and
 * arguments are defined there. The private constructor means the class is only ever used through
 * these static methods.
 */
package fr.telrobex.presentation.tv.videoplayer.view;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import fr.telrobex.presentation.MainNavGraphDirections;

public class VideoPlayerActivityDirections {
  private VideoPlayerActivityDirections() {
  }

  @NonNull
  public static NavDirections homeAction() {
    // Any change to these actions belongs in MainNavGraphDirections, since nothing is added here.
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
