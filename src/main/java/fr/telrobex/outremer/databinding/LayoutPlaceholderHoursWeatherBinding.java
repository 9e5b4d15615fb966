/*
 * Holds typed references to the views of the hours-weather placeholder layout. The root is a
 * MaterialCardView containing an image card and two plain views. Both inflate methods build the
 * view tree and pass its root to bind. bind can also be called directly on an existing view; it
 * resolves each required child once. All fields are final, so a binding stays tied to the one view
 * tree it was built from.
 */
package fr.telrobex.outremer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import fr.telrobex.outremer.R;

public final class LayoutPlaceholderHoursWeatherBinding implements ViewBinding {
  /**
   * The inflated root; weatherCardView points at this same object, because bind casts the root for
   * both.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CardView hldHoursImg;

  @NonNull
  public final View hldHoursTemp;

  @NonNull
  public final View hldHoursTime;

  @NonNull
  public final MaterialCardView weatherCardView;

  private LayoutPlaceholderHoursWeatherBinding(@NonNull MaterialCardView rootView,
      @NonNull CardView hldHoursImg, @NonNull View hldHoursTemp, @NonNull View hldHoursTime,
      @NonNull MaterialCardView weatherCardView) {
    this.rootView = rootView;
    this.hldHoursImg = hldHoursImg;
    this.hldHoursTemp = hldHoursTemp;
    this.hldHoursTime = hldHoursTime;
    this.weatherCardView = weatherCardView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlaceholderHoursWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlaceholderHoursWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build matching layout
    // params, while attaching is left to the flag below; attachToParent true needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_placeholder_hours_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlaceholderHoursWeatherBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.hld_hours_img;
      CardView hldHoursImg = ViewBindings.findChildViewById(rootView, id);
      if (hldHoursImg == null) {
        break missingId;
      }

      id = R.id.hld_hours_temp;
      View hldHoursTemp = ViewBindings.findChildViewById(rootView, id);
      if (hldHoursTemp == null) {
        break missingId;
      }

      id = R.id.hld_hours_time;
      View hldHoursTime = ViewBindings.findChildViewById(rootView, id);
      if (hldHoursTime == null) {
        break missingId;
      }

      // The root serves as the card view, so a root that is not a MaterialCardView throws
      // ClassCastException here, after the three children were found.
      MaterialCardView weatherCardView = (MaterialCardView) rootView;

      return new LayoutPlaceholderHoursWeatherBinding((MaterialCardView) rootView, hldHoursImg,
          hldHoursTemp, hldHoursTime, weatherCardView);
    }
    // Reached only through a break; id still holds the lookup that failed, so the message names
    // that view as a package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
