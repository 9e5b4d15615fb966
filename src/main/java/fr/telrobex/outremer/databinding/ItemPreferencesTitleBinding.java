/*
 * Inflates the preference title item and binds its ConstraintLayout root to one text view. Both
 * inflate methods finish in bind, which requires that single child.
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

public final class ItemPreferencesTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView aboutLabel;

  private ItemPreferencesTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView aboutLabel) {
    this.rootView = rootView;
    this.aboutLabel = aboutLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreferencesTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreferencesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching, so the return value stays the inflated
    // root. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_preferences_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreferencesTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.about_label;
      AppCompatTextView aboutLabel = ViewBindings.findChildViewById(rootView, id);
      if (aboutLabel == null) {
        break missingId;
      }

      // Reached only when the text view lookup succeeded. A root of another class fails here with
      // a ClassCastException rather than a missing-view error.
      return new ItemPreferencesTitleBinding((ConstraintLayout) rootView, aboutLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
