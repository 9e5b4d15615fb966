/*
 * Binds the activity_live layout. inflate builds the tree from the layout resource, and bind looks
 * up eight required children by id, wrapping three of them, which are included sub-layouts, in
 * their own binding classes. bind checks children in a fixed order and stops at the first one
 * absent, throwing NullPointerException that names the missing resource. The resulting object
 * holds final references to the root LinearLayout and every child, so callers reach views through
 * fields instead of repeated lookups.
 */
package fr.telrobex.presentation.databinding;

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

import fr.telrobex.presentation.R;
import fr.telrobex.presentation.tv.videoplayer.player.VideoPlayerView;
import fr.telrobex.presentation.view.ToolbarView;

public final class ActivityLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView frontPageComposeView;

  /**
   * Binding of an included layout, built from the child view found under R.id.layoutDirectTv; the
   * views inside that include are reached through this object rather than directly.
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
    // Inflation always passes false and attaches afterwards, so attachToParent true requires a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before searching, so when a check breaks out, id still holds the
    // resource that was not found. For example, if every view up to playerContainer exists but
    // toolbar does not, id equals R.id.toolbar at the break and the message after the block names
    // it.
    missingId: {
      id = R.id.frontPageComposeView;
      ComposeView frontPageComposeView = ViewBindings.findChildViewById(rootView, id);
      if (frontPageComposeView == null) {
        break missingId;
      }

      id = R.id.layoutDirectTv;
      View layoutDirectTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutDirectTv == null) {
        break missingId;
      }
      // The view found by id is the root of an included layout and is wrapped by its own binding
      // class before the next lookup begins.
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

      // Reached only when all eight lookups succeeded; casting the root to LinearLayout throws
      // ClassCastException if the layout's root is another type.
      return new ActivityLiveBinding((LinearLayout) rootView, frontPageComposeView,
          binding_layoutDirectTv, binding_layoutReplayInfos, binding_layoutReplays,
          nestedScrollView, playerContainer, toolbar, videoPlayerView);
    }
    // getResourceName turns the saved numeric id into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
