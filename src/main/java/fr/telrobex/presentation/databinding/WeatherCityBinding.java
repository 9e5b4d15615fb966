/*
 * Holds direct references to the views of the weather_city layout so callers do not repeat
 * lookups. inflate builds the view tree from R.layout.weather_city and passes it to bind. bind
 * finds every required child by id, wraps the air quality, daily weather, precipitation and wind
 * containers in their own binding types, and gives everything to the private constructor. bind can
 * also be called on its own for a view inflated elsewhere. A missing child makes bind throw
 * instead of returning a partial binding, so every public field is non-null once an instance
 * exists.
 */
package fr.telrobex.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.telrobex.presentation.R;

public final class WeatherCityBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also exposed as the public field root, because bind
   * casts rootView once for each.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AirQualityWeatherItemBinding airQualityContainer;

  @NonNull
  public final AppCompatTextView cityName;

  @NonNull
  public final LayoutDailyWeatherPagerBinding dailyWeatherContainer;

  @NonNull
  public final RecyclerView hoursWeatherRecycleView;

  @NonNull
  public final AppCompatTextView hoursWeatherTitle;

  @NonNull
  public final ImageView icWeather;

  @NonNull
  public final AppCompatTextView maxTemperature;

  @NonNull
  public final AppCompatTextView minTemperature;

  /**
   * Has the same binding type as windContainer, so the two differ only by field, each bound from
   * its own child view.
   */
  @NonNull
  public final InfoWeatherItemBinding percipitationContainer;

  /**
   * Same ConstraintLayout as rootView: it is taken from the cast of the view passed to bind, not
   * looked up by id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View separatorTemperature;

  @NonNull
  public final AppCompatTextView weather;

  @NonNull
  public final AppCompatTextView weatherDescription;

  @NonNull
  public final InfoWeatherItemBinding windContainer;

  /**
   * Private so instances come only from bind, which has already checked every looked-up argument
   * for null.
   */
  private WeatherCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AirQualityWeatherItemBinding airQualityContainer,
      @NonNull AppCompatTextView cityName, @NonNull LayoutDailyWeatherPagerBinding dailyWeatherContainer,
      @NonNull RecyclerView hoursWeatherRecycleView, @NonNull AppCompatTextView hoursWeatherTitle,
      @NonNull ImageView icWeather, @NonNull AppCompatTextView maxTemperature,
      @NonNull AppCompatTextView minTemperature,
      @NonNull InfoWeatherItemBinding percipitationContainer, @NonNull ConstraintLayout root,
      @NonNull View separatorTemperature, @NonNull AppCompatTextView weather,
      @NonNull AppCompatTextView weatherDescription, @NonNull InfoWeatherItemBinding windContainer) {
    this.rootView = rootView;
    this.airQualityContainer = airQualityContainer;
    this.cityName = cityName;
    this.dailyWeatherContainer = dailyWeatherContainer;
    this.hoursWeatherRecycleView = hoursWeatherRecycleView;
    this.hoursWeatherTitle = hoursWeatherTitle;
    this.icWeather = icWeather;
    this.maxTemperature = maxTemperature;
    this.minTemperature = minTemperature;
    this.percipitationContainer = percipitationContainer;
    this.root = root;
    this.separatorTemperature = separatorTemperature;
    this.weather = weather;
    this.weatherDescription = weatherDescription;
    this.windContainer = windContainer;
  }

  /**
   * Returns the view passed to bind, which is the top of the inflated tree when the binding was
   * built through inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * unattached.
   */
  @NonNull
  public static WeatherCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never allowed to attach, so parent only supplies layout params; when
   * attachToParent is true, addView attaches the root before bind runs, and parent must then be
   * non-null.
   */
  @NonNull
  public static WeatherCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weather_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches children in declaration order and stops at the first one absent. For example, if
   * cityName is missing, id still holds R.id.cityName when the block is left, so the exception
   * names that id and views later in the list are never searched.
   */
  @NonNull
  public static WeatherCityBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so after a break it holds the id of the view that was not
    // found.
    int id;
    // A break out of this labeled block skips the return and falls through to the exception; the
    // block can only end normally through its return.
    missingId: {
      id = R.id.airQualityContainer;
      View airQualityContainer = ViewBindings.findChildViewById(rootView, id);
      if (airQualityContainer == null) {
        break missingId;
      }
      // Nested layouts are wrapped as soon as their container is found, so the nested binding's
      // own lookups run before the views that follow are checked.
      AirQualityWeatherItemBinding binding_airQualityContainer = AirQualityWeatherItemBinding.bind(airQualityContainer);

      id = R.id.cityName;
      AppCompatTextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.dailyWeatherContainer;
      View dailyWeatherContainer = ViewBindings.findChildViewById(rootView, id);
      if (dailyWeatherContainer == null) {
        break missingId;
      }
      LayoutDailyWeatherPagerBinding binding_dailyWeatherContainer = LayoutDailyWeatherPagerBinding.bind(dailyWeatherContainer);

      id = R.id.hoursWeatherRecycleView;
      RecyclerView hoursWeatherRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (hoursWeatherRecycleView == null) {
        break missingId;
      }

      id = R.id.hoursWeatherTitle;
      AppCompatTextView hoursWeatherTitle = ViewBindings.findChildViewById(rootView, id);
      if (hoursWeatherTitle == null) {
        break missingId;
      }

      id = R.id.icWeather;
      ImageView icWeather = ViewBindings.findChildViewById(rootView, id);
      if (icWeather == null) {
        break missingId;
      }

      id = R.id.maxTemperature;
      AppCompatTextView maxTemperature = ViewBindings.findChildViewById(rootView, id);
      if (maxTemperature == null) {
        break missingId;
      }

      id = R.id.minTemperature;
      AppCompatTextView minTemperature = ViewBindings.findChildViewById(rootView, id);
      if (minTemperature == null) {
        break missingId;
      }

      id = R.id.percipitationContainer;
      View percipitationContainer = ViewBindings.findChildViewById(rootView, id);
      if (percipitationContainer == null) {
        break missingId;
      }
      InfoWeatherItemBinding binding_percipitationContainer = InfoWeatherItemBinding.bind(percipitationContainer);

      // root is rootView itself; if rootView is not a ConstraintLayout this cast throws
      // ClassCastException before the remaining lookups.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.separatorTemperature;
      View separatorTemperature = ViewBindings.findChildViewById(rootView, id);
      if (separatorTemperature == null) {
        break missingId;
      }

      id = R.id.weather;
      AppCompatTextView weather = ViewBindings.findChildViewById(rootView, id);
      if (weather == null) {
        break missingId;
      }

      id = R.id.weatherDescription;
      AppCompatTextView weatherDescription = ViewBindings.findChildViewById(rootView, id);
      if (weatherDescription == null) {
        break missingId;
      }

      id = R.id.windContainer;
      View windContainer = ViewBindings.findChildViewById(rootView, id);
      if (windContainer == null) {
        break missingId;
      }
      InfoWeatherItemBinding binding_windContainer = InfoWeatherItemBinding.bind(windContainer);

      // rootView is passed twice, as rootView and as root, both cast to ConstraintLayout.
      return new WeatherCityBinding((ConstraintLayout) rootView, binding_airQualityContainer,
          cityName, binding_dailyWeatherContainer, hoursWeatherRecycleView, hoursWeatherTitle,
          icWeather, maxTemperature, minTemperature, binding_percipitationContainer, root,
          separatorTemperature, weather, weatherDescription, binding_windContainer);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
