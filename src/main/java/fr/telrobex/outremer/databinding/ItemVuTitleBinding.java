/*
 * Binds the item_vu_title layout, whose one required child is the vu_label text view. bind finds
 * it and returns a binding, or throws a NullPointerException naming it. Both inflate methods
 * create the layout and then call bind.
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

public final class ItemVuTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView vuLabel;

  private ItemVuTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView vuLabel) {
    this.rootView = rootView;
    this.vuLabel = vuLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVuTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVuTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent afterwards when requested; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_vu_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVuTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The only required lookup, so a failure always reports vu_label.
      id = R.id.vu_label;
      AppCompatTextView vuLabel = ViewBindings.findChildViewById(rootView, id);
      if (vuLabel == null) {
        break missingId;
      }

      return new ItemVuTitleBinding((ConstraintLayout) rootView, vuLabel);
    }
    // Turns the failing id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
