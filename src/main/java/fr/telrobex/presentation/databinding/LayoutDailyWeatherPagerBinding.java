/*
 * Binds the layout_daily_weather_pager layout, giving typed access to a ViewPager2, a TabLayout
 * and a title text view under a ConstraintLayout root. Callers either inflate it or pass an
 * existing view to bind, which checks the three children in the order pager, tabs, title. A
 * binding exists only once all three are found, so its public fields are never null.
 */
package fr.telrobex.presentation.databinding;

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

import fr.telrobex.presentation.R;

public final class LayoutDailyWeatherPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This class only holds the reference; it configures neither the pager nor the tabs.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailyWeatherPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_daily_weather_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyWeatherPagerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can still read the last ID
    // tried.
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

      // If both earlier views exist but the title does not, id now holds dailyWeatherTitle, and
      // that is the name reported.
      id = R.id.dailyWeatherTitle;
      AppCompatTextView dailyWeatherTitle = ViewBindings.findChildViewById(rootView, id);
      if (dailyWeatherTitle == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup has succeeded.
      return new LayoutDailyWeatherPagerBinding((ConstraintLayout) rootView, dailyWeatherPager,
          dailyWeatherTabs, dailyWeatherTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
