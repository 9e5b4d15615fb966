/*
 * Binds the views of the layout_placeholder_days_weather layout, whose root is a CardView, to
 * typed fields. The inflate overloads create the view tree and pass its root to bind. bind looks
 * up six required children by ID in a fixed order and throws on the first one missing. Several
 * children are held only as plain View, so callers get no subtype methods for them.
 */
package fr.telrobex.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.telrobex.presentation.R;

/**
 * All six child fields are checked before construction, so a binding never holds a null child
 * reference.
 */
public final class LayoutPlaceholderDaysWeatherBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView forecastDayImg;

  /**
   * The Guideline is looked up and stored like any other child, and its absence raises the same
   * exception.
   */
  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final View hldDayFelt;

  @NonNull
  public final CardView hldDayImg;

  @NonNull
  public final View hldDayTemp;

  @NonNull
  public final View hldDayTempDesc;

  private LayoutPlaceholderDaysWeatherBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView forecastDayImg, @NonNull Guideline guidelineMiddle,
      @NonNull View hldDayFelt, @NonNull CardView hldDayImg, @NonNull View hldDayTemp,
      @NonNull View hldDayTempDesc) {
    this.rootView = rootView;
    this.forecastDayImg = forecastDayImg;
    this.guidelineMiddle = guidelineMiddle;
    this.hldDayFelt = hldDayFelt;
    this.hldDayImg = hldDayImg;
    this.hldDayTemp = hldDayTemp;
    this.hldDayTempDesc = hldDayTempDesc;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlaceholderDaysWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlaceholderDaysWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand, so the returned root is always
    // the CardView itself. Passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_placeholder_days_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlaceholderDaysWeatherBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this label leaves id set to the last ID tried, which the code after the block
    // turns into the error message.
    missingId: {
      id = R.id.forecast_day_img;
      AppCompatImageView forecastDayImg = ViewBindings.findChildViewById(rootView, id);
      if (forecastDayImg == null) {
        break missingId;
      }

      id = R.id.guidelineMiddle;
      Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      id = R.id.hld_day_felt;
      View hldDayFelt = ViewBindings.findChildViewById(rootView, id);
      if (hldDayFelt == null) {
        break missingId;
      }

      id = R.id.hld_day_img;
      CardView hldDayImg = ViewBindings.findChildViewById(rootView, id);
      if (hldDayImg == null) {
        break missingId;
      }

      id = R.id.hld_day_temp;
      View hldDayTemp = ViewBindings.findChildViewById(rootView, id);
      if (hldDayTemp == null) {
        break missingId;
      }

      id = R.id.hld_day_temp_desc;
      View hldDayTempDesc = ViewBindings.findChildViewById(rootView, id);
      if (hldDayTempDesc == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView; a different root type throws
      // ClassCastException even when every child was found.
      return new LayoutPlaceholderDaysWeatherBinding((CardView) rootView, forecastDayImg,
          guidelineMiddle, hldDayFelt, hldDayImg, hldDayTemp, hldDayTempDesc);
    }
    // Reports only the first missing child in lookup order. For example, if hld_day_temp and
    // hld_day_temp_desc are both absent, only hld_day_temp is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
