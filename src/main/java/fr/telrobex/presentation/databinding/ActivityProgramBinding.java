/*
 * Binds the activity_program layout to typed fields, and wraps three included sub-layouts
 * (errorLayout, overlay and programHeader) in their own binding classes rather than exposing them
 * as plain views. inflate creates the tree and defers to bind. bind searches the tree for each
 * required id in a fixed order and wraps each included sub-layout as soon as it is found. The
 * result is one immutable object built only if every lookup succeeds; the first failure ends in an
 * exception naming that id. Unlike the other activity bindings here, the root appears only through
 * getRoot and has no public alias field.
 */
package fr.telrobex.presentation.databinding;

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

import fr.telrobex.presentation.R;
import fr.telrobex.presentation.view.ToolbarView;

public final class ActivityProgramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
    // Inflates with no parent, so the root has no container layout params and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root correct layout params while still
    // returning the layout root itself for bind. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgramBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On each null lookup the code breaks out of this block with id still set to the id that
    // failed. Views are checked in a fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.errorLayout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // The included layout is wrapped immediately, before later ids are checked. If this nested
      // bind throws for one of its own children, that exception escapes here, and views such as
      // filter or toolbar are never checked.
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
      // Same pattern as errorLayout: the plain view is found first, then wrapped. A missing
      // overlay id jumps to the error path before the nested bind runs.
      LayoutOverlayNewFeatureBinding binding_overlay = LayoutOverlayNewFeatureBinding.bind(overlay);

      id = R.id.programHeader;
      View programHeader = ViewBindings.findChildViewById(rootView, id);
      if (programHeader == null) {
        break missingId;
      }
      // Wrapped only after the overlay has passed its checks, so a header failure is reported only
      // when every earlier lookup succeeded.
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

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout. This
      // happens only after all nine lookups have passed.
      return new ActivityProgramBinding((ConstraintLayout) rootView, binding_errorLayout, filter,
          loadingView, nestedScrollView, binding_overlay, binding_programHeader, replaysRecycler,
          seeAgainLabel, toolbar);
    }
    // Resolves the id recorded before the break into its "package:type/entry" resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
