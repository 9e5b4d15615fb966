/*
 * Binds the item_vu_title layout: a ConstraintLayout root holding one text view, vuLabel, which
 * bind must find or the call throws.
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
    // Same as passing a null parent and false: the root comes back detached and without layout
    // parameters taken from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVuTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vu_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVuTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vu_label;
      // The lookup returns null rather than throwing when vu_label is absent from the tree, and
      // the null check turns that into the labeled break.
      AppCompatTextView vuLabel = ViewBindings.findChildViewById(rootView, id);
      if (vuLabel == null) {
        break missingId;
      }

      return new ItemVuTitleBinding((ConstraintLayout) rootView, vuLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name of vu_label.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
