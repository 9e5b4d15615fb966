/*
 * Inflates header_layout and binds its ConstraintLayout root plus two children, drawer_close and
 * drawer_title. The root is exposed both through getRoot() and through drawerHeader, the same
 * object. bind looks up the two children by id and throws a NullPointerException naming the first
 * one absent.
 */
package fr.telrobex.presentation.databinding;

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

import fr.telrobex.presentation.R;

public final class HeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView drawerClose;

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
    // No parent is supplied, so the tree is left detached and the root's layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the layout root, not parent, comes back for bind. Attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run drawer_close first, then drawer_title. Whichever fails first sets the id that
    // the throw below reports.
    missingId: {
      id = R.id.drawer_close;
      AppCompatImageView drawerClose = ViewBindings.findChildViewById(rootView, id);
      if (drawerClose == null) {
        break missingId;
      }

      // This cast sits between the two lookups. With drawer_close present but a root that is not a
      // ConstraintLayout, a ClassCastException is thrown before drawer_title is checked.
      ConstraintLayout drawerHeader = (ConstraintLayout) rootView;

      id = R.id.drawer_title;
      AppCompatTextView drawerTitle = ViewBindings.findChildViewById(rootView, id);
      if (drawerTitle == null) {
        break missingId;
      }

      return new HeaderLayoutBinding((ConstraintLayout) rootView, drawerClose, drawerHeader,
          drawerTitle);
    }
    // Only drawer_close or drawer_title can be named here, since the root is cast, not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
