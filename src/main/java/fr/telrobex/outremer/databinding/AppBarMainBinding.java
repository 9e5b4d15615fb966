/*
 * Binds the app_bar_main layout: a CoordinatorLayout root holding an AppBarLayout, a ToolbarView,
 * a FragmentContainerView and two FrameLayout containers. inflate creates the tree and calls bind,
 * which looks up each child in a fixed sequence and builds the binding only after all are found.
 * The first missing one ends with a NullPointerException carrying its resource name.
 */
package fr.telrobex.outremer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import fr.telrobex.outremer.R;
import fr.telrobex.outremer.view.ToolbarView;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Alias of the root: bind casts rootView to fill it, so it is identical to getRoot().
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final FrameLayout menuContainer;

  @NonNull
  public final FragmentContainerView navHostFragmentContainer;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final FrameLayout webContainer;

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout mainContent,
      @NonNull FrameLayout menuContainer, @NonNull FragmentContainerView navHostFragmentContainer,
      @NonNull ToolbarView toolbar, @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.mainContent = mainContent;
    this.menuContainer = menuContainer;
    this.navHostFragmentContainer = navHostFragmentContainer;
    this.toolbar = toolbar;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached root without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false. Attaching happens only through the addView call below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before every lookup so that a break lands below with the failing id.
    // For example, a missing menu_container leaves id equal to R.id.menu_container.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // No lookup is needed for the root; a root that is not a CoordinatorLayout throws
      // ClassCastException at this cast.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.menu_container;
      FrameLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.navHostFragmentContainer;
      FragmentContainerView navHostFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_container;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      return new AppBarMainBinding((CoordinatorLayout) rootView, appBarLayout, mainContent,
          menuContainer, navHostFragmentContainer, toolbar, webContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
