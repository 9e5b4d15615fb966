/*
 * Binds the replays layout, whose ConstraintLayout root is also exposed as layoutReplayContainer,
 * together with a RecyclerView, an image view and a title text view. inflate produces the root and
 * passes it to bind. bind casts the root first, then finds the three children by id. It throws a
 * NullPointerException that names the first child found missing.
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

public final class LayoutReplaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView; it is the cast root, not a child that was looked up.
   */
  @NonNull
  public final ConstraintLayout layoutReplayContainer;

  /**
   * bind only resolves this RecyclerView and sets no adapter or layout manager on it.
   */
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
    // attachToRoot is false so bind receives the layout root rather than parent. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_replays, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReplaysBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    ConstraintLayout layoutReplayContainer = (ConstraintLayout) rootView;

    // The root is cast before the labeled block, so a wrong root type throws a ClassCastException
    // ahead of any id check.
    int id;
    missingId: {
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
    // Example: if vu_separator is missing, replays_recycler has already been found, id holds
    // R.id.vu_separator, and the message ends with package:id/vu_separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
