/*
 * Holds typed references to the views in the activity_principal layout. Both inflate variants
 * create the view tree and hand its root to bind. bind finds each required descendant by id and
 * either builds one immutable instance or throws, naming the first view it could not find. The
 * root ConstraintLayout is exposed both through getRoot and through the mainContent field.
 */
package fr.telrobex.presentation.databinding;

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

import fr.telrobex.presentation.R;
import fr.telrobex.presentation.view.ToolbarView;

public final class ActivityPrincipalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBlock;

  @NonNull
  public final AppCompatTextView btnSettings;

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
    // With no parent, the inflated root has no container layout params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrincipalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the inflater returns the layout
    // root rather than the parent, and bind receives the right view. The parent only supplies
    // layout params, and attaching is done by hand below. attachToParent true requires a non-null
    // parent, or addView fails.
    View root = inflater.inflate(R.layout.activity_principal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrincipalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every missing view jumps past the constructor call to the shared error path below, and id
    // keeps the value of the lookup that failed. Because views are checked in the order shown, a
    // layout missing both principal_recycler and toolbar reports only principal_recycler.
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

      // Taken from the root itself instead of searched for. If the layout's root is any other
      // type, this cast throws ClassCastException before principal_recycler is looked up.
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
    // getResourceName converts the failing id into its "package:type/entry" form, which is then
    // appended to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
