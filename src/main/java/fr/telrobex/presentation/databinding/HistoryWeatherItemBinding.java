/*
 * Inflates history_weather_item, whose root is a MaterialCardView, and binds four children by id:
 * cityName, icWeather, weatherDescription and weatherTxt. The root is exposed both through
 * getRoot() and through weatherCardView, which hold the same object. inflate builds the tree and
 * passes its root to bind. bind returns a fully filled binding or throws a NullPointerException
 * naming the first missing id.
 */
package fr.telrobex.presentation.databinding;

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

import fr.telrobex.presentation.R;

public final class HistoryWeatherItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView cityName;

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
    // Inflates without a parent, so the card stays detached and its root layout parameters have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryWeatherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the card itself rather than parent, which bind needs.
    // When attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.history_weather_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryWeatherItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so the break carries the missing id out of the
    // block. For example, with icWeather absent, the message below names icWeather even though
    // cityName was found.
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

      // The root is cast after cityName and icWeather are found. A root that is not a
      // MaterialCardView fails here with ClassCastException, and weatherDescription and weatherTxt
      // are never searched.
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

      // rootView and weatherCardView are the same card, cast twice, so getRoot() and
      // weatherCardView return one object.
      return new HistoryWeatherItemBinding((MaterialCardView) rootView, cityName, icWeather,
          weatherCardView, weatherDescription, weatherTxt);
    }
    // getResourceName converts the stored id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
