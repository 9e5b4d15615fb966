/*
 * Binds the item_preferences_entry layout, a ConstraintLayout holding an image view and a text
 * view. inflate builds the tree and passes it to bind, which looks up entry_arrow and entry_label.
 * bind uses the root itself as entryContainer, so getRoot() and entryContainer return the same
 * object.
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

public final class ItemPreferencesEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView entryArrow;

  @NonNull
  public final ConstraintLayout entryContainer;

  @NonNull
  public final AppCompatTextView entryLabel;

  private ItemPreferencesEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView entryArrow, @NonNull ConstraintLayout entryContainer,
      @NonNull AppCompatTextView entryLabel) {
    this.rootView = rootView;
    this.entryArrow = entryArrow;
    this.entryContainer = entryContainer;
    this.entryLabel = entryLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreferencesEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreferencesEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the inflated root; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_preferences_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreferencesEntryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.entry_arrow;
      AppCompatImageView entryArrow = ViewBindings.findChildViewById(rootView, id);
      if (entryArrow == null) {
        break missingId;
      }

      // findChildViewById skips the root, so the container that is the root is taken by a cast.
      // This step does not change id, so a later break still names entry_label.
      ConstraintLayout entryContainer = (ConstraintLayout) rootView;

      id = R.id.entry_label;
      AppCompatTextView entryLabel = ViewBindings.findChildViewById(rootView, id);
      if (entryLabel == null) {
        break missingId;
      }

      return new ItemPreferencesEntryBinding((ConstraintLayout) rootView, entryArrow,
          entryContainer, entryLabel);
    }
    // Reachable only via break, with id set to entry_arrow or entry_label depending on which
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
