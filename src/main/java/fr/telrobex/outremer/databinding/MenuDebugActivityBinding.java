/*
 * Binds the debug menu screen, giving typed access to its app bar, toolbar, the debuggerAT switch
 * and the root container. Bind checks the children in a fixed order, app bar, then switch, then
 * toolbar. It stops at the first one missing and reports it by resource name; it constructs the
 * binding only after all three are found. The root ConstraintLayout is stored twice, once as the
 * private root and once as contentContainer.
 */
package fr.telrobex.outremer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;

import fr.telrobex.outremer.R;
import fr.telrobex.outremer.view.ToolbarView;

public final class MenuDebugActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Not a child view: bind fills this with the root itself, so it is the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final SwitchMaterial debuggerAT;

  @NonNull
  public final ToolbarView toolbar;

  private MenuDebugActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout contentContainer,
      @NonNull SwitchMaterial debuggerAT, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentContainer = contentContainer;
    this.debuggerAT = debuggerAT;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuDebugActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDebugActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.menu_debug_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDebugActivityBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump to the single error path below, carrying the failing
    // id in id.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Cast, not lookup, so it cannot take the break path; a root of another type throws
      // ClassCastException here instead.
      ConstraintLayout contentContainer = (ConstraintLayout) rootView;

      id = R.id.debuggerAT;
      SwitchMaterial debuggerAT = ViewBindings.findChildViewById(rootView, id);
      if (debuggerAT == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new MenuDebugActivityBinding((ConstraintLayout) rootView, appBarLayout,
          contentContainer, debuggerAT, toolbar);
    }
    // If app_bar_layout is present but debuggerAT is not, id holds R.id.debuggerAT and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
