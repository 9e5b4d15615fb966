/*
 * Wraps a layout whose root is a TabView with no bound children, so the binding holds only that
 * root.
 */
package fr.telrobex.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fr.telrobex.presentation.R;
import fr.telrobex.presentation.view.bottom_nav_bar.TabView;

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
    // attachToRoot false keeps the returned view as the TabView root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTabBinding bind(@NonNull View rootView) {
    // With no child lookups, there is no id to report, so a null root is rejected here by name
    // instead. Any root that is not a TabView fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListTabBinding((TabView) rootView);
  }
}
