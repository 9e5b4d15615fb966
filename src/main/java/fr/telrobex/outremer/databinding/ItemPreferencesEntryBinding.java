/*
 * Inflates the preference entry item and binds its ConstraintLayout root to an arrow image and a
 * label text view. entryContainer is not looked up. It is the root itself, so entryContainer and
 * getRoot return the same object. bind needs only the arrow and the label to be found.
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
    // Passing parent only for layout params keeps the return value the inflated root. When
    // attachToParent is true, parent must be non-null for the following addView.
    View root = inflater.inflate(R.layout.item_preferences_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreferencesEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.entry_arrow;
      AppCompatImageView entryArrow = ViewBindings.findChildViewById(rootView, id);
      if (entryArrow == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps the arrow's value. This step cannot cause a
      // missing-view failure and only casts the root.
      ConstraintLayout entryContainer = (ConstraintLayout) rootView;

      id = R.id.entry_label;
      AppCompatTextView entryLabel = ViewBindings.findChildViewById(rootView, id);
      if (entryLabel == null) {
        break missingId;
      }

      return new ItemPreferencesEntryBinding((ConstraintLayout) rootView, entryArrow, entryContainer,
          entryLabel);
    }
    // Runs only when a lookup returned null; id then names either entry_arrow or entry_label,
    // whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
