/*
 * Binds the placeholder card shown for a day's forecast while real data is absent. The root is a
 * CardView. inflate loads the layout and delegates to bind. bind looks up an image, a guideline,
 * an image holder card and three plain views used as text blocks, in that order. All six are
 * required, and the first missing one stops binding with a NullPointerException naming its id.
 */
package fr.telrobex.outremer.databinding;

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

import fr.telrobex.outremer.R;

public final class LayoutPlaceholderDaysWeatherBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView forecastDayImg;

  /**
   * A Guideline is a ConstraintLayout positioning aid that is not drawn. It is still bound, and
   * its absence stops binding.
   */
  @NonNull
  public final Guideline guidelineMiddle;

  /**
   * Typed as plain View, like hldDayTemp and hldDayTempDesc, so any view class under these ids is
   * accepted without a cast failure.
   */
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
    // Inflates without a parent, so the card gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlaceholderDaysWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; adding is done separately so the returned root is
    // the card. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_placeholder_days_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlaceholderDaysWeatherBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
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
      // A nested CardView distinct from the root. A view of another class under this id throws
      // ClassCastException on assignment.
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

      // All six views are non-null here. A root that is not a CardView throws ClassCastException
      // even though every lookup succeeded.
      return new LayoutPlaceholderDaysWeatherBinding((CardView) rootView, forecastDayImg,
          guidelineMiddle, hldDayFelt, hldDayImg, hldDayTemp, hldDayTempDesc);
    }
    // id names whichever required view failed first. For example, if hld_day_temp is missing, the
    // message names it and hld_day_temp_desc is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
