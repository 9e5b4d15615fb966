/*
 * Wraps the replays layout: it inflates that layout or binds an already inflated view, and hands
 * back typed references to its root container, recycler, separator image and title text. Both
 * inflate overloads end in bind, which looks up each required child by id beneath the root. Bind
 * returns a finished object only when every lookup succeeds, so callers never see a half-filled
 * binding. The fields are final and set once in the private constructor.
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

public final class LayoutReplaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root view itself instead of searching its children for
   * it.
   */
  @NonNull
  public final ConstraintLayout layoutReplayContainer;

  @NonNull
  public final RecyclerView replaysRecycler;

  @NonNull
  public final AppCompatImageView vuSeparator;

  @NonNull
  public final AppCompatTextView watchLaterTitle;

  private LayoutReplaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutReplayContainer, @NonNull RecyclerView replaysRecycler,
      @NonNull AppCompatImageView vuSeparator, @NonNull AppCompatTextView watchLaterTitle) {
    this.rootView = rootView;
    this.layoutReplayContainer = layoutReplayContainer;
    this.replaysRecycler = replaysRecycler;
    this.vuSeparator = vuSeparator;
    this.watchLaterTitle = watchLaterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReplaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReplaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attachment is
    // always false here and is done by addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_replays, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReplaysBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id holding
    // the first view that was not found.
    missingId: {
      ConstraintLayout layoutReplayContainer = (ConstraintLayout) rootView;

      id = R.id.replays_recycler;
      RecyclerView replaysRecycler = ViewBindings.findChildViewById(rootView, id);
      if (replaysRecycler == null) {
        break missingId;
      }

      id = R.id.vu_separator;
      AppCompatImageView vuSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vuSeparator == null) {
        break missingId;
      }

      id = R.id.watch_later_title;
      AppCompatTextView watchLaterTitle = ViewBindings.findChildViewById(rootView, id);
      if (watchLaterTitle == null) {
        break missingId;
      }

      return new LayoutReplaysBinding((ConstraintLayout) rootView, layoutReplayContainer,
          replaysRecycler, vuSeparator, watchLaterTitle);
    }
    // The numeric id becomes its resource name for the message; if the recycler is found but
    // vu_separator is not, id still holds R.id.vu_separator and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
