/*
 * Inflates the app_bar_main layout and gives typed access to its views. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child by id, then
 * either returns a binding with every field set or throws, naming the first id it could not find.
 * The root appears twice, through getRoot() and through mainContent, because both hold the same
 * CoordinatorLayout object.
 */
package fr.telrobex.presentation.databinding;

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

import fr.telrobex.presentation.R;
import fr.telrobex.presentation.view.ToolbarView;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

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

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull CoordinatorLayout mainContent, @NonNull FrameLayout menuContainer,
      @NonNull FragmentContainerView navHostFragmentContainer, @NonNull ToolbarView toolbar,
      @NonNull FrameLayout webContainer) {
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
    // A null parent leaves the new tree detached, and its root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the inflater returns the layout's own root, which bind
    // needs, rather than the parent. Attaching is then done by hand, so attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the missing view's
    // id. For example, with menu_container absent, the throw below names menu_container.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root of another type fails here with
      // ClassCastException and the later lookups never run.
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
    // getResourceName returns the package:type/entry form, so the message reads "Missing required
    // view with ID: <package>:id/menu_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
