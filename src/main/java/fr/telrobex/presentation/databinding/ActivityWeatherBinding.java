/*
 * Binds the activity_weather layout, whose root is a CoordinatorLayout. It exposes plain views
 * plus three included sub-layouts (history, toolbar and weather container), each wrapped in its
 * own binding class. The inflate overloads build the tree and pass its root to bind. bind looks up
 * seven ids in a fixed order, wraps each included layout as soon as its view is found, and
 * constructs the immutable result only if nothing is missing. The first absent id produces an
 * exception naming it.
 */
package fr.telrobex.presentation.databinding;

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

import fr.telrobex.presentation.R;

public final class ActivityWeatherBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView citiesRecyclerView;

  @NonNull
  public final WeatherHistoryBinding historyWeatherContainer;

  @NonNull
  public final ConstraintLayout parentContainer;

  @NonNull
  public final SwipeRefreshLayout pullToRefreshLayout;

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
    // Passes no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives correct layout params and returns the
    // layout root that bind needs. Attaching is then done only on request, and it requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out with id still holding the failing id. Since lookups run in a
    // fixed order, only the first missing view is reported.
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
      // Wrapped right away. If this nested bind throws for one of its own children, that exception
      // propagates, and parentContainer and the later ids are never looked up.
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
      // The view under the toolbar id is an included layout, so it is wrapped in its own binding
      // before toolbarLayout is checked.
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
      // The last nested wrap. It runs only after every other lookup has passed.
      WeatherCityBinding binding_weatherContainer = WeatherCityBinding.bind(weatherContainer);

      // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout. This
      // can happen only after all seven lookups succeed.
      return new ActivityWeatherBinding((CoordinatorLayout) rootView, citiesRecyclerView, binding_historyWeatherContainer, parentContainer, pullToRefreshLayout, binding_toolbar, toolbarLayout, binding_weatherContainer);
    }
    // Converts the recorded id into its "package:type/entry" resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
