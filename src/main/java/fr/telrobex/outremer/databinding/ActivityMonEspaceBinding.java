/*
 * Binds the activity_mon_espace layout, a ConstraintLayout root containing a list and a toolbar.
 * bind takes the root as mainContent, then looks up the list and the toolbar by id. It returns the
 * binding or throws with the name of the first id not found.
 */
package fr.telrobex.outremer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.telrobex.outremer.R;
import fr.telrobex.outremer.view.ToolbarView;

public final class ActivityMonEspaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final RecyclerView recyclerMonEspace;

  @NonNull
  public final ToolbarView toolbar;

  private ActivityMonEspaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainContent, @NonNull RecyclerView recyclerMonEspace,
      @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.recyclerMonEspace = recyclerMonEspace;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonEspaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonEspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; attachToParent true is handled below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_mon_espace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonEspaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This runs before id is first set, so a root of the wrong type throws ClassCastException
      // here, before any lookup.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.recycler_mon_espace;
      RecyclerView recyclerMonEspace = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMonEspace == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView and mainContent are the same object.
      return new ActivityMonEspaceBinding((ConstraintLayout) rootView, mainContent,
          recyclerMonEspace, toolbar);
    }
    // Only two ids can reach here: recycler_mon_espace if the list is absent, otherwise toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
