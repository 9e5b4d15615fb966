/*
 * Binds the item_favorite_header layout, exposing its ConstraintLayout root, a header text and a
 * separator image. Inflation and binding are split: inflate creates the tree unattached, attaches
 * it only on request, then calls bind. bind requires both children and throws a
 * NullPointerException naming the first missing id, checking favorite_header before
 * favorite_separator.
 */
package fr.telrobex.outremer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.telrobex.outremer.R;

public final class ItemFavoriteHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView favoriteHeader;

  @NonNull
  public final AppCompatImageView favoriteSeparator;

  private ItemFavoriteHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView favoriteHeader,
      @NonNull AppCompatImageView favoriteSeparator) {
    this.rootView = rootView;
    this.favoriteHeader = favoriteHeader;
    this.favoriteSeparator = favoriteSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the item's root, which bind depends on; parent still
    // provides layout parameters.
    View root = inflater.inflate(R.layout.item_favorite_header, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, where a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteHeaderBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.favorite_header;
      AppCompatTextView favoriteHeader = ViewBindings.findChildViewById(rootView, id);
      if (favoriteHeader == null) {
        break missingId;
      }

      // Checked only once favorite_header was found, so when both are absent the message names
      // favorite_header.
      id = R.id.favorite_separator;
      AppCompatImageView favoriteSeparator = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSeparator == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any root that is not a ConstraintLayout.
      return new ItemFavoriteHeaderBinding((ConstraintLayout) rootView, favoriteHeader,
          favoriteSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
