/*
 * Inflates or wraps the item_replays_show_more layout and holds typed references to its
 * ConstraintLayout root and its one text view. Both inflate overloads end in bind, which finds the
 * child by ID and then either builds the binding or throws.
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

public final class ItemReplaysShowMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView showMoreText;

  private ItemReplaysShowMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView showMoreText) {
    this.rootView = rootView;
    this.showMoreText = showMoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplaysShowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplaysShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's XML layout parameters are resolved against it.
    // Attachment is left false here and done by hand below, so the call returns the layout root
    // and not the parent.
    View root = inflater.inflate(R.layout.item_replays_show_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplaysShowMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after the break, it names the view that was not
      // found.
      id = R.id.show_more_text;
      AppCompatTextView showMoreText = ViewBindings.findChildViewById(rootView, id);
      if (showMoreText == null) {
        break missingId;
      }

      return new ItemReplaysShowMoreBinding((ConstraintLayout) rootView, showMoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
