/*
 * Binds a toolbar layout whose Toolbar root is exposed both as rootView and as the public toolbar
 * field, with one required SearchView child. inflate passes the new root to bind. bind looks up
 * the SearchView by id and throws a NullPointerException naming that id if it is absent; otherwise
 * it casts the root.
 */
package fr.telrobex.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.telrobex.presentation.R;

public final class LayoutToolbarSearchCityWeatherBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final SearchView searchEditText;

  /**
   * Same instance as rootView, assigned from the cast root in bind.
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
    // attachToRoot is false so the Toolbar root itself reaches bind. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar_search_city_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarSearchCityWeatherBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.searchEditText;
      SearchView searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // The cast runs only after the SearchView lookup. A missing child is therefore reported
      // before a non-Toolbar root would fail with a ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      return new LayoutToolbarSearchCityWeatherBinding((Toolbar) rootView, searchEditText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
