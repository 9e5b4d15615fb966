/*
 * Binds the favourites fragment layout: a NestedScrollView root containing a Group with an image,
 * title and description, a recycler list, a loading animation and a show-more text. inflate
 * creates the tree and passes its root to bind, which resolves each child by id in a fixed order
 * and throws on the first that is absent. The resulting fields are final and all refer into the
 * one tree returned by getRoot, so a binding belongs to that single inflated layout.
 */
package fr.telrobex.outremer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import fr.telrobex.outremer.R;

public final class FragmentFavorisBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A ConstraintLayout Group references views by id instead of holding them as children, so its
   * visibility applies to all of them at once.
   */
  @NonNull
  public final Group emptyFavoris;

  @NonNull
  public final AppCompatTextView favorisDescription;

  @NonNull
  public final AppCompatImageView favorisImg;

  @NonNull
  public final RecyclerView favorisRecycler;

  @NonNull
  public final AppCompatTextView favorisTitle;

  /**
   * Lottie animation view; this binding only locates it, and starting or stopping it is left to
   * callers.
   */
  @NonNull
  public final LottieAnimationView loadingView;

  /**
   * Same object as the root, filled in bind by a cast rather than a lookup.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView showMoreText;

  private FragmentFavorisBinding(@NonNull NestedScrollView rootView, @NonNull Group emptyFavoris,
      @NonNull AppCompatTextView favorisDescription, @NonNull AppCompatImageView favorisImg,
      @NonNull RecyclerView favorisRecycler, @NonNull AppCompatTextView favorisTitle,
      @NonNull LottieAnimationView loadingView, @NonNull NestedScrollView nestedScrollView,
      @NonNull AppCompatTextView showMoreText) {
    this.rootView = rootView;
    this.emptyFavoris = emptyFavoris;
    this.favorisDescription = favorisDescription;
    this.favorisImg = favorisImg;
    this.favorisRecycler = favorisRecycler;
    this.favorisTitle = favorisTitle;
    this.loadingView = loadingView;
    this.nestedScrollView = nestedScrollView;
    this.showMoreText = showMoreText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavorisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavorisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is returned; the parent only supplies layout params,
    // and addView below throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.fragment_favoris, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavorisBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error below.
    int id;
    // Lookups stop at the first absent id, so with favoris_img and show_more_text both missing the
    // error names only favoris_img.
    missingId: {
      id = R.id.empty_favoris;
      Group emptyFavoris = ViewBindings.findChildViewById(rootView, id);
      if (emptyFavoris == null) {
        break missingId;
      }

      id = R.id.favoris_description;
      AppCompatTextView favorisDescription = ViewBindings.findChildViewById(rootView, id);
      if (favorisDescription == null) {
        break missingId;
      }

      id = R.id.favoris_img;
      AppCompatImageView favorisImg = ViewBindings.findChildViewById(rootView, id);
      if (favorisImg == null) {
        break missingId;
      }

      id = R.id.favoris_recycler;
      RecyclerView favorisRecycler = ViewBindings.findChildViewById(rootView, id);
      if (favorisRecycler == null) {
        break missingId;
      }

      id = R.id.favoris_title;
      AppCompatTextView favorisTitle = ViewBindings.findChildViewById(rootView, id);
      if (favorisTitle == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView throws a ClassCastException here, which is distinct
      // from the missing-view error raised below.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.show_more_text;
      AppCompatTextView showMoreText = ViewBindings.findChildViewById(rootView, id);
      if (showMoreText == null) {
        break missingId;
      }

      return new FragmentFavorisBinding((NestedScrollView) rootView, emptyFavoris, favorisDescription,
          favorisImg, favorisRecycler, favorisTitle, loadingView, nestedScrollView, showMoreText);
    }
    // The message carries the full resource name of the absent id, such as one ending in
    // id/show_more_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
