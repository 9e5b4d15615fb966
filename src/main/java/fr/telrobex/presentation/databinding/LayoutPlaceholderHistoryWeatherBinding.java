/*
 * Binds the views of the layout_placeholder_history_weather layout, whose root is a
 * MaterialCardView, to typed fields. bind requires three children, checked in the order cityName,
 * icWeather, weather, and throws naming the first one it cannot find. The inflate overloads build
 * the tree and delegate to bind.
 */
package fr.telrobex.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import fr.telrobex.presentation.R;

public final class LayoutPlaceholderHistoryWeatherBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View cityName;

  @NonNull
  public final CardView icWeather;

  @NonNull
  public final View weather;

  /**
   * Refers to the same object as rootView, giving a public field for the root besides getRoot.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlaceholderHistoryWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_placeholder_history_weather, parent, false);
    // attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlaceholderHistoryWeatherBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the ID that was just missing, and the code after the block reports
    // it.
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

      // No lookup is made for this field. It is the root cast to MaterialCardView, so it cannot be
      // missing, but a root of another type throws ClassCastException here.
      MaterialCardView weatherCardView = (MaterialCardView) rootView;

      return new LayoutPlaceholderHistoryWeatherBinding((MaterialCardView) rootView, cityName,
          icWeather, weather, weatherCardView);
    }
    // getResourceName converts the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
