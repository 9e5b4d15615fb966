/*
 * Binds the layout_no_result_search_city layout: a LinearLayout root, also exposed as
 * noResultSearch, holding a query message text view and a retry text view. bind looks up
 * noResultForQueryText, then casts the root, then looks up retryText. Any failure ends
 * construction, so a returned binding has all four references set.
 */
package fr.telrobex.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.telrobex.presentation.R;

public final class LayoutNoResultSearchCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView noResultForQueryText;

  @NonNull
  public final LinearLayout noResultSearch;

  @NonNull
  public final AppCompatTextView retryText;

  private LayoutNoResultSearchCityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView noResultForQueryText, @NonNull LinearLayout noResultSearch,
      @NonNull AppCompatTextView retryText) {
    this.rootView = rootView;
    this.noResultForQueryText = noResultForQueryText;
    this.noResultSearch = noResultSearch;
    this.retryText = retryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoResultSearchCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoResultSearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_result_search_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoResultSearchCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.noResultForQueryText;
      AppCompatTextView noResultForQueryText = ViewBindings.findChildViewById(rootView, id);
      if (noResultForQueryText == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A missing noResultForQueryText is therefore
      // reported as a NullPointerException before a wrong root class could raise
      // ClassCastException, while retryText is checked only after the cast succeeds.
      LinearLayout noResultSearch = (LinearLayout) rootView;
      id = R.id.retryText;
      AppCompatTextView retryText = ViewBindings.findChildViewById(rootView, id);
      if (retryText == null) {
        break missingId;
      }

      return new LayoutNoResultSearchCityBinding((LinearLayout) rootView, noResultForQueryText,
          noResultSearch, retryText);
    }
    // id holds whichever of noResultForQueryText or retryText failed, because it is reassigned
    // just before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
