/*
 * Binds the item_hourly_forecast layout, a CardView holding one image view and two text views, to
 * final typed fields. inflate creates the tree and passes it to bind. bind looks up
 * forecast_hour_img, forecast_hour_temp and forecast_hour_time in that order and returns a binding
 * only when all three exist.
 */
package fr.telrobex.presentation.databinding;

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

import fr.telrobex.presentation.R;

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
    // No parent means no container-derived layout params and no attaching; placing getRoot() in a
    // hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHourlyForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView separately keeps root pointing at the inflated
    // CardView in both cases; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_hourly_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHourlyForecastBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.forecast_hour_img;
      AppCompatImageView forecastHourImg = ViewBindings.findChildViewById(rootView, id);
      if (forecastHourImg == null) {
        break missingId;
      }

      id = R.id.forecast_hour_temp;
      // Each lookup assigns id first, so after a break id always matches the view that came back
      // null.
      AppCompatTextView forecastHourTemp = ViewBindings.findChildViewById(rootView, id);
      if (forecastHourTemp == null) {
        break missingId;
      }

      id = R.id.forecast_hour_time;
      AppCompatTextView forecastHourTime = ViewBindings.findChildViewById(rootView, id);
      if (forecastHourTime == null) {
        break missingId;
      }

      return new ItemHourlyForecastBinding((CardView) rootView, forecastHourImg, forecastHourTemp,
          forecastHourTime);
    }
    // Reached only after a break; the message carries the resource name of that id, not its
    // numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
