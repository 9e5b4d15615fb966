/*
 * Binds the live TV info layout, which holds a logo image and a station name text. inflate loads
 * the layout and delegates to bind. bind finds the logo first and then the name, and wraps both
 * with the ConstraintLayout root. A missing id ends the search at once and is reported through a
 * NullPointerException carrying its resource name.
 */
package fr.telrobex.outremer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.telrobex.outremer.R;

public final class LayoutDirectTvInfosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView logo1ereTv;

  @NonNull
  public final AppCompatTextView stationName;

  private LayoutDirectTvInfosBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView logo1ereTv, @NonNull AppCompatTextView stationName) {
    this.rootView = rootView;
    this.logo1ereTv = logo1ereTv;
    this.stationName = stationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDirectTvInfosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDirectTvInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding is done below, so the result is always
    // the inflated root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_direct_tv_infos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDirectTvInfosBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.logo_1ere_tv;
      // The unchecked generic return means a view of another class under this id fails with
      // ClassCastException on assignment, not with the missing-id exception.
      AppCompatImageView logo1ereTv = ViewBindings.findChildViewById(rootView, id);
      if (logo1ereTv == null) {
        break missingId;
      }

      id = R.id.station_name;
      AppCompatTextView stationName = ViewBindings.findChildViewById(rootView, id);
      if (stationName == null) {
        break missingId;
      }

      // Both children are known non-null here, and the root must be a ConstraintLayout or the cast
      // throws.
      return new LayoutDirectTvInfosBinding((ConstraintLayout) rootView, logo1ereTv, stationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
