/*
 * Inflates bottom_sheet_grid_program, whose root is a ScrollView, and binds its single ComposeView
 * by id. bind either returns the binding or throws a NullPointerException naming
 * gridProgramComposeView when that view is absent.
 */
package fr.telrobex.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.telrobex.presentation.R;

public final class BottomSheetGridProgramBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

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
    // inflate is told not to attach, so it returns the layout root for bind. parent.addView then
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_grid_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetGridProgramBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is only one lookup, so leaving this block always means the missing id is
    // gridProgramComposeView.
    missingId: {
      id = R.id.gridProgramComposeView;
      ComposeView gridProgramComposeView = ViewBindings.findChildViewById(rootView, id);
      if (gridProgramComposeView == null) {
        break missingId;
      }

      // If the root is not a ScrollView, this cast throws ClassCastException rather than the
      // missing-view error.
      return new BottomSheetGridProgramBinding((ScrollView) rootView, gridProgramComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
