/*
 * Holds typed references to the views of the info_weather_item layout, whose root is a
 * MaterialCardView. Both inflate overloads end in bind, which looks up four child views by id in a
 * fixed order and fails on the first one that is missing. The root is kept twice: as rootView for
 * getRoot and as weatherCardView.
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

public final class InfoWeatherItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView unit;

  @NonNull
  public final AppCompatTextView value;

  @NonNull
  public final MaterialCardView weatherCardView;

  private InfoWeatherItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView description, @NonNull ImageView icon,
      @NonNull AppCompatTextView unit, @NonNull AppCompatTextView value,
      @NonNull MaterialCardView weatherCardView) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.unit = unit;
    this.value = value;
    this.weatherCardView = weatherCardView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoWeatherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoWeatherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent, if given, only supplies layout params, and the
    // view is added by hand afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.info_weather_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoWeatherItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.unit;
      AppCompatTextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.value;
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // findChildViewById skips the root view itself, so the card is obtained by casting the root
      // rather than by a lookup.
      MaterialCardView weatherCardView = (MaterialCardView) rootView;

      return new InfoWeatherItemBinding((MaterialCardView) rootView, description, icon, unit,
          value, weatherCardView);
    }
    // Reached only through a break, and id still holds the lookup that returned null. For example,
    // if unit is absent, description and icon were found and the message names the unit id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
