/*
 * Binds the empty-state layout shown for the city search. The root LinearLayout is itself the
 * emptyState field, and only one child, the description text, is looked up by id. inflate loads
 * the layout and delegates to bind, which casts the root before any lookup. The only two failures
 * are a ClassCastException for a wrong root type and a NullPointerException naming the missing
 * description id.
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

public final class LayoutEmptyStateSearchCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final AppCompatTextView emptyStateDescription;

  private LayoutEmptyStateSearchCityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyState, @NonNull AppCompatTextView emptyStateDescription) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.emptyStateDescription = emptyStateDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyStateSearchCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root keeps no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyStateSearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens separately, so the returned
    // root is always this layout. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_empty_state_search_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyStateSearchCityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    LinearLayout emptyState = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.emptyStateDescription;
      AppCompatTextView emptyStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateDescription == null) {
        break missingId;
      }

      // rootView and emptyState are one object, so getRoot() and the emptyState field return the
      // same LinearLayout.
      return new LayoutEmptyStateSearchCityBinding((LinearLayout) rootView, emptyState,
          emptyStateDescription);
    }
    // Only one id can reach this point, so the message always names the description view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
