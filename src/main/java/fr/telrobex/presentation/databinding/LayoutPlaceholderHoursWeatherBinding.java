/*
 * Binds the views of the layout_placeholder_hours_weather layout, whose root is a
 * MaterialCardView, to typed fields. The inflate overloads build the tree and hand it to bind.
 * bind checks three children in the order hld_hours_img, hld_hours_temp, hld_hours_time and throws
 * on the first missing one.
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

public final class LayoutPlaceholderHoursWeatherBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CardView hldHoursImg;

  @NonNull
  public final View hldHoursTemp;

  @NonNull
  public final View hldHoursTime;

  /**
   * The same object as rootView, taken from the root rather than found by ID.
   */
  @NonNull
  public final MaterialCardView weatherCardView;

  private LayoutPlaceholderHoursWeatherBinding(@NonNull MaterialCardView rootView,
      @NonNull CardView hldHoursImg, @NonNull View hldHoursTemp, @NonNull View hldHoursTime,
      @NonNull MaterialCardView weatherCardView) {
    this.rootView = rootView;
    this.hldHoursImg = hldHoursImg;
    this.hldHoursTemp = hldHoursTemp;
    this.hldHoursTime = hldHoursTime;
    this.weatherCardView = weatherCardView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlaceholderHoursWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlaceholderHoursWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; when attachToParent is true it is added
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_placeholder_hours_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlaceholderHoursWeatherBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the ID whose lookup just failed, so the code after the block can
    // name it.
    missingId: {
      id = R.id.hld_hours_img;
      CardView hldHoursImg = ViewBindings.findChildViewById(rootView, id);
      if (hldHoursImg == null) {
        break missingId;
      }

      id = R.id.hld_hours_temp;
      View hldHoursTemp = ViewBindings.findChildViewById(rootView, id);
      if (hldHoursTemp == null) {
        break missingId;
      }

      id = R.id.hld_hours_time;
      View hldHoursTime = ViewBindings.findChildViewById(rootView, id);
      if (hldHoursTime == null) {
        break missingId;
      }

      // The root doubles as this field and needs no lookup; a root that is not a MaterialCardView
      // throws ClassCastException here.
      MaterialCardView weatherCardView = (MaterialCardView) rootView;

      return new LayoutPlaceholderHoursWeatherBinding((MaterialCardView) rootView, hldHoursImg,
          hldHoursTemp, hldHoursTime, weatherCardView);
    }
    // Only the first missing child is reported. For example, if hld_hours_temp is absent,
    // hld_hours_time is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
