/*
 * Inflates the presentation text item and binds its ConstraintLayout root to one text view. bind
 * can also wrap an already inflated view, and it throws with the text view's resource name if that
 * child is absent.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPresentationTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params, then added manually if attachToParent
    // is true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.item_presentation_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPresentationTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.other_text;
      AppCompatTextView otherText = ViewBindings.findChildViewById(rootView, id);
      if (otherText == null) {
        break missingId;
      }

      return new ItemPresentationTextBinding((ConstraintLayout) rootView, otherText);
    }
    // Only other_text is looked up, so this message always names that id when it is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
