/*
 * Binds the grid program bottom sheet layout, whose root is a ScrollView holding a ComposeView.
 * inflate creates the tree and passes its root to bind, which looks up the ComposeView by id and
 * fails with an error naming that id if it is absent.
 */
package fr.telrobex.outremer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.telrobex.outremer.R;

public final class BottomSheetGridProgramBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Host view for Compose content; this binding only finds it and leaves setting its content to
   * callers.
   */
  @NonNull
  public final ComposeView gridProgramComposeView;

  private BottomSheetGridProgramBinding(@NonNull ScrollView rootView,
      @NonNull ComposeView gridProgramComposeView) {
    this.rootView = rootView;
    this.gridProgramComposeView = gridProgramComposeView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetGridProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetGridProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachToParent is honoured by the explicit
    // addView below, which throws if it is true while parent is null.
    View root = inflater.inflate(R.layout.bottom_sheet_grid_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetGridProgramBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.gridProgramComposeView;
      ComposeView gridProgramComposeView = ViewBindings.findChildViewById(rootView, id);
      if (gridProgramComposeView == null) {
        break missingId;
      }

      // Casting the root to ScrollView throws a ClassCastException if the layout's root is some
      // other type.
      return new BottomSheetGridProgramBinding((ScrollView) rootView, gridProgramComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
