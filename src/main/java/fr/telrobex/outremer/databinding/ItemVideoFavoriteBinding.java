/*
 * Binds the item_video_favorite layout: delete button, confirmation and main groups, cancel and
 * empty-list texts, the favorite's image, title and category, and an optional filter view. bind
 * resolves seven required children in a fixed order and throws a NullPointerException naming the
 * first one missing. filter and mainGroup are fetched last without checks and may be null.
 * favContainer is the root itself, not a child. Both inflate methods build the layout and delegate
 * to bind.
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

public final class ItemVideoFavoriteBinding implements ViewBinding {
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

  /**
   * Same object as rootView, because bind casts the root to produce it.
   */
  @NonNull
  public final ConstraintLayout favContainer;

  @NonNull
  public final AppCompatTextView favoriteCategory;

  @NonNull
  public final AppCompatImageView favoriteImg;

  @NonNull
  public final AppCompatTextView favoriteTitle;

  /**
   * May be null, since bind stores the unchecked lookup result; test it before use.
   */
  @Nullable
  public final View filter;

  /**
   * Also optional and possibly null, unlike confirmationGroup, which bind requires.
   */
  @Nullable
  public final Group mainGroup;

  private ItemVideoFavoriteBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemVideoFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached and attaching is done by addView, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_video_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoFavoriteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_delete_fav;
      AppCompatImageView btnDeleteFav = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteFav == null) {
        break missingId;
      }

      id = R.id.confirmation_group;
      // A constraint Group is itself a View, so it is found by id like any other child.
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

      // This cast sits in the middle of the lookups. If the root is not a ConstraintLayout, any of
      // the four earlier missing views is reported first; otherwise this cast throws
      // ClassCastException.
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

      // Optional lookups run after all required ones and do not change id, so they never affect
      // the error message.
      View filter = ViewBindings.findChildViewById(rootView, R.id.filter);

      Group mainGroup = ViewBindings.findChildViewById(rootView, R.id.main_group);

      return new ItemVideoFavoriteBinding((ConstraintLayout) rootView, btnDeleteFav,
          confirmationGroup, deleteFavCancel, emptyFavorisText, favContainer, favoriteCategory,
          favoriteImg, favoriteTitle, filter, mainGroup);
    }
    // id is the first required id whose lookup returned null; for example, if favorite_img is
    // missing, the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
