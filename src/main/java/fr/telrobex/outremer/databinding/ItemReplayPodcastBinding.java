/*
 * Maps the views of the item_replay_podcast layout to typed fields: details and title texts, a
 * play image, and an image that may be absent. bind checks the required children in order and
 * throws a NullPointerException naming the first one missing. The optional image is fetched
 * without a check and may be stored as null. Both inflate methods delegate to bind after creating
 * the layout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.telrobex.outremer.R;

public final class ItemReplayPodcastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView replayPodcastDetails;

  /**
   * Nullable: bind stores the raw lookup result, so code using the binding must test it before
   * use.
   */
  @Nullable
  public final AppCompatImageView replayPodcastImage;

  @NonNull
  public final AppCompatImageView replayPodcastPlay;

  @NonNull
  public final AppCompatTextView replayPodcastTitle;

  private ItemReplayPodcastBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView replayPodcastDetails,
      @Nullable AppCompatImageView replayPodcastImage,
      @NonNull AppCompatImageView replayPodcastPlay, @NonNull AppCompatTextView replayPodcastTitle) {
    this.rootView = rootView;
    this.replayPodcastDetails = replayPodcastDetails;
    this.replayPodcastImage = replayPodcastImage;
    this.replayPodcastPlay = replayPodcastPlay;
    this.replayPodcastTitle = replayPodcastTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplayPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplayPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_replay_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplayPodcastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.replay_podcast_details;
      AppCompatTextView replayPodcastDetails = ViewBindings.findChildViewById(rootView, id);
      if (replayPodcastDetails == null) {
        break missingId;
      }

      // Sits between two required lookups but does not touch id. If replay_podcast_play is then
      // missing, id is reassigned to it first, so the message still names the right view.
      AppCompatImageView replayPodcastImage = ViewBindings.findChildViewById(rootView,
          R.id.replay_podcast_image);

      id = R.id.replay_podcast_play;
      AppCompatImageView replayPodcastPlay = ViewBindings.findChildViewById(rootView, id);
      if (replayPodcastPlay == null) {
        break missingId;
      }

      id = R.id.replay_podcast_title;
      AppCompatTextView replayPodcastTitle = ViewBindings.findChildViewById(rootView, id);
      if (replayPodcastTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every required child was found.
      return new ItemReplayPodcastBinding((ConstraintLayout) rootView, replayPodcastDetails,
          replayPodcastImage, replayPodcastPlay, replayPodcastTitle);
    }
    // id holds the first required id whose lookup failed; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
