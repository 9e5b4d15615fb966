/*
 * Binds the new feature popup layout, a LinearLayout root with no bound children that is exposed
 * both as rootView and as newFeaturePopup. bind only checks the root for null and casts it, so it
 * never reports a missing id.
 */
package fr.telrobex.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fr.telrobex.presentation.R;

public final class NewFeaturePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView.
   */
  @NonNull
  public final LinearLayout newFeaturePopup;

  private NewFeaturePopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout newFeaturePopup) {
    this.rootView = rootView;
    this.newFeaturePopup = newFeaturePopup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFeaturePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFeaturePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the LinearLayout root. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.new_feature_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFeaturePopupBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws a ClassCastException here.
    LinearLayout newFeaturePopup = (LinearLayout) rootView;

    return new NewFeaturePopupBinding((LinearLayout) rootView, newFeaturePopup);
  }
}
