/*
 * Binds the debug menu layout: a ConstraintLayout root that also serves as contentContainer, plus
 * an AppBarLayout, a SwitchMaterial and a ToolbarView found by id. inflate hands the root to bind.
 * bind checks the three children in order and throws a NullPointerException naming the first
 * missing id.
 */
package fr.telrobex.presentation.databinding;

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

import fr.telrobex.presentation.R;
import fr.telrobex.presentation.view.ToolbarView;

public final class MenuDebugActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Not a child: bind assigns the root itself here, so this field equals rootView.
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
    // attachToRoot is false so bind casts the layout root and not parent. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_debug_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDebugActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Checks run in the order app_bar_layout, debuggerAT, toolbar. The root cast sits between the
    // first two, so a root that is not a ConstraintLayout is detected only after the app bar is
    // found.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      ConstraintLayout contentContainer = (ConstraintLayout) rootView;

      id = R.id.debuggerAT;
      SwitchMaterial debuggerAT = ViewBindings.findChildViewById(rootView, id);
      if (debuggerAT == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // R.id.toolbar must resolve to a ToolbarView. A different view type under that id fails this
      // assignment with a ClassCastException rather than reaching the throw below.
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new MenuDebugActivityBinding((ConstraintLayout) rootView, appBarLayout,
          contentContainer, debuggerAT, toolbar);
    }
    // Example: without debuggerAT in the layout, id stays R.id.debuggerAT and the message ends in
    // package:id/debuggerAT.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
