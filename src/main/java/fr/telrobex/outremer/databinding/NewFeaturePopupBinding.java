/*
 * Wraps the new-feature popup layout, whose root is a LinearLayout with no looked-up children.
 * Inflation goes through bind, which rejects null and casts the root. The same view fills both the
 * private root and the public newFeaturePopup field.
 */
package fr.telrobex.outremer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fr.telrobex.outremer.R;

public final class NewFeaturePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView; bind assigns the cast root to both.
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
    View root = inflater.inflate(R.layout.new_feature_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFeaturePopupBinding bind(@NonNull View rootView) {
    // Explicit null check, since nothing else here would dereference rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout newFeaturePopup = (LinearLayout) rootView;

    return new NewFeaturePopupBinding((LinearLayout) rootView, newFeaturePopup);
  }
}
