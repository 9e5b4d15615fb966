/*
 * Inflates the ocean item layout and binds its ConstraintLayout root to a text view and a
 * separator view. The two inflate methods create the view and bind resolves both children, failing
 * with the missing child's resource name if either is absent.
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

public final class ItemOceanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView oceanText;

  @NonNull
  public final View separator;

  private ItemOceanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView oceanText, @NonNull View separator) {
    this.rootView = rootView;
    this.oceanText = oceanText;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOceanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOceanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params on the root
    // while still returning that root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_ocean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOceanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absent child, so only that one id is
      // reported even if both are missing.
      id = R.id.ocean_text;
      AppCompatTextView oceanText = ViewBindings.findChildViewById(rootView, id);
      if (oceanText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The separator is held as a plain View, so any view type carrying that id satisfies the
      // lookup.
      return new ItemOceanBinding((ConstraintLayout) rootView, oceanText, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
