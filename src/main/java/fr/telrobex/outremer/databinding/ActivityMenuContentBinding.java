/*
 * Binds the activity_menu_content layout: a ConstraintLayout root with an app bar, a toolbar, a
 * swipe-refresh container, a web view and a Lottie loading animation. inflate builds the tree and
 * calls bind, which finds each required view by id in a fixed order. It returns the filled
 * binding, or throws with the resource name of the first view missing.
 */
package fr.telrobex.outremer.databinding;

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

import fr.telrobex.outremer.R;
import fr.telrobex.outremer.view.ToolbarView;
import fr.telrobex.outremer.web.NestedWebView;

public final class ActivityMenuContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Refers to the root view itself, so this field and getRoot return the same ConstraintLayout.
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
    // Parent supplies layout params only; attaching happens by hand below and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.activity_menu_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      // Lookups run in this order: app bar, loading view, web view, swipe container, toolbar; the
      // first null decides the reported id.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // There is no lookup here: the container is the root, so this cast needs no id and cannot
      // trigger the missing-view exception.
      ConstraintLayout contentContainer = (ConstraintLayout) rootView;

      id = R.id.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.menu_content_web_view;
      // The generic result is cast to NestedWebView, so a view of a different class under this id
      // throws ClassCastException instead of breaking out.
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

      return new ActivityMenuContentBinding((ConstraintLayout) rootView, appBarLayout,
          contentContainer, loadingView, menuContentWebView, swipeContainer, toolbar);
    }
    // Example: with the app bar and loading view present but no menu_content_web_view, id holds
    // R.id.menu_content_web_view and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
