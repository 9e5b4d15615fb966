/*
 * Binds the weather_city layout for one city's weather. bind looks up thirteen child views by id
 * in a fixed order, stopping at the first missing one with a NullPointerException that names its
 * id. Four of them, airQualityContainer, dailyWeatherContainer, percipitationContainer and
 * windContainer, are roots of included layouts. Each is wrapped at once in its own binding class,
 * so callers reach the nested views through those fields. On success an immutable instance is
 * built whose root field and rootView are the same ConstraintLayout.
 */
package fr.telrobex.outremer.databinding;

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

import fr.telrobex.outremer.R;

public final class WeatherCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding of the included layout rather than a raw view, built in bind from the view found
   * under airQualityContainer.
   */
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
   * Shares the InfoWeatherItemBinding type with windContainer; the two are separate instances
   * wrapping different included views.
   */
  @NonNull
  public final InfoWeatherItemBinding percipitationContainer;

  /**
   * Same object as rootView and as the result of getRoot.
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
   * Private; bind is the only caller and passes views and nested bindings that it has already
   * resolved.
   */
  private WeatherCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AirQualityWeatherItemBinding airQualityContainer,
      @NonNull AppCompatTextView cityName,
      @NonNull LayoutDailyWeatherPagerBinding dailyWeatherContainer,
      @NonNull RecyclerView hoursWeatherRecycleView, @NonNull AppCompatTextView hoursWeatherTitle,
      @NonNull ImageView icWeather, @NonNull AppCompatTextView maxTemperature,
      @NonNull AppCompatTextView minTemperature,
      @NonNull InfoWeatherItemBinding percipitationContainer, @NonNull ConstraintLayout root,
      @NonNull View separatorTemperature, @NonNull AppCompatTextView weather,
      @NonNull AppCompatTextView weatherDescription,
      @NonNull InfoWeatherItemBinding windContainer) {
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching follows through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.weather_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.airQualityContainer;
      // Looked up as a plain View and handed to the nested binding only after the null check, so a
      // missing include is reported here under its own id.
      View airQualityContainer = ViewBindings.findChildViewById(rootView, id);
      if (airQualityContainer == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups and nothing here catches what it throws,
      // so a fault inside the included layout surfaces before any later missing view in this
      // layout is reported.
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
      // Same pattern as airQualityContainer: check the include's root first, then wrap it in its
      // own binding.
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

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException after the first nine lookups have passed, before separatorTemperature
      // is checked.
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
      // This is the last lookup; construction happens only once it passes, so a partly found
      // layout never yields an instance.
      InfoWeatherItemBinding binding_windContainer = InfoWeatherItemBinding.bind(windContainer);

      // rootView is cast again here, and it is the same object already held in root, so getRoot()
      // and the root field always match.
      return new WeatherCityBinding((ConstraintLayout) rootView, binding_airQualityContainer,
          cityName, binding_dailyWeatherContainer, hoursWeatherRecycleView, hoursWeatherTitle,
          icWeather, maxTemperature, minTemperature, binding_percipitationContainer,
          root, separatorTemperature, weather, weatherDescription, binding_windContainer);
    }
    // id still holds the value set just before the failed lookup; e.g. when cityName returns null,
    // the message ends with the resource name of cityName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
