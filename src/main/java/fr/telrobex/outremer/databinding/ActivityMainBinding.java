/*
 * Binds the activity_main layout, whose DrawerLayout root holds a navigation view, a drawer list,
 * a bottom bar, a separator, a text view and the included main content. bind resolves each
 * required child by id in order and wraps the included content in AppBarMainBinding. It throws
 * naming the first id it cannot find. inflate only builds the tree and delegates to bind.
 */
package fr.telrobex.outremer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import fr.telrobex.outremer.R;
import fr.telrobex.outremer.view.bottom_nav_bar.AnimatedBottomBar;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppCompatTextView addEditTerritories;

  /**
   * This is the same object as rootView, exposed publicly under a second name.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView drawerRecycler;

  @NonNull
  public final AnimatedBottomBar mainBottomBar;

  /**
   * A nested binding for the included main content, so its inner views are reached through it.
   */
  @NonNull
  public final AppBarMainBinding mainContent;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final View separator;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull AppCompatTextView addEditTerritories, @NonNull DrawerLayout drawerLayout,
      @NonNull RecyclerView drawerRecycler, @NonNull AnimatedBottomBar mainBottomBar,
      @NonNull AppBarMainBinding mainContent, @NonNull NavigationView navView,
      @NonNull View separator) {
    this.rootView = rootView;
    this.addEditTerritories = addEditTerritories;
    this.drawerLayout = drawerLayout;
    this.drawerRecycler = drawerRecycler;
    this.mainBottomBar = mainBottomBar;
    this.mainContent = mainContent;
    this.navView = navView;
    this.separator = separator;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; attaching, if asked, happens below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_edit_territories;
      // This is the first lookup; if the view is absent, the exception names add_edit_territories
      // and nothing further is checked.
      AppCompatTextView addEditTerritories = ViewBindings.findChildViewById(rootView, id);
      if (addEditTerritories == null) {
        break missingId;
      }

      // The drawer is the root itself, so it is cast instead of searched for; this step leaves id
      // untouched, and a root of another type throws ClassCastException, not the missing-view
      // error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drawer_recycler;
      RecyclerView drawerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (drawerRecycler == null) {
        break missingId;
      }

      id = R.id.main_bottom_bar;
      AnimatedBottomBar mainBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomBar == null) {
        break missingId;
      }

      id = R.id.main_content;
      View mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }
      // The included content is wrapped before nav_view is looked up.
      AppBarMainBinding binding_mainContent = AppBarMainBinding.bind(mainContent);

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, addEditTerritories, drawerLayout,
          drawerRecycler, mainBottomBar, binding_mainContent, navView, separator);
    }
    // Reached only by a break, with id set to the lookup that failed, e.g. R.id.separator when
    // every earlier view exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
