/*
 * Exposes the app-wide navigation actions to VideoPlayerActivity. Each static method delegates to
 * the matching method of MainNavGraphDirections and returns its result unchanged. The private
 * constructor leaves the class usable only through its static calls.
 */
package fr.telrobex.outremer.tv.videoplayer.view;

import androidx.navigation.NavDirections;

import fr.telrobex.outremer.MainNavGraphDirections;

public class VideoPlayerActivityDirections {
  private VideoPlayerActivityDirections() {
  }

  /**
   * Return types follow MainNavGraphDirections: some methods return plain NavDirections, others
   * return its nested action types.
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
