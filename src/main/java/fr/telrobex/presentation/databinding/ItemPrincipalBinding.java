/*
 * Wraps the item_principal layout, giving typed access to its root, an icon and the territory_name
 * text. bind treats the root itself as containerPrincipal, then looks up the two children and
 * throws on the first one missing.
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

public final class ItemPrincipalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView, since bind casts the root rather than
   * searching for a child.
   */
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
    // Parent only supplies layout parameters; attaching is done separately, which requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_principal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrincipalBinding bind(@NonNull View rootView) {
    // Casting first means a root that is not a ConstraintLayout throws ClassCastException before
    // any child lookup.
    ConstraintLayout containerPrincipal = (ConstraintLayout) rootView;

    int id;
    // id tracks the lookup in progress, so after a break it holds the missing view; if
    // principal_icon is absent, territory_name is never looked up and the message names
    // principal_icon.
    missingId: {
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

      return new ItemPrincipalBinding((ConstraintLayout) rootView, containerPrincipal, principalIcon,
          territoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
