/*
 * Binds the item_ocean layout, a ConstraintLayout holding a text view and a separator, to typed
 * fields. inflate builds the tree, and bind resolves both children by id or throws, naming the
 * first one that is absent.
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

public final class ItemOceanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView oceanText;

  /**
   * Typed as plain View, so any view class carrying the separator id satisfies the lookup.
   */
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
    // The inflater never attaches, so bind always gets the inflated root; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_ocean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOceanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ocean_text;
      AppCompatTextView oceanText = ViewBindings.findChildViewById(rootView, id);
      if (oceanText == null) {
        break missingId;
      }

      id = R.id.separator;
      // Because the target type is View, this lookup cannot fail with ClassCastException; only an
      // absent view breaks out.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ItemOceanBinding((ConstraintLayout) rootView, oceanText, separator);
    }
    // Reached only via break, with id naming ocean_text or separator, whichever was being sought
    // when the lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
