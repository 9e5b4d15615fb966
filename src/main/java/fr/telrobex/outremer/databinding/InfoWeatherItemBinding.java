/*
 * Inflates the info_weather_item layout or wraps one already inflated, and exposes its card root
 * and four required child views as final fields. Both inflate overloads end in bind, which looks
 * each child up by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. weatherCardView is the same object as the root, so it is never looked up by id.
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

  /**
   * Holds the same MaterialCardView instance as rootView, obtained by casting the root rather than
   * by an id lookup.
   */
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
    // Inflates with attach set to false so the call returns the layout's own root rather than
    // parent, while parent still supplies layout parameters; the view is then added by hand.
    // Passing attachToParent true with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.info_weather_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoWeatherItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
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

      // A root that is not a MaterialCardView fails here with a ClassCastException, and only after
      // all four lookups have succeeded.
      MaterialCardView weatherCardView = (MaterialCardView) rootView;

      return new InfoWeatherItemBinding((MaterialCardView) rootView, description, icon, unit,
          value, weatherCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
