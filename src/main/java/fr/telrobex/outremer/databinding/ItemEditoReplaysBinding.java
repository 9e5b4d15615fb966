/*
 * Binds the item_edito_replays layout: a ConstraintLayout root with a collapse image, a
 * RecyclerView, a separator image and a title text, all required. Both inflate overloads converge
 * on bind, which finds the four children by id in order and stops at the first miss with a
 * NullPointerException naming that id. Otherwise it returns a binding whose fields are all
 * non-null.
 */
package fr.telrobex.outremer.databinding;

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

import fr.telrobex.outremer.R;

public final class ItemEditoReplaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView collapseBtn;

  /**
   * The RecyclerView is exposed as is; nothing here sets its adapter or layout manager.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditoReplaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this item's root for bind.
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_edito_replays, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditoReplaysBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.collapse_btn;
      AppCompatImageView collapseBtn = ViewBindings.findChildViewById(rootView, id);
      if (collapseBtn == null) {
        break missingId;
      }

      // Searched after collapse_btn, so a layout missing both reports collapse_btn.
      id = R.id.edito_replays;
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

      // The root is cast only once all lookups pass; a root of another type throws
      // ClassCastException.
      return new ItemEditoReplaysBinding((ConstraintLayout) rootView, collapseBtn, editoReplays,
          editoSeparator, editoTitle);
    }
    // getResourceName maps the stored id back to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
