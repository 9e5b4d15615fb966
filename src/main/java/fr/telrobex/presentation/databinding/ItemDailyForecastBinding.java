/*
 * Wraps the item_daily_forecast layout, rooted in a CardView, in an object with one final field
 * per required child: an image view, three text views and a ConstraintLayout Guideline. inflate
 * builds the view tree and hands it to bind, which can also be used on a view inflated elsewhere.
 * bind either returns a binding with every field non-null or throws.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.telrobex.presentation.R;

public final class ItemDailyForecastBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView forecastDayImg;

  @NonNull
  public final AppCompatTextView forecastDayTemp;

  @NonNull
  public final AppCompatTextView forecastDayTempFelt;

  @NonNull
  public final AppCompatTextView forecastDayWeather;

  @NonNull
  public final Guideline guidelineMiddle;

  private ItemDailyForecastBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView forecastDayImg, @NonNull AppCompatTextView forecastDayTemp,
      @NonNull AppCompatTextView forecastDayTempFelt, @NonNull AppCompatTextView forecastDayWeather,
      @NonNull Guideline guidelineMiddle) {
    this.rootView = rootView;
    this.forecastDayImg = forecastDayImg;
    this.forecastDayTemp = forecastDayTemp;
    this.forecastDayTempFelt = forecastDayTempFelt;
    this.forecastDayWeather = forecastDayWeather;
    this.guidelineMiddle = guidelineMiddle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyForecastBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against any container, and
    // the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the inflater return the new root rather than the parent, which is
    // what bind needs. Attaching is then done with addView, so a true flag with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.item_daily_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyForecastBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // A break skips the constructor and lands on the shared error path after the block; the block
    // itself exits normally only via its return.
    missingId: {
      id = R.id.forecast_day_img;
      AppCompatImageView forecastDayImg = ViewBindings.findChildViewById(rootView, id);
      if (forecastDayImg == null) {
        break missingId;
      }

      id = R.id.forecast_day_temp;
      AppCompatTextView forecastDayTemp = ViewBindings.findChildViewById(rootView, id);
      if (forecastDayTemp == null) {
        break missingId;
      }

      id = R.id.forecast_day_temp_felt;
      AppCompatTextView forecastDayTempFelt = ViewBindings.findChildViewById(rootView, id);
      if (forecastDayTempFelt == null) {
        break missingId;
      }

      id = R.id.forecast_day_weather;
      AppCompatTextView forecastDayWeather = ViewBindings.findChildViewById(rootView, id);
      if (forecastDayWeather == null) {
        break missingId;
      }

      id = R.id.guidelineMiddle;
      Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      // The root is cast to CardView, so a layout whose root is another type throws
      // ClassCastException here instead of the NullPointerException below.
      return new ItemDailyForecastBinding((CardView) rootView, forecastDayImg, forecastDayTemp,
          forecastDayTempFelt, forecastDayWeather, guidelineMiddle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
