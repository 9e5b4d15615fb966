/*
 * Binds the network error layout: its LinearLayout root, exposed both through getRoot and the
 * errorNetworkSearch field, and a retry button found by id. inflate builds the tree and hands the
 * root to bind, which is the only caller of the private constructor.
 */
package fr.telrobex.outremer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.telrobex.outremer.R;

public final class ErrorNetworkSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; bind fills it by casting rootView, not by a lookup.
   */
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
    // Inflated without attaching so the layout root, not the parent, is returned; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.error_network_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorNetworkSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // This cast comes before any id is assigned, so a root of the wrong type throws a
      // ClassCastException, and the only case that reaches the missing-view error is an absent
      // retryButton.
      LinearLayout errorNetworkSearch = (LinearLayout) rootView;

      id = R.id.retryButton;
      AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new ErrorNetworkSearchBinding((LinearLayout) rootView, errorNetworkSearch,
          retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
