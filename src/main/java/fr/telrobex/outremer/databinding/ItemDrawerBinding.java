/*
 * Binds the item_drawer layout: a ConstraintLayout root holding a LinearLayout, two image views, a
 * nested ConstraintLayout and a text view, all required. inflate produces the view tree without
 * attaching it, optionally adds it to parent, and delegates to bind. bind resolves the five
 * children by id in declaration order and throws a NullPointerException naming the first id it
 * fails to find.
 */
package fr.telrobex.outremer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.telrobex.outremer.R;

public final class ItemDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bgContainer;

  @NonNull
  public final AppCompatImageView principalImage;

  /**
   * Found by id under the root, unlike rootView, which is the inflated view itself.
   */
  @NonNull
  public final ConstraintLayout territoryContainer;

  @NonNull
  public final AppCompatImageView territoryIcon;

  @NonNull
  public final AppCompatTextView territoryName;

  private ItemDrawerBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bgContainer,
      @NonNull AppCompatImageView principalImage,
      @NonNull ConstraintLayout territoryContainer, @NonNull AppCompatImageView territoryIcon,
      @NonNull AppCompatTextView territoryName) {
    this.rootView = rootView;
    this.bgContainer = bgContainer;
    this.principalImage = principalImage;
    this.territoryContainer = territoryContainer;
    this.territoryIcon = territoryIcon;
    this.territoryName = territoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attach is false; parent only lends layout parameters
    // here.
    View root = inflater.inflate(R.layout.item_drawer, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawerBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Each lookup stores its id in id before searching, so a break always leaves the failing id
      // behind for the message.
      id = R.id.bg_container;
      LinearLayout bgContainer = ViewBindings.findChildViewById(rootView, id);
      if (bgContainer == null) {
        break missingId;
      }

      id = R.id.principal_image;
      AppCompatImageView principalImage = ViewBindings.findChildViewById(rootView, id);
      if (principalImage == null) {
        break missingId;
      }

      id = R.id.territory_container;
      ConstraintLayout territoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (territoryContainer == null) {
        break missingId;
      }

      id = R.id.territory_icon;
      AppCompatImageView territoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (territoryIcon == null) {
        break missingId;
      }

      id = R.id.territory_name;
      AppCompatTextView territoryName = ViewBindings.findChildViewById(rootView, id);
      if (territoryName == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type.
      return new ItemDrawerBinding((ConstraintLayout) rootView, bgContainer, principalImage,
          territoryContainer, territoryIcon, territoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
