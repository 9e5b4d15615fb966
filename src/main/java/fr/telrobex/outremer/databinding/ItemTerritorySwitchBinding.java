/*
 * Binds the item_territory_switch layout: a switch and its text label inside a ConstraintLayout
 * root. bind looks up the switch first and then the label, throwing a NullPointerException naming
 * whichever is missing first. switchContainer is not a separate child but the root itself. Both
 * inflate methods end in bind.
 */
package fr.telrobex.outremer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.telrobex.outremer.R;

public final class ItemTerritorySwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout switchContainer;

  @NonNull
  public final SwitchCompat switchTerritory;

  @NonNull
  public final AppCompatTextView territoryLabel;

  private ItemTerritorySwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout switchContainer, @NonNull SwitchCompat switchTerritory,
      @NonNull AppCompatTextView territoryLabel) {
    this.rootView = rootView;
    this.switchContainer = switchContainer;
    this.switchTerritory = switchTerritory;
    this.territoryLabel = territoryLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTerritorySwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTerritorySwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true adds it to parent afterwards, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_territory_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTerritorySwitchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a wrong root type throws ClassCastException before any
      // missing-view check.
      ConstraintLayout switchContainer = (ConstraintLayout) rootView;

      id = R.id.switch_territory;
      SwitchCompat switchTerritory = ViewBindings.findChildViewById(rootView, id);
      if (switchTerritory == null) {
        break missingId;
      }

      id = R.id.territory_label;
      AppCompatTextView territoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (territoryLabel == null) {
        break missingId;
      }

      return new ItemTerritorySwitchBinding((ConstraintLayout) rootView, switchContainer,
          switchTerritory, territoryLabel);
    }
    // For example, if the switch exists but territory_label is absent, id equals that label's id
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
