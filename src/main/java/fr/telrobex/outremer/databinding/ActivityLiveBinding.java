/*
 * Binds the activity_live layout: a LinearLayout root holding a Compose view, a scroll view, a
 * player container, a toolbar, a video player and three included sections. inflate builds the tree
 * and calls bind, which looks up each required child by id in a fixed order. It then either
 * returns a binding holding them all or throws naming the first absent id. The included sections
 * are wrapped in their own binding classes, so their inner views are reached through those nested
 * bindings.
 */
package fr.telrobex.outremer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.telrobex.outremer.R;
import fr.telrobex.outremer.tv.videoplayer.player.VideoPlayerView;
import fr.telrobex.outremer.view.ToolbarView;

public final class ActivityLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView frontPageComposeView;

  /**
   * This is a nested binding for the included section, not a plain view; its children are reached
   * through it.
   */
  @NonNull
  public final LayoutDirectTvInfosBinding layoutDirectTv;

  @NonNull
  public final LayoutReplayInfosBinding layoutReplayInfos;

  @NonNull
  public final LayoutReplaysBinding layoutReplays;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final VideoPlayerView videoPlayerView;

  private ActivityLiveBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView frontPageComposeView, @NonNull LayoutDirectTvInfosBinding layoutDirectTv,
      @NonNull LayoutReplayInfosBinding layoutReplayInfos,
      @NonNull LayoutReplaysBinding layoutReplays, @NonNull NestedScrollView nestedScrollView,
      @NonNull FrameLayout playerContainer, @NonNull ToolbarView toolbar,
      @NonNull VideoPlayerView videoPlayerView) {
    this.rootView = rootView;
    this.frontPageComposeView = frontPageComposeView;
    this.layoutDirectTv = layoutDirectTv;
    this.layoutReplayInfos = layoutReplayInfos;
    this.layoutReplays = layoutReplays;
    this.nestedScrollView = nestedScrollView;
    this.playerContainer = playerContainer;
    this.toolbar = toolbar;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id first, so a break leaves id naming exactly the view that was not
    // found; a full pass returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.frontPageComposeView;
      // The generic result is cast to the variable's type, so a view of another class under this
      // id throws ClassCastException rather than breaking out.
      ComposeView frontPageComposeView = ViewBindings.findChildViewById(rootView, id);
      if (frontPageComposeView == null) {
        break missingId;
      }

      id = R.id.layoutDirectTv;
      View layoutDirectTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutDirectTv == null) {
        break missingId;
      }
      // The include's root goes to the nested binding's bind before the next lookup runs.
      LayoutDirectTvInfosBinding binding_layoutDirectTv = LayoutDirectTvInfosBinding.bind(layoutDirectTv);

      id = R.id.layoutReplayInfos;
      View layoutReplayInfos = ViewBindings.findChildViewById(rootView, id);
      if (layoutReplayInfos == null) {
        break missingId;
      }
      LayoutReplayInfosBinding binding_layoutReplayInfos = LayoutReplayInfosBinding.bind(layoutReplayInfos);

      id = R.id.layoutReplays;
      View layoutReplays = ViewBindings.findChildViewById(rootView, id);
      if (layoutReplays == null) {
        break missingId;
      }
      LayoutReplaysBinding binding_layoutReplays = LayoutReplaysBinding.bind(layoutReplays);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.player_container;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoPlayerView;
      VideoPlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // This root cast assumes the top view of activity_live is a LinearLayout.
      return new ActivityLiveBinding((LinearLayout) rootView, frontPageComposeView,
          binding_layoutDirectTv, binding_layoutReplayInfos, binding_layoutReplays, nestedScrollView,
          playerContainer, toolbar, videoPlayerView);
    }
    // Example: if every view up to toolbar is present but R.id.videoPlayerView is not, id still
    // holds that value and the message ends with its full resource name, in
    // package:id/videoPlayerView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
