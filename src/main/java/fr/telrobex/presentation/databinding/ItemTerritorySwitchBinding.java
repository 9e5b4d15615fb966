/*
 * Binds the item_territory_switch layout and exposes a switch, its label and the ConstraintLayout
 * root, which appears twice: as getRoot() and as switchContainer. Inflation feeds bind, which
 * resolves the two children in order and stops at the first one that is missing.
 */
package fr.telrobex.presentation.databinding;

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

import fr.telrobex.presentation.R;

public final class ItemTerritorySwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView; bind sets it from the root itself.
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
    View root = inflater.inflate(R.layout.item_territory_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTerritorySwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken by a cast rather than looked up, because findChildViewById searches only
      // the root's descendants. The cast also runs first, so a root of the wrong class throws
      // ClassCastException before any missing child is reported.
      ConstraintLayout switchContainer = (ConstraintLayout) rootView;
      id = R.id.switch_territory;
      SwitchCompat switchTerritory = ViewBindings.findChildViewById(rootView, id);
      if (switchTerritory == null) {
        break missingId;
      }

      // id is overwritten only after the switch is found, so a failure here reports
      // territory_label.
      id = R.id.territory_label;
      AppCompatTextView territoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (territoryLabel == null) {
        break missingId;
      }

      return new ItemTerritorySwitchBinding((ConstraintLayout) rootView, switchContainer,
          switchTerritory, territoryLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
