/*
 * Wraps the item_presentation_text layout, exposing its root ConstraintLayout and the other_text
 * view; the inflate overloads build the tree and hand it to bind, which can also be used on a tree
 * inflated elsewhere.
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

public final class ItemPresentationTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView otherText;

  private ItemPresentationTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView otherText) {
    this.rootView = rootView;
    this.otherText = otherText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPresentationTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached and has no
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPresentationTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_presentation_text, parent, false);
    // Inflation above used attach false, so the root is added here; attachToParent true therefore
    // needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPresentationTextBinding bind(@NonNull View rootView) {
    int id = R.id.other_text;
    AppCompatTextView otherText = ViewBindings.findChildViewById(rootView, id);
    // A missing other_text stops binding with a NullPointerException naming the ID rather than
    // returning a partly filled binding.
    if (otherText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemPresentationTextBinding((ConstraintLayout) rootView, otherText);
  }
}
