/*
 * Binds the item_drawer layout, rooted in a ConstraintLayout, to typed fields for a LinearLayout,
 * a nested ConstraintLayout, two image views and a text view. inflate creates the tree and passes
 * its root to bind. bind checks the five ids in a fixed order and either builds the binding or
 * throws, naming the first id it could not find.
 */
package fr.telrobex.presentation.databinding;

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

import fr.telrobex.presentation.R;

public final class ItemDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bgContainer;

  @NonNull
  public final AppCompatImageView principalImage;

  @NonNull
  public final ConstraintLayout territoryContainer;

  @NonNull
  public final AppCompatImageView territoryIcon;

  @NonNull
  public final AppCompatTextView territoryName;

  /**
   * Private, so a binding exists only via bind, after every child has been found.
   */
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
    // Passing false keeps the inflater's return value equal to the new root, which bind requires.
    // The parent, if any, only provides layout params, and attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bg_container;
      // The generic lookup takes its type from the assignment, so a child with this id of another
      // type throws ClassCastException here rather than breaking out.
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

      return new ItemDrawerBinding((ConstraintLayout) rootView, bgContainer, principalImage,
          territoryContainer, territoryIcon, territoryName);
    }
    // Only a break reaches this point. getResourceName turns the integer id into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
