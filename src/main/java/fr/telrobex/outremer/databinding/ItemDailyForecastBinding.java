/*
 * Binds the item_daily_forecast layout to a CardView root and five required children, one of them
 * a Guideline. Either inflate overload builds the view tree and hands it to bind, which resolves
 * the children by id one after another. The first null lookup leaves the labelled block and raises
 * a NullPointerException with that id's resource name, so a binding object exists only when all
 * five were found.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.telrobex.outremer.R;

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

  /**
   * A Guideline is a view in the hierarchy, so it is resolved and required like the other
   * children.
   */
  @NonNull
  public final Guideline guidelineMiddle;

  private ItemDailyForecastBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView forecastDayImg, @NonNull AppCompatTextView forecastDayTemp,
      @NonNull AppCompatTextView forecastDayTempFelt,
      @NonNull AppCompatTextView forecastDayWeather, @NonNull Guideline guidelineMiddle) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root instead of parent.
    // addView then attaches it when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_daily_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyForecastBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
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

      // guidelineMiddle is the last lookup, so it is reported only when all four earlier ids were
      // found.
      id = R.id.guidelineMiddle;
      Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a CardView; it runs only after
      // every lookup succeeded.
      return new ItemDailyForecastBinding((CardView) rootView, forecastDayImg, forecastDayTemp,
          forecastDayTempFelt, forecastDayWeather, guidelineMiddle);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
