/*
 * Wraps a layout whose root is a TabView and has no child views to look up, so binding only checks
 * for null and casts the root. Both inflate overloads end in bind.
 */
package fr.telrobex.outremer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fr.telrobex.outremer.R;
import fr.telrobex.outremer.view.bottom_nav_bar.TabView;

public final class ListTabBinding implements ViewBinding {
  @NonNull
  private final TabView rootView;

  private ListTabBinding(@NonNull TabView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TabView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTabBinding bind(@NonNull View rootView) {
    // Null is rejected by hand with a message naming the argument, since there is no child lookup
    // here to fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root of the view is not a TabView.
    return new ListTabBinding((TabView) rootView);
  }
}
