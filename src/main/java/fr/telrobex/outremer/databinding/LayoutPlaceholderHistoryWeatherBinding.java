/*
 * Binds the placeholder card for a weather history entry. The root MaterialCardView doubles as the
 * weatherCardView field, and three children, a city name block, an icon card and a weather block,
 * are looked up by id. inflate loads the layout and delegates to bind. The first missing child
 * stops binding with a NullPointerException naming it, and the root type is checked only after all
 * three children are found.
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

public final class LayoutPlaceholderHistoryWeatherBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as plain View, as is weather, so any view class under these ids is accepted without a
   * cast failure.
   */
  @NonNull
  public final View cityName;

  @NonNull
  public final CardView icWeather;

  @NonNull
  public final View weather;

  @NonNull
  public final MaterialCardView weatherCardView;

  private LayoutPlaceholderHistoryWeatherBinding(@NonNull MaterialCardView rootView,
      @NonNull View cityName, @NonNull CardView icWeather, @NonNull View weather,
      @NonNull MaterialCardView weatherCardView) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.icWeather = icWeather;
    this.weather = weather;
    this.weatherCardView = weatherCardView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlaceholderHistoryWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlaceholderHistoryWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand so the returned root is
    // always the card. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_placeholder_history_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlaceholderHistoryWeatherBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.cityName;
      View cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.icWeather;
      CardView icWeather = ViewBindings.findChildViewById(rootView, id);
      if (icWeather == null) {
        break missingId;
      }

      id = R.id.weather;
      View weather = ViewBindings.findChildViewById(rootView, id);
      if (weather == null) {
        break missingId;
      }

      // The cast comes after the child lookups, so a missing child is reported before a wrong root
      // type would throw ClassCastException.
      MaterialCardView weatherCardView = (MaterialCardView) rootView;

      // The root and weatherCardView are one object, so getRoot() and the field return the same
      // card.
      return new LayoutPlaceholderHistoryWeatherBinding((MaterialCardView) rootView, cityName,
          icWeather, weather, weatherCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
