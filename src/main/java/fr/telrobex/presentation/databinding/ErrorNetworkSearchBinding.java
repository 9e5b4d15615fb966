/*
 * Inflates error_network_search and binds its LinearLayout root and its retry button. The root is
 * exposed both through getRoot() and through errorNetworkSearch, which hold the same object. bind
 * searches by id only for retryButton and throws a NullPointerException naming it when it is
 * absent.
 */
package fr.telrobex.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.telrobex.presentation.R;

public final class ErrorNetworkSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorNetworkSearch;

  @NonNull
  public final AppCompatButton retryButton;

  private ErrorNetworkSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorNetworkSearch, @NonNull AppCompatButton retryButton) {
    this.rootView = rootView;
    this.errorNetworkSearch = errorNetworkSearch;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorNetworkSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorNetworkSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the layout root, not the parent. Attaching by
    // hand afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.error_network_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorNetworkSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any id is assigned. No break can happen until id is set, so the
      // throw below always has a defined id.
      LinearLayout errorNetworkSearch = (LinearLayout) rootView;

      id = R.id.retryButton;
      AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // errorNetworkSearch and the root argument are the same object, cast twice.
      return new ErrorNetworkSearchBinding((LinearLayout) rootView, errorNetworkSearch, retryButton
          );
    }
    // Only retryButton is ever looked up, so it is the only id this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
