/*
 * Gives typed access to the views of the search-item placeholder layout. Its ConstraintLayout root
 * contains a bookmark icon view, a description view, an image card, a separator and a date view.
 * Both inflate methods lead into bind, which resolves the five children in a fixed order. On the
 * first child that is absent, bind stops and throws with that child's resource name. The root is
 * exposed twice, through getRoot and through contentsPlaceholder, because bind casts the same view
 * for both.
 */
package fr.telrobex.outremer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.telrobex.outremer.R;

public final class LayoutPlaceholderSearchItemBinding implements ViewBinding {
  /**
   * Same object as contentsPlaceholder; both come from the single root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bookmarkIcon;

  @NonNull
  public final View contentDescription;

  @NonNull
  public final CardView contentImage;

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
    // Equivalent to inflating with no parent and no attaching, so the caller must add the root to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlaceholderSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only borrows the parent for layout params; the
    // actual attach happens in the check below.
    View root = inflater.inflate(R.layout.layout_placeholder_search_item, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlaceholderSearchItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bookmark_icon;
      // findChildViewById returns null when no view under the root carries this id, which sends
      // control to the error path below.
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

      // This cast sits between lookups, so a root of the wrong type throws ClassCastException only
      // after the first three children were found; a missing earlier child is reported first.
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
    // id keeps the lookup that failed. For example, it holds R.id.content_image if the first two
    // were found and the image was not. getResourceName turns it into a readable package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
