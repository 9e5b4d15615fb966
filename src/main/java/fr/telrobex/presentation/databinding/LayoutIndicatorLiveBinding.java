/*
 * Wraps the layout_indicator_live layout, whose root is a single MaterialButton with no ID-bound
 * children, so the binding exposes only that button through getRoot.
 */
package fr.telrobex.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import fr.telrobex.presentation.R;

public final class LayoutIndicatorLiveBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  private LayoutIndicatorLiveBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndicatorLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndicatorLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the button itself, which bind then
    // casts.
    View root = inflater.inflate(R.layout.layout_indicator_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndicatorLiveBinding bind(@NonNull View rootView) {
    // With no child lookups, this check alone keeps a null root out of the binding, since casting
    // null would otherwise pass.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutIndicatorLiveBinding((MaterialButton) rootView);
  }
}
