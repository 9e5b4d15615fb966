/*
 * Binds the item_audio_favorite layout: inflate creates the view tree, and bind resolves seven
 * required children by id, then two optional ones, into final fields on a ConstraintLayout root.
 * Required lookups run in a fixed order, and the first one that comes back null ends the block and
 * becomes a NullPointerException carrying that id's resource name. The optional filter and
 * mainGroup are looked up without touching id, so their absence never throws and leaves those
 * fields null. favContainer is the root itself.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.telrobex.outremer.R;

public final class ItemAudioFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnDeleteFav;

  @NonNull
  public final Group confirmationGroup;

  @NonNull
  public final AppCompatTextView deleteFavCancel;

  @NonNull
  public final AppCompatTextView emptyFavorisText;

  @NonNull
  public final ConstraintLayout favContainer;

  @NonNull
  public final AppCompatTextView favoriteCategory;

  @NonNull
  public final AppCompatImageView favoriteImg;

  @NonNull
  public final AppCompatTextView favoriteTitle;

  /**
   * Null when the inflated layout has no view with the filter id, so callers must check it before
   * use.
   */
  @Nullable
  public final View filter;

  /**
   * Null when the layout has no main_group view; the same null rule applies as for filter.
   */
  @Nullable
  public final Group mainGroup;

  private ItemAudioFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnDeleteFav, @NonNull Group confirmationGroup,
      @NonNull AppCompatTextView deleteFavCancel, @NonNull AppCompatTextView emptyFavorisText,
      @NonNull ConstraintLayout favContainer, @NonNull AppCompatTextView favoriteCategory,
      @NonNull AppCompatImageView favoriteImg, @NonNull AppCompatTextView favoriteTitle,
      @Nullable View filter, @Nullable Group mainGroup) {
    this.rootView = rootView;
    this.btnDeleteFav = btnDeleteFav;
    this.confirmationGroup = confirmationGroup;
    this.deleteFavCancel = deleteFavCancel;
    this.emptyFavorisText = emptyFavorisText;
    this.favContainer = favContainer;
    this.favoriteCategory = favoriteCategory;
    this.favoriteImg = favoriteImg;
    this.favoriteTitle = favoriteTitle;
    this.filter = filter;
    this.mainGroup = mainGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the item's own ConstraintLayout, which bind needs
    // as its root. The view is attached afterwards only when asked, and that path needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_audio_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioFavoriteBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Checked first, so if btn_delete_fav and a later id are both absent, the exception names
      // btn_delete_fav.
      id = R.id.btn_delete_fav;
      AppCompatImageView btnDeleteFav = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteFav == null) {
        break missingId;
      }

      id = R.id.confirmation_group;
      Group confirmationGroup = ViewBindings.findChildViewById(rootView, id);
      if (confirmationGroup == null) {
        break missingId;
      }

      id = R.id.delete_fav_cancel;
      AppCompatTextView deleteFavCancel = ViewBindings.findChildViewById(rootView, id);
      if (deleteFavCancel == null) {
        break missingId;
      }

      id = R.id.empty_favoris_text;
      AppCompatTextView emptyFavorisText = ViewBindings.findChildViewById(rootView, id);
      if (emptyFavorisText == null) {
        break missingId;
      }

      // favContainer is not looked up: it is the root cast to ConstraintLayout. The cast throws
      // ClassCastException if the root is of another type, before the remaining lookups run.
      ConstraintLayout favContainer = (ConstraintLayout) rootView;

      id = R.id.favorite_category;
      AppCompatTextView favoriteCategory = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCategory == null) {
        break missingId;
      }

      id = R.id.favorite_img;
      AppCompatImageView favoriteImg = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImg == null) {
        break missingId;
      }

      id = R.id.favorite_title;
      AppCompatTextView favoriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTitle == null) {
        break missingId;
      }

      // filter and main_group are optional in this layout.
      View filter = ViewBindings.findChildViewById(rootView, R.id.filter);

      Group mainGroup = ViewBindings.findChildViewById(rootView, R.id.main_group);

      // rootView is cast again for the root field, so the root and favContainer refer to the same
      // object.
      return new ItemAudioFavoriteBinding((ConstraintLayout) rootView, btnDeleteFav,
          confirmationGroup, deleteFavCancel, emptyFavorisText, favContainer, favoriteCategory,
          favoriteImg, favoriteTitle, filter, mainGroup);
    }
    // Reached only through a break; id still holds the last required id assigned, which is the one
    // whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
