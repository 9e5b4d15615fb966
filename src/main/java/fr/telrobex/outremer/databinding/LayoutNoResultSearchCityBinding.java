/*
 * Binds the layout shown when a city search returns no match. The root LinearLayout doubles as the
 * noResultSearch field, and two text views, the query message and the retry text, are looked up by
 * id. inflate loads the layout and delegates to bind. Lookups and the root cast run in a fixed
 * order, so which failure is raised depends on what is wrong first.
 */
package fr.telrobex.outremer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.telrobex.outremer.R;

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
    // Inflates without a parent, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoResultSearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the view is attached separately, so the returned
    // root is always this layout. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_no_result_search_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoResultSearchCityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.noResultForQueryText;
      AppCompatTextView noResultForQueryText = ViewBindings.findChildViewById(rootView, id);
      if (noResultForQueryText == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A missing query text is reported before the root
      // type is checked, and a root that is not a LinearLayout throws ClassCastException before
      // retryText is looked up.
      LinearLayout noResultSearch = (LinearLayout) rootView;

      id = R.id.retryText;
      AppCompatTextView retryText = ViewBindings.findChildViewById(rootView, id);
      if (retryText == null) {
        break missingId;
      }

      // The root and noResultSearch are the same object, so both refer to one LinearLayout.
      return new LayoutNoResultSearchCityBinding((LinearLayout) rootView, noResultForQueryText,
          noResultSearch, retryText);
    }
    // id holds whichever of the two text ids was last assigned, so the message names the view that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
