/*
 * Gives typed access to the views of the air_quality_weather_item layout, a MaterialCardView
 * holding three text views. inflate builds the tree and calls bind. bind looks up the three text
 * views, uses the card root itself for weatherCardView, and throws a NullPointerException naming
 * the first id it cannot find.
 */
package fr.telrobex.outremer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import fr.telrobex.outremer.R;

public final class AirQualityWeatherItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView airQuality;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Same object as the root returned by getRoot(); bind assigns it by cast rather than by lookup.
   */
  @NonNull
  public final MaterialCardView weatherCardView;

  private AirQualityWeatherItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView airQuality, @NonNull AppCompatTextView description,
      @NonNull AppCompatTextView title, @NonNull MaterialCardView weatherCardView) {
    this.rootView = rootView;
    this.airQuality = airQuality;
    this.description = description;
    this.title = title;
    this.weatherCardView = weatherCardView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AirQualityWeatherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirQualityWeatherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout parameters here. It must be non-null if
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.air_quality_weather_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirQualityWeatherItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the id just tried. If title is missing,
    // airQuality and description were already found and the message names title.
    missingId: {
      id = R.id.airQuality;
      AppCompatTextView airQuality = ViewBindings.findChildViewById(rootView, id);
      if (airQuality == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      MaterialCardView weatherCardView = (MaterialCardView) rootView;

      return new AirQualityWeatherItemBinding((MaterialCardView) rootView, airQuality, description,
          title, weatherCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
