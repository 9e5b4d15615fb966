/*
 * Binds a layout whose root is a single MaterialButton with no child views to look up. inflate
 * loads the layout and passes the root to bind. bind rejects null and casts the root to the button
 * type, which getRoot then returns.
 */
package fr.telrobex.outremer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import fr.telrobex.outremer.R;

public final class LayoutIndicatorLiveBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  /**
   * Holds only the root, because the layout has no children with ids to bind.
   */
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
    View root = inflater.inflate(R.layout.layout_indicator_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndicatorLiveBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored, so the failure would
    // surface later; here it fails at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MaterialButton throws ClassCastException here.
    return new LayoutIndicatorLiveBinding((MaterialButton) rootView);
  }
}
