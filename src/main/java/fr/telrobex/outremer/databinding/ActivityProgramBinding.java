/*
 * Wraps the activity_program layout: its inflate methods create the view tree and pass the root to
 * bind, which looks up each required child and returns an object holding them in final fields.
 * Three children are included layouts, so bind finds their root view and hands it to the matching
 * nested binding's bind. Their own fields are then reached through errorLayout, overlay and
 * programHeader. Any required view that is absent ends construction with a NullPointerException
 * carrying that view's resource name.
 */
package fr.telrobex.outremer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import fr.telrobex.outremer.R;
import fr.telrobex.outremer.view.ToolbarView;

public final class ActivityProgramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for an included layout, built from the child found under R.id.errorLayout
   * rather than being that view itself.
   */
  @NonNull
  public final LayoutErrorBinding errorLayout;

  @NonNull
  public final AppCompatImageView filter;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LayoutOverlayNewFeatureBinding overlay;

  @NonNull
  public final LayoutProgramHeaderBinding programHeader;

  @NonNull
  public final RecyclerView replaysRecycler;

  @NonNull
  public final AppCompatTextView seeAgainLabel;

  @NonNull
  public final ToolbarView toolbar;

  private ActivityProgramBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutErrorBinding errorLayout, @NonNull AppCompatImageView filter,
      @NonNull LottieAnimationView loadingView, @NonNull NestedScrollView nestedScrollView,
      @NonNull LayoutOverlayNewFeatureBinding overlay,
      @NonNull LayoutProgramHeaderBinding programHeader, @NonNull RecyclerView replaysRecycler,
      @NonNull AppCompatTextView seeAgainLabel, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.filter = filter;
    this.loadingView = loadingView;
    this.nestedScrollView = nestedScrollView;
    this.overlay = overlay;
    this.programHeader = programHeader;
    this.replaysRecycler = replaysRecycler;
    this.seeAgainLabel = seeAgainLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout parameters from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false in every case. When attachToParent is true the root is added
    // by hand below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgramBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a single exit: any lookup that finds nothing breaks here with id set
    // to the id just tried, and the code after the block turns it into a message.
    missingId: {
      id = R.id.errorLayout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // The nested bind runs its own checks, so a view missing inside the included layout throws
      // from there, before the lookups that follow in this method.
      LayoutErrorBinding binding_errorLayout = LayoutErrorBinding.bind(errorLayout);

      id = R.id.filter;
      AppCompatImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }
      LayoutOverlayNewFeatureBinding binding_overlay = LayoutOverlayNewFeatureBinding.bind(overlay);

      id = R.id.programHeader;
      View programHeader = ViewBindings.findChildViewById(rootView, id);
      if (programHeader == null) {
        break missingId;
      }
      LayoutProgramHeaderBinding binding_programHeader = LayoutProgramHeaderBinding.bind(programHeader);

      id = R.id.replays_recycler;
      RecyclerView replaysRecycler = ViewBindings.findChildViewById(rootView, id);
      if (replaysRecycler == null) {
        break missingId;
      }

      id = R.id.see_again_label;
      AppCompatTextView seeAgainLabel = ViewBindings.findChildViewById(rootView, id);
      if (seeAgainLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a ConstraintLayout fails with
      // ClassCastException here after all lookups have passed.
      return new ActivityProgramBinding((ConstraintLayout) rootView, binding_errorLayout, filter,
          loadingView, nestedScrollView, binding_overlay, binding_programHeader, replaysRecycler,
          seeAgainLabel, toolbar);
    }
    // getResourceName gives the package-qualified name of the id, in the form package:id/entry,
    // which is appended to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
