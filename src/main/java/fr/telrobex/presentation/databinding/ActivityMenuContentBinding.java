/*
 * Binds the activity_menu_content layout, whose root is a ConstraintLayout. bind resolves five
 * children by id in a fixed order and reuses the root itself as contentContainer. If any lookup
 * fails, bind stops there and throws NullPointerException naming the missing resource, so a
 * returned binding always has every field set. inflate builds the tree from the layout resource
 * and delegates to bind.
 */
package fr.telrobex.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import fr.telrobex.presentation.R;
import fr.telrobex.presentation.view.ToolbarView;
import fr.telrobex.presentation.web.NestedWebView;

public final class ActivityMenuContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Same object as the root returned by getRoot; it is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final NestedWebView menuContentWebView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final ToolbarView toolbar;

  private ActivityMenuContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout contentContainer,
      @NonNull LottieAnimationView loadingView, @NonNull NestedWebView menuContentWebView,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentContainer = contentContainer;
    this.loadingView = loadingView;
    this.menuContentWebView = menuContentWebView;
    this.swipeContainer = swipeContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches afterwards, so attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_menu_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each search, so after a break it holds the absent view's resource; for
    // example, a missing swipeContainer leaves id at R.id.swipeContainer.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // This step never breaks out because it reuses the root; a root of another type throws
      // ClassCastException instead.
      ConstraintLayout contentContainer = (ConstraintLayout) rootView;

      id = R.id.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.menu_content_web_view;
      NestedWebView menuContentWebView = ViewBindings.findChildViewById(rootView, id);
      if (menuContentWebView == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups found their views.
      return new ActivityMenuContentBinding((ConstraintLayout) rootView, appBarLayout,
          contentContainer, loadingView, menuContentWebView, swipeContainer, toolbar);
    }
    // getResourceName converts the saved numeric id into its package:type/entry name so the
    // message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
