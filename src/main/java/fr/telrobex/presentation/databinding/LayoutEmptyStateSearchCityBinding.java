/*
 * Binds the layout_empty_state_search_city layout, a LinearLayout root with one description text
 * view. The root is also exposed as emptyState, so the container can be reached under either name;
 * bind fills both from the same view.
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

public final class LayoutEmptyStateSearchCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always identical to rootView; bind assigns it from the root.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyStateSearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_state_search_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyStateSearchCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only beneath the root, so a field naming the root itself comes
      // from a direct cast. A root that is not a LinearLayout throws ClassCastException here,
      // before the description lookup runs.
      LinearLayout emptyState = (LinearLayout) rootView;
      id = R.id.emptyStateDescription;
      AppCompatTextView emptyStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateDescription == null) {
        break missingId;
      }

      return new LayoutEmptyStateSearchCityBinding((LinearLayout) rootView, emptyState,
          emptyStateDescription);
    }
    // Only emptyStateDescription can be missing, so this message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
