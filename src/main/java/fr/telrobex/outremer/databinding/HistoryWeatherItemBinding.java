/*
 * Binds a card item layout: a MaterialCardView root with a city name text, an image and two
 * further texts. inflate creates the tree and passes its root to bind, which looks up the four
 * children by id in a fixed order, throws naming the first absent one, and otherwise stores them
 * with the root, which is also exposed as weatherCardView.
 */
package fr.telrobex.outremer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import fr.telrobex.outremer.R;

public final class HistoryWeatherItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView cityName;

  /**
   * Declared as a plain ImageView, unlike the AppCompat types of the text fields, so any ImageView
   * subclass with this id is accepted.
   */
  @NonNull
  public final ImageView icWeather;

  @NonNull
  public final MaterialCardView weatherCardView;

  @NonNull
  public final AppCompatTextView weatherDescription;

  @NonNull
  public final AppCompatTextView weatherTxt;

  private HistoryWeatherItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView cityName, @NonNull ImageView icWeather,
      @NonNull MaterialCardView weatherCardView, @NonNull AppCompatTextView weatherDescription,
      @NonNull AppCompatTextView weatherTxt) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.icWeather = icWeather;
    this.weatherCardView = weatherCardView;
    this.weatherDescription = weatherDescription;
    this.weatherTxt = weatherTxt;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryWeatherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryWeatherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the card itself is returned; the parent, if any, only gives layout
    // params, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.history_weather_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryWeatherItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error below.
    int id;
    // If icWeather and weatherTxt were both absent, the error would name icWeather, as lookups
    // stop at the first failure.
    missingId: {
      id = R.id.cityName;
      AppCompatTextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.icWeather;
      ImageView icWeather = ViewBindings.findChildViewById(rootView, id);
      if (icWeather == null) {
        break missingId;
      }

      // Reuses the root, so weatherCardView and getRoot return the same card; a root that is not a
      // MaterialCardView throws a ClassCastException here.
      MaterialCardView weatherCardView = (MaterialCardView) rootView;

      id = R.id.weatherDescription;
      AppCompatTextView weatherDescription = ViewBindings.findChildViewById(rootView, id);
      if (weatherDescription == null) {
        break missingId;
      }

      id = R.id.weatherTxt;
      AppCompatTextView weatherTxt = ViewBindings.findChildViewById(rootView, id);
      if (weatherTxt == null) {
        break missingId;
      }

      return new HistoryWeatherItemBinding((MaterialCardView) rootView, cityName, icWeather,
          weatherCardView, weatherDescription, weatherTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
