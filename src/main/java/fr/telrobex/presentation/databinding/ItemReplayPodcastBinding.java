/*
 * Wraps the item_replay_podcast layout, giving typed access to its root, a details text, an
 * optional image, a play image and a title text. bind checks details, then fetches the image
 * without a check, then requires play and title, throwing on the first required view that is
 * missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.telrobex.presentation.R;

public final class ItemReplayPodcastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView replayPodcastDetails;

  /**
   * Null whenever the bound tree lacks the replay_podcast_image ID, so callers must null-check it;
   * the other child fields are non-null.
   */
  @Nullable
  public final AppCompatImageView replayPodcastImage;

  @NonNull
  public final AppCompatImageView replayPodcastPlay;

  @NonNull
  public final AppCompatTextView replayPodcastTitle;

  private ItemReplayPodcastBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView replayPodcastDetails,
      @Nullable AppCompatImageView replayPodcastImage, @NonNull AppCompatImageView replayPodcastPlay,
      @NonNull AppCompatTextView replayPodcastTitle) {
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
    // Parent supplies layout parameters while attach stays false; attaching is done below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_replay_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplayPodcastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.replay_podcast_details;
      AppCompatTextView replayPodcastDetails = ViewBindings.findChildViewById(rootView, id);
      if (replayPodcastDetails == null) {
        break missingId;
      }

      // replayPodcastImage is optional in this layout
      AppCompatImageView replayPodcastImage = ViewBindings.findChildViewById(rootView,
          R.id.replay_podcast_image);

      // The optional image lookup above does not touch id, so after this point id always names a
      // required view; if play is missing, the message names replay_podcast_play.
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

      // Reached only when details, play and title are all found; the image may still be null, and
      // the root is cast here, after every lookup.
      return new ItemReplayPodcastBinding((ConstraintLayout) rootView, replayPodcastDetails,
          replayPodcastImage, replayPodcastPlay, replayPodcastTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
