/*
 * Binds the activity_mon_espace layout, whose root is a ConstraintLayout that also serves as
 * mainContent. bind looks up the recycler and the toolbar by id in that order and throws
 * NullPointerException naming the first one not found. inflate builds the tree from the layout
 * resource and delegates to bind.
 */
package fr.telrobex.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.telrobex.presentation.R;
import fr.telrobex.presentation.view.ToolbarView;

public final class ActivityMonEspaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root returned by getRoot; it comes from a cast, not from a lookup.
   */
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
    // Inflation always passes false and attaches afterwards, so attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_mon_espace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonEspaceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The first step reuses the root and assigns no id, so it cannot break out; only the two
      // lookups below can. A non-ConstraintLayout root throws ClassCastException instead.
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

      return new ActivityMonEspaceBinding((ConstraintLayout) rootView, mainContent,
          recyclerMonEspace, toolbar);
    }
    // id holds the absent view's resource at this point; for example, a missing toolbar leaves
    // R.id.toolbar, and getResourceName turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
