/*
 * Binds the item_go_up layout, a ConstraintLayout root with a single required text view, goUpBtn.
 * inflate builds the tree, attaches it to parent only on request, and calls bind, which throws a
 * NullPointerException with the resource name of go_up_btn if that view is absent.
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
  public static ItemGoUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false returns the item root for bind; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_go_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoUpBinding bind(@NonNull View rootView) {
    // Holds go_up_btn's id for the error path after the block.
    int id;
    missingId: {
      id = R.id.go_up_btn;
      AppCompatTextView goUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (goUpBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemGoUpBinding((ConstraintLayout) rootView, goUpBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
