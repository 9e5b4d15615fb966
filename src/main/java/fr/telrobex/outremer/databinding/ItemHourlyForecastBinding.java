/*
 * Inflates the hourly forecast item layout and keeps typed references to its card root, its image
 * view and its two text views. Both inflate methods end in bind, which also wraps a view inflated
 * elsewhere. bind looks up each required child once, so later code reads fields instead of
 * searching the view tree.
 */
package fr.telrobex.outremer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.telrobex.outremer.R;

public final class ItemHourlyForecastBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView forecastHourImg;

  @NonNull
  public final AppCompatTextView forecastHourTemp;

  @NonNull
  public final AppCompatTextView forecastHourTime;

  private ItemHourlyForecastBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView forecastHourImg, @NonNull AppCompatTextView forecastHourTemp,
      @NonNull AppCompatTextView forecastHourTime) {
    this.rootView = rootView;
    this.forecastHourImg = forecastHourImg;
    this.forecastHourTemp = forecastHourTemp;
    this.forecastHourTime = forecastHourTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHourlyForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHourlyForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it. Attaching
    // is left false and done by hand so the call returns the inflated root rather than the parent.
    // A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hourly_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHourlyForecastBinding bind(@NonNull View rootView) {
    // Holds the id looked up most recently, so a break out of the labelled block tells the code
    // after it which child was absent.
    int id;
    missingId: {
      id = R.id.forecast_hour_img;
      AppCompatImageView forecastHourImg = ViewBindings.findChildViewById(rootView, id);
      if (forecastHourImg == null) {
        break missingId;
      }

      id = R.id.forecast_hour_temp;
      AppCompatTextView forecastHourTemp = ViewBindings.findChildViewById(rootView, id);
      if (forecastHourTemp == null) {
        break missingId;
      }

      id = R.id.forecast_hour_time;
      AppCompatTextView forecastHourTime = ViewBindings.findChildViewById(rootView, id);
      if (forecastHourTime == null) {
        break missingId;
      }

      // The cast expects rootView to be the layout's own CardView root; any other view type ends
      // in a ClassCastException.
      return new ItemHourlyForecastBinding((CardView) rootView, forecastHourImg, forecastHourTemp,
          forecastHourTime);
    }
    // getResourceName gives the package:type/entry form, for example
    // fr.telrobex.outremer:id/forecast_hour_time when only the third lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
