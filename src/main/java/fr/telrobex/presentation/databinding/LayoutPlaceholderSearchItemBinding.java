/*
 * Binds the views of the layout_placeholder_search_item layout, whose root is a ConstraintLayout,
 * to typed fields. inflate creates the tree and passes its root to bind. bind resolves five
 * children by ID and throws on the first missing one. contentsPlaceholder is not looked up,
 * because it is the root itself.
 */
package fr.telrobex.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.telrobex.presentation.R;

public final class LayoutPlaceholderSearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bookmarkIcon;

  @NonNull
  public final View contentDescription;

  @NonNull
  public final CardView contentImage;

  /**
   * Same object as rootView; bind assigns it from the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout contentsPlaceholder;

  @NonNull
  public final View horizontalSeparator;

  @NonNull
  public final View publishDate;

  private LayoutPlaceholderSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bookmarkIcon, @NonNull View contentDescription,
      @NonNull CardView contentImage, @NonNull ConstraintLayout contentsPlaceholder,
      @NonNull View horizontalSeparator, @NonNull View publishDate) {
    this.rootView = rootView;
    this.bookmarkIcon = bookmarkIcon;
    this.contentDescription = contentDescription;
    this.contentImage = contentImage;
    this.contentsPlaceholder = contentsPlaceholder;
    this.horizontalSeparator = horizontalSeparator;
    this.publishDate = publishDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlaceholderSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlaceholderSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_placeholder_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlaceholderSearchItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break carries the current id out of the block, where it names the missing view in the
    // exception.
    missingId: {
      id = R.id.bookmark_icon;
      View bookmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIcon == null) {
        break missingId;
      }

      id = R.id.content_description;
      View contentDescription = ViewBindings.findChildViewById(rootView, id);
      if (contentDescription == null) {
        break missingId;
      }

      id = R.id.content_image;
      CardView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      // Taking the root here does not change id, so if a later lookup fails, id already names that
      // later view. A root that is not a ConstraintLayout throws ClassCastException at this point,
      // before horizontalSeparator and publishDate are looked up.
      ConstraintLayout contentsPlaceholder = (ConstraintLayout) rootView;

      id = R.id.horizontalSeparator;
      View horizontalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSeparator == null) {
        break missingId;
      }

      id = R.id.publishDate;
      View publishDate = ViewBindings.findChildViewById(rootView, id);
      if (publishDate == null) {
        break missingId;
      }

      return new LayoutPlaceholderSearchItemBinding((ConstraintLayout) rootView, bookmarkIcon,
          contentDescription, contentImage, contentsPlaceholder, horizontalSeparator, publishDate);
    }
    // getResourceName turns the failing ID into its resource name, so the message shows, for
    // example, the publishDate ID when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
