/*
 * Binds the views of the activity_principal layout to typed, final fields, so callers reach them
 * without repeated lookups. Callers either inflate the layout through one of the inflate methods,
 * which end in bind, or pass an already inflated root to bind directly. bind checks that every
 * required child exists and builds the object once, and the fields never change afterwards. A
 * missing child stops construction with a NullPointerException naming that id.
 */
package fr.telrobex.outremer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.telrobex.outremer.R;
import fr.telrobex.outremer.view.ToolbarView;

public final class ActivityPrincipalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBlock;

  @NonNull
  public final AppCompatTextView btnSettings;

  /**
   * Same object as the root: bind fills it by casting rootView, not by a child lookup.
   */
  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final RecyclerView principalRecycler;

  @NonNull
  public final AppCompatTextView principalText;

  @NonNull
  public final ToolbarView toolbar;

  private ActivityPrincipalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBlock, @NonNull AppCompatTextView btnSettings,
      @NonNull ConstraintLayout mainContent, @NonNull RecyclerView principalRecycler,
      @NonNull AppCompatTextView principalText, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.bottomBlock = bottomBlock;
    this.btnSettings = btnSettings;
    this.mainContent = mainContent;
    this.principalRecycler = principalRecycler;
    this.principalText = principalText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrincipalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrincipalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so parent only supplies layout
    // parameters. Attaching is done by the addView below, and parent must then be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_principal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrincipalBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up. When a lookup returns null and breaks out of
    // this block, id still holds the missing view's id, and only the first missing id in this
    // order is reported.
    missingId: {
      id = R.id.bottom_block;
      ConstraintLayout bottomBlock = ViewBindings.findChildViewById(rootView, id);
      if (bottomBlock == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      AppCompatTextView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.principal_recycler;
      RecyclerView principalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (principalRecycler == null) {
        break missingId;
      }

      id = R.id.principal_text;
      AppCompatTextView principalText = ViewBindings.findChildViewById(rootView, id);
      if (principalText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPrincipalBinding((ConstraintLayout) rootView, bottomBlock, btnSettings,
          mainContent, principalRecycler, principalText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
