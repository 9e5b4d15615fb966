/*
 * Binds the item_preferences_app_version layout, a ConstraintLayout root holding a nested
 * ConstraintLayout and four text views for debug and version labels and values. inflate creates
 * the tree, and bind resolves the five children in the order debug_label, debug_value,
 * version_container, version_label, version_value. A binding is returned only when all of them
 * exist.
 */
package fr.telrobex.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.telrobex.presentation.R;

public final class ItemPreferencesAppVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView debugLabel;

  @NonNull
  public final AppCompatTextView debugValue;

  @NonNull
  public final ConstraintLayout versionContainer;

  @NonNull
  public final AppCompatTextView versionLabel;

  @NonNull
  public final AppCompatTextView versionValue;

  /**
   * Private; instances come only from bind, so every field is non-null as the annotations state.
   */
  private ItemPreferencesAppVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView debugLabel, @NonNull AppCompatTextView debugValue,
      @NonNull ConstraintLayout versionContainer, @NonNull AppCompatTextView versionLabel,
      @NonNull AppCompatTextView versionValue) {
    this.rootView = rootView;
    this.debugLabel = debugLabel;
    this.debugValue = debugValue;
    this.versionContainer = versionContainer;
    this.versionLabel = versionLabel;
    this.versionValue = versionValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreferencesAppVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so layout params on the root are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreferencesAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating with false keeps root equal to the inflated layout that
    // bind needs; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_preferences_app_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreferencesAppVersionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.debug_label;
      AppCompatTextView debugLabel = ViewBindings.findChildViewById(rootView, id);
      if (debugLabel == null) {
        break missingId;
      }

      id = R.id.debug_value;
      AppCompatTextView debugValue = ViewBindings.findChildViewById(rootView, id);
      if (debugValue == null) {
        break missingId;
      }

      id = R.id.version_container;
      // versionContainer is found by a lookup below the root, so it is a different view from
      // rootView even though both are ConstraintLayouts.
      ConstraintLayout versionContainer = ViewBindings.findChildViewById(rootView, id);
      if (versionContainer == null) {
        break missingId;
      }

      id = R.id.version_label;
      AppCompatTextView versionLabel = ViewBindings.findChildViewById(rootView, id);
      if (versionLabel == null) {
        break missingId;
      }

      id = R.id.version_value;
      AppCompatTextView versionValue = ViewBindings.findChildViewById(rootView, id);
      if (versionValue == null) {
        break missingId;
      }

      return new ItemPreferencesAppVersionBinding((ConstraintLayout) rootView, debugLabel,
          debugValue, versionContainer, versionLabel, versionValue);
    }
    // Reached only through a break. For example, if only version_value is absent, the first four
    // lookups succeed and the message names version_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
