/*
 * Inflates the app version preference item and binds its root to five children: two label and
 * value text pairs, plus a nested ConstraintLayout. inflate creates the view and then calls bind.
 * bind resolves the children in a fixed order and builds the binding only when all five are
 * present. Otherwise it throws with the resource name of the first child that was not found.
 */
package fr.telrobex.outremer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.telrobex.outremer.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreferencesAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root receives layout params from parent without being attached yet. A manual addView
    // follows only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_preferences_app_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreferencesAppVersionBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so once control leaves the labelled block it still names the
    // child whose lookup returned null.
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

      // versionContainer is a ConstraintLayout found below the root by its own id. It is a
      // separate object from rootView, though both share the same class.
      id = R.id.version_container;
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

      // Reached only when all five lookups returned non-null views. The cast requires the inflated
      // layout's root to be a ConstraintLayout.
      return new ItemPreferencesAppVersionBinding((ConstraintLayout) rootView, debugLabel,
          debugValue, versionContainer, versionLabel, versionValue);
    }
    // For example, if debug_label and debug_value resolve but version_container does not, the
    // message ends with that id's full resource name and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
