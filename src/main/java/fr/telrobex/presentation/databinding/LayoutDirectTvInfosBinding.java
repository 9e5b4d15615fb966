/*
 * Binds the layout_direct_tv_infos layout, exposing an image view and a station name text view
 * under a ConstraintLayout root. Either inflate overload builds the tree and delegates to bind,
 * which resolves logo_1ere_tv and then station_name, and throws on the first one that is absent.
 */
package fr.telrobex.presentation.databinding;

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

import fr.telrobex.presentation.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDirectTvInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false gives the root layout parameters suited
    // to that parent without adding it yet.
    View root = inflater.inflate(R.layout.layout_direct_tv_infos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDirectTvInfosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.logo_1ere_tv;
      // findChildViewById returns a generic type, so if the XML view with this ID were another
      // class, this assignment would fail at runtime with ClassCastException.
      AppCompatImageView logo1ereTv = ViewBindings.findChildViewById(rootView, id);
      if (logo1ereTv == null) {
        break missingId;
      }

      id = R.id.station_name;
      AppCompatTextView stationName = ViewBindings.findChildViewById(rootView, id);
      if (stationName == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, which keeps the @NonNull contract of the
      // public fields.
      return new LayoutDirectTvInfosBinding((ConstraintLayout) rootView, logo1ereTv, stationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
