/*
 * Binds the activity_weather layout, whose root is a CoordinatorLayout, to typed fields. inflate
 * creates the tree and defers to bind. bind finds plain views such as the cities list, the
 * swipe-to-refresh container and the app bar directly. For the included history, toolbar and
 * weather-city layouts it finds their root view and builds the nested binding from it. An instance
 * is returned only when every lookup and every nested bind succeeds; otherwise a
 * NullPointerException names the first missing id.
 */
package fr.telrobex.outremer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import fr.telrobex.outremer.R;

public final class ActivityWeatherBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView citiesRecyclerView;

  @NonNull
  public final WeatherHistoryBinding historyWeatherContainer;

  /**
   * Looked up as a child by id; in this layout no field aliases the root.
   */
  @NonNull
  public final ConstraintLayout parentContainer;

  @NonNull
  public final SwipeRefreshLayout pullToRefreshLayout;

  /**
   * A nested binding built from the view found under R.id.toolbar, not the toolbar view itself;
   * its children are reached through that binding's own fields.
   */
  @NonNull
  public final LayoutToolbarSearchCityWeatherBinding toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  @NonNull
  public final WeatherCityBinding weatherContainer;

  private ActivityWeatherBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView citiesRecyclerView,
      @NonNull WeatherHistoryBinding historyWeatherContainer,
      @NonNull ConstraintLayout parentContainer, @NonNull SwipeRefreshLayout pullToRefreshLayout,
      @NonNull LayoutToolbarSearchCityWeatherBinding toolbar, @NonNull AppBarLayout toolbarLayout,
      @NonNull WeatherCityBinding weatherContainer) {
    this.rootView = rootView;
    this.citiesRecyclerView = citiesRecyclerView;
    this.historyWeatherContainer = historyWeatherContainer;
    this.parentContainer = parentContainer;
    this.pullToRefreshLayout = pullToRefreshLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.weatherContainer = weatherContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Passing parent with attachToParent false still lets parent
    // supply layout parameters without adding the root.
    View root = inflater.inflate(R.layout.activity_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so after a break id identifies the view that was not found.
    // Of the seven lookups, only the first failure is reported.
    missingId: {
      id = R.id.citiesRecyclerView;
      RecyclerView citiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (citiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.historyWeatherContainer;
      View historyWeatherContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyWeatherContainer == null) {
        break missingId;
      }
      // The included layout's own bind checks its children, so a view missing inside it throws
      // from that call with its own id, and the later lookups here never run.
      WeatherHistoryBinding binding_historyWeatherContainer = WeatherHistoryBinding.bind(historyWeatherContainer);

      id = R.id.parentContainer;
      ConstraintLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.pullToRefreshLayout;
      SwipeRefreshLayout pullToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarSearchCityWeatherBinding binding_toolbar = LayoutToolbarSearchCityWeatherBinding.bind(toolbar);

      id = R.id.toolbarLayout;
      AppBarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.weatherContainer;
      View weatherContainer = ViewBindings.findChildViewById(rootView, id);
      if (weatherContainer == null) {
        break missingId;
      }
      WeatherCityBinding binding_weatherContainer = WeatherCityBinding.bind(weatherContainer);

      // The root is cast to CoordinatorLayout; any other root type throws ClassCastException even
      // though all children were found.
      return new ActivityWeatherBinding((CoordinatorLayout) rootView, citiesRecyclerView,
          binding_historyWeatherContainer, parentContainer, pullToRefreshLayout, binding_toolbar,
          toolbarLayout, binding_weatherContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
