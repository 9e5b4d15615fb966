/*
 * Wraps the item_radio_universe layout, giving typed access to its root, a separator image, a
 * RecyclerView and a title text. bind checks the three children in that order and throws on the
 * first that is missing, so a returned binding always has all three set.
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

public final class ItemRadioUniverseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ruSeparator;

  /**
   * Only the view reference is held; binding it does not set any adapter or layout manager.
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
    // Parent supplies layout parameters while attach stays false; the view is attached below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_radio_universe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioUniverseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so breaking out leaves the missing view's ID for the
    // message; with ru_separator absent, the message names ru_separator and the other two are not
    // searched.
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

      // The root is cast only here, after all lookups pass, so a missing child is reported before
      // a wrong root type.
      return new ItemRadioUniverseBinding((ConstraintLayout) rootView, ruSeparator, ruSliderRecycler,
          ruTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
