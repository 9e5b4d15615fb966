/*
 * Inflates the principal item and binds its ConstraintLayout root to an icon and a territory name
 * text view. containerPrincipal is the root itself, taken by a cast rather than by a lookup. bind
 * requires the icon and the text view and reports the first one not found.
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

public final class ItemPrincipalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerPrincipal;

  @NonNull
  public final AppCompatImageView principalIcon;

  @NonNull
  public final AppCompatTextView territoryName;

  private ItemPrincipalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerPrincipal, @NonNull AppCompatImageView principalIcon,
      @NonNull AppCompatTextView territoryName) {
    this.rootView = rootView;
    this.containerPrincipal = containerPrincipal;
    this.principalIcon = principalIcon;
    this.territoryName = territoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrincipalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrincipalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching by hand returns the inflated root rather than parent. An
    // attaching call with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_principal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrincipalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before id is assigned and never causes a break, so every failure path still reports
      // one of the two looked-up ids.
      ConstraintLayout containerPrincipal = (ConstraintLayout) rootView;

      id = R.id.principal_icon;
      AppCompatImageView principalIcon = ViewBindings.findChildViewById(rootView, id);
      if (principalIcon == null) {
        break missingId;
      }

      id = R.id.territory_name;
      AppCompatTextView territoryName = ViewBindings.findChildViewById(rootView, id);
      if (territoryName == null) {
        break missingId;
      }

      // containerPrincipal and rootView refer to the same view, so changes through either field
      // affect the root.
      return new ItemPrincipalBinding((ConstraintLayout) rootView, containerPrincipal, principalIcon,
          territoryName);
    }
    // For example, a layout with principal_icon but without territory_name reaches here, and the
    // message names territory_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
