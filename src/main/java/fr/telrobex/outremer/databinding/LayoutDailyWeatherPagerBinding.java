/*
 * Binds the daily weather pager layout to typed fields. inflate loads the layout resource, can
 * attach it to a parent, and hands the root to bind. bind looks up the pager, the tab strip and
 * the title by id, in that order, and stores them with the root in final fields. The first lookup
 * that returns null ends the search, so the exception names only that first missing view, even if
 * later ones are also absent.
 */
package fr.telrobex.outremer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import fr.telrobex.outremer.R;

public final class LayoutDailyWeatherPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 dailyWeatherPager;

  @NonNull
  public final TabLayout dailyWeatherTabs;

  @NonNull
  public final AppCompatTextView dailyWeatherTitle;

  private LayoutDailyWeatherPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 dailyWeatherPager, @NonNull TabLayout dailyWeatherTabs,
      @NonNull AppCompatTextView dailyWeatherTitle) {
    this.rootView = rootView;
    this.dailyWeatherPager = dailyWeatherPager;
    this.dailyWeatherTabs = dailyWeatherTabs;
    this.dailyWeatherTitle = dailyWeatherTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailyWeatherPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailyWeatherPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand so the returned root is always the inflated view, never the parent. Passing
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_daily_weather_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyWeatherPagerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.dailyWeatherPager;
      ViewPager2 dailyWeatherPager = ViewBindings.findChildViewById(rootView, id);
      if (dailyWeatherPager == null) {
        break missingId;
      }

      id = R.id.dailyWeatherTabs;
      TabLayout dailyWeatherTabs = ViewBindings.findChildViewById(rootView, id);
      if (dailyWeatherTabs == null) {
        break missingId;
      }

      id = R.id.dailyWeatherTitle;
      AppCompatTextView dailyWeatherTitle = ViewBindings.findChildViewById(rootView, id);
      if (dailyWeatherTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails here with ClassCastException
      // even after all three ids were found.
      return new LayoutDailyWeatherPagerBinding((ConstraintLayout) rootView, dailyWeatherPager,
          dailyWeatherTabs, dailyWeatherTitle);
    }
    // id still holds the value that failed, so the message gives its full resource name rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
