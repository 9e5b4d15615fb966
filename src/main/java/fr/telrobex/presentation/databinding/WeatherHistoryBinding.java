/*
 * Gives typed access to the weather_history layout: its history RecyclerView, its title text and
 * its ConstraintLayout root. inflate builds the tree and passes it to bind, which finds both
 * children by id. bind returns a binding only when both exist; otherwise it throws with the
 * resource name of the first one absent, checking historyRecyclerView before title.
 */
package fr.telrobex.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.telrobex.presentation.R;

public final class WeatherHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView title;

  private WeatherHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView historyRecyclerView, @NonNull ConstraintLayout root,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.historyRecyclerView = historyRecyclerView;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the inflater is told not to attach, so
   * parent only shapes layout params and addView does the attaching.
   */
  @NonNull
  public static WeatherHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weather_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.historyRecyclerView;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      // root is rootView itself, so this cast throws ClassCastException for a view that is not a
      // ConstraintLayout, before title is searched.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new WeatherHistoryBinding((ConstraintLayout) rootView, historyRecyclerView, root,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
