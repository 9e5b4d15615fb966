/*
 * Gives typed access to the views of the item_radio_universe layout: a separator image, a
 * RecyclerView and a title text. The two inflate methods create the layout and hand its root to
 * bind. bind requires all three children and returns a binding that holds them along with the
 * root.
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

public final class ItemRadioUniverseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ruSeparator;

  /**
   * Only a reference is stored here; this binding sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView ruSliderRecycler;

  @NonNull
  public final AppCompatTextView ruTitle;

  private ItemRadioUniverseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ruSeparator, @NonNull RecyclerView ruSliderRecycler,
      @NonNull AppCompatTextView ruTitle) {
    this.rootView = rootView;
    this.ruSeparator = ruSeparator;
    this.ruSliderRecycler = ruSliderRecycler;
    this.ruTitle = ruTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioUniverseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioUniverseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build matching layout params; it is attached
    // below, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_radio_universe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioUniverseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so when several views are missing the exception names the
    // earliest in this sequence, starting with ru_separator.
    missingId: {
      id = R.id.ru_separator;
      AppCompatImageView ruSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ruSeparator == null) {
        break missingId;
      }

      id = R.id.ru_slider_recycler;
      RecyclerView ruSliderRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ruSliderRecycler == null) {
        break missingId;
      }

      id = R.id.ru_title;
      AppCompatTextView ruTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new ItemRadioUniverseBinding((ConstraintLayout) rootView, ruSeparator,
          ruSliderRecycler, ruTitle);
    }
    // Turns the failing id into its resource name so the exception identifies the view that could
    // not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
