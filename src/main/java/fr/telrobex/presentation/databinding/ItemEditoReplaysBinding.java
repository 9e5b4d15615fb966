/*
 * Binds the item_edito_replays layout, a ConstraintLayout holding a RecyclerView, two image views
 * and a title text view. inflate builds the tree and forwards it to bind. bind resolves the four
 * children in the order collapse_btn, edito_replays, edito_separator, edito_title, and throws on
 * the first one it cannot find.
 */
package fr.telrobex.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.telrobex.presentation.R;

public final class ItemEditoReplaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView collapseBtn;

  @NonNull
  public final RecyclerView editoReplays;

  @NonNull
  public final AppCompatImageView editoSeparator;

  @NonNull
  public final AppCompatTextView editoTitle;

  private ItemEditoReplaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView collapseBtn, @NonNull RecyclerView editoReplays,
      @NonNull AppCompatImageView editoSeparator, @NonNull AppCompatTextView editoTitle) {
    this.rootView = rootView;
    this.collapseBtn = collapseBtn;
    this.editoReplays = editoReplays;
    this.editoSeparator = editoSeparator;
    this.editoTitle = editoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditoReplaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's layout params
    // are not derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditoReplaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView after inflation so that bind always receives the inflated
    // root, not the parent; a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_edito_replays, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditoReplaysBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.collapse_btn;
      AppCompatImageView collapseBtn = ViewBindings.findChildViewById(rootView, id);
      if (collapseBtn == null) {
        break missingId;
      }

      id = R.id.edito_replays;
      // Only the RecyclerView reference is looked up here; this binding sets neither an adapter
      // nor a layout manager on it.
      RecyclerView editoReplays = ViewBindings.findChildViewById(rootView, id);
      if (editoReplays == null) {
        break missingId;
      }

      id = R.id.edito_separator;
      AppCompatImageView editoSeparator = ViewBindings.findChildViewById(rootView, id);
      if (editoSeparator == null) {
        break missingId;
      }

      id = R.id.edito_title;
      AppCompatTextView editoTitle = ViewBindings.findChildViewById(rootView, id);
      if (editoTitle == null) {
        break missingId;
      }

      return new ItemEditoReplaysBinding((ConstraintLayout) rootView, collapseBtn, editoReplays,
          editoSeparator, editoTitle);
    }
    // Reachable only via break. If, say, edito_separator is absent, collapse_btn and edito_replays
    // were already found and the message names edito_separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
