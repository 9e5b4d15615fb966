/*
 * Binds the drawer header layout, whose ConstraintLayout root holds a close image and a title
 * text. inflate creates the tree and passes the root to bind, which finds those two children by
 * id, reuses the root itself as drawerHeader and throws naming the first child that is absent.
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

public final class HeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView drawerClose;

  /**
   * Same object as getRoot; bind fills it with a cast of the root, not a lookup.
   */
  @NonNull
  public final ConstraintLayout drawerHeader;

  @NonNull
  public final AppCompatTextView drawerTitle;

  private HeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView drawerClose, @NonNull ConstraintLayout drawerHeader,
      @NonNull AppCompatTextView drawerTitle) {
    this.rootView = rootView;
    this.drawerClose = drawerClose;
    this.drawerHeader = drawerHeader;
    this.drawerTitle = drawerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true the root is added by
    // hand below, which throws if parent is null.
    View root = inflater.inflate(R.layout.header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.drawer_close;
      AppCompatImageView drawerClose = ViewBindings.findChildViewById(rootView, id);
      if (drawerClose == null) {
        break missingId;
      }

      // A root of another type throws a ClassCastException here, after drawer_close was already
      // found, rather than the missing-view error.
      ConstraintLayout drawerHeader = (ConstraintLayout) rootView;

      id = R.id.drawer_title;
      AppCompatTextView drawerTitle = ViewBindings.findChildViewById(rootView, id);
      if (drawerTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded, so no field is null.
      return new HeaderLayoutBinding((ConstraintLayout) rootView, drawerClose, drawerHeader,
          drawerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
