/*
 * Binds the search toolbar layout, whose root is itself the Toolbar, and exposes that toolbar and
 * the SearchView inside it. Inflation feeds into bind, which fails with a NullPointerException
 * naming the id if the search view is absent. Otherwise it builds the binding with the root in
 * both the private root field and the public toolbar field.
 */
package fr.telrobex.outremer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.telrobex.outremer.R;

public final class LayoutToolbarSearchCityWeatherBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final SearchView searchEditText;

  /**
   * Refers to the root Toolbar, the same instance that getRoot returns.
   */
  @NonNull
  public final Toolbar toolbar;

  private LayoutToolbarSearchCityWeatherBinding(@NonNull Toolbar rootView,
      @NonNull SearchView searchEditText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarSearchCityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarSearchCityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so a non-null parent is required when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_toolbar_search_city_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarSearchCityWeatherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one child lookup is needed; id is set first so the error path after the block can
      // name it.
      id = R.id.searchEditText;
      SearchView searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      Toolbar toolbar = (Toolbar) rootView;

      return new LayoutToolbarSearchCityWeatherBinding((Toolbar) rootView, searchEditText, toolbar);
    }
    // Reached only by the break above, with id still set to R.id.searchEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
