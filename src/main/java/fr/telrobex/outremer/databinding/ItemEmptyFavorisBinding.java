/*
 * Binds the item_empty_favoris layout, a ConstraintLayout root with one required text view.
 * inflate builds the tree and optionally attaches it, then bind looks up empty_favoris_text and
 * either returns the binding or throws a NullPointerException carrying that id's resource name.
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

public final class ItemEmptyFavorisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView emptyFavorisText;

  private ItemEmptyFavorisBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView emptyFavorisText) {
    this.rootView = rootView;
    this.emptyFavorisText = emptyFavorisText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyFavorisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyFavorisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the item root; adding it to parent later requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.item_empty_favoris, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyFavorisBinding bind(@NonNull View rootView) {
    // id is set before the lookup so that the exception after the block can name it.
    int id;
    missingId: {
      id = R.id.empty_favoris_text;
      AppCompatTextView emptyFavorisText = ViewBindings.findChildViewById(rootView, id);
      if (emptyFavorisText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemEmptyFavorisBinding((ConstraintLayout) rootView, emptyFavorisText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
