/*
 * Binds the air_quality_weather_item layout, a MaterialCardView holding three text views, so an
 * item's views are looked up once. inflate builds the card and passes it to bind. bind finds each
 * text view by id, reuses the card itself as weatherCardView, and throws if any text view is
 * missing. The fields weatherCardView and rootView hold the same object.
 */
package fr.telrobex.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import fr.telrobex.presentation.R;

public final class AirQualityWeatherItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView airQuality;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView title;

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
    // Without a parent the card has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirQualityWeatherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the card itself is returned for bind, and the parent only
    // supplies layout params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.air_quality_weather_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirQualityWeatherItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing text view breaks out with id still set to it. For example, if airQuality is
    // present but description is not, only description is named.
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

      // Not a lookup. The cast throws ClassCastException if the layout's root is not a
      // MaterialCardView.
      MaterialCardView weatherCardView = (MaterialCardView) rootView;

      return new AirQualityWeatherItemBinding((MaterialCardView) rootView, airQuality, description,
          title, weatherCardView);
    }
    // Resolves the failing id to its "package:type/entry" name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
