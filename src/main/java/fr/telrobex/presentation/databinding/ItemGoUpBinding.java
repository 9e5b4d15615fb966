/*
 * Binds the item_go_up layout, a ConstraintLayout whose single required child is a text view held
 * as goUpBtn; inflate builds the tree and bind resolves that child or throws.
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

public final class ItemGoUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView goUpBtn;

  private ItemGoUpBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView goUpBtn) {
    this.rootView = rootView;
    this.goUpBtn = goUpBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root that bind expects; attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_go_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoUpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // With one lookup the block has a single way out besides the return, and id is set before the
    // lookup so the error path can name it.
    missingId: {
      id = R.id.go_up_btn;
      AppCompatTextView goUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (goUpBtn == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemGoUpBinding((ConstraintLayout) rootView, goUpBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
