/*
 * Binds the podcast player screen and exposes typed references to its transport buttons, artwork,
 * texts, seek bar and the title container. Both inflate overloads funnel into bind, and bind then
 * looks up sixteen children in a fixed order beneath the scrolling root. It stops at the first one
 * that is absent and throws a NullPointerException naming that id by its resource name. Only when
 * every lookup succeeds does it call the private constructor, which stores each view in a final
 * field. The root NestedScrollView is also kept as nestedScrollView, so there are two references
 * to one view.
 */
package fr.telrobex.outremer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.telrobex.outremer.R;

public final class PodcastPlayerLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView advance10sec;

  @NonNull
  public final AppCompatImageView closeBtn;

  /**
   * Not a child: bind assigns the root itself, so this equals getRoot().
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatImageView nextPodcast;

  @NonNull
  public final AppCompatTextView podcastDescription;

  @NonNull
  public final AppCompatTextView podcastElapsedTime;

  @NonNull
  public final AppCompatImageView podcastImage;

  @NonNull
  public final SeekBar podcastProgress;

  @NonNull
  public final AppCompatTextView podcastRemainingTime;

  @NonNull
  public final AppCompatTextView podcastSubtitle;

  @NonNull
  public final AppCompatTextView podcastTitle;

  @NonNull
  public final AppCompatImageView previousPodcast;

  @NonNull
  public final AppCompatTextView programName;

  @NonNull
  public final AppCompatImageView radioPlayStopBtn;

  @NonNull
  public final AppCompatImageView radioStreamAnimation;

  @NonNull
  public final AppCompatImageView rewind10sec;

  @NonNull
  public final LinearLayout titleSubtitle;

  /**
   * Arguments are positional and must stay in the same order as the call at the end of bind; many
   * share a type, so a swap would still compile and put the wrong view in a field.
   */
  private PodcastPlayerLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView advance10sec, @NonNull AppCompatImageView closeBtn,
      @NonNull NestedScrollView nestedScrollView, @NonNull AppCompatImageView nextPodcast,
      @NonNull AppCompatTextView podcastDescription, @NonNull AppCompatTextView podcastElapsedTime,
      @NonNull AppCompatImageView podcastImage, @NonNull SeekBar podcastProgress,
      @NonNull AppCompatTextView podcastRemainingTime, @NonNull AppCompatTextView podcastSubtitle,
      @NonNull AppCompatTextView podcastTitle, @NonNull AppCompatImageView previousPodcast,
      @NonNull AppCompatTextView programName, @NonNull AppCompatImageView radioPlayStopBtn,
      @NonNull AppCompatImageView radioStreamAnimation, @NonNull AppCompatImageView rewind10sec,
      @NonNull LinearLayout titleSubtitle) {
    this.rootView = rootView;
    this.advance10sec = advance10sec;
    this.closeBtn = closeBtn;
    this.nestedScrollView = nestedScrollView;
    this.nextPodcast = nextPodcast;
    this.podcastDescription = podcastDescription;
    this.podcastElapsedTime = podcastElapsedTime;
    this.podcastImage = podcastImage;
    this.podcastProgress = podcastProgress;
    this.podcastRemainingTime = podcastRemainingTime;
    this.podcastSubtitle = podcastSubtitle;
    this.podcastTitle = podcastTitle;
    this.previousPodcast = previousPodcast;
    this.programName = programName;
    this.radioPlayStopBtn = radioPlayStopBtn;
    this.radioStreamAnimation = radioStreamAnimation;
    this.rewind10sec = rewind10sec;
    this.titleSubtitle = titleSubtitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent, so the root gets no layout params from a container
   * and is not attached.
   */
  @NonNull
  public static PodcastPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params during inflation; attaching is done by
    // addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.podcast_player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastPlayerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the view being looked for. A break therefore leaves id
    // pointing at the first missing view, and the lookups after it are never run.
    missingId: {
      id = R.id.advance_10sec;
      AppCompatImageView advance10sec = ViewBindings.findChildViewById(rootView, id);
      if (advance10sec == null) {
        break missingId;
      }

      id = R.id.close_btn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // Taken from the root by cast, so it never triggers the break; a root of another type throws
      // ClassCastException instead.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.next_podcast;
      AppCompatImageView nextPodcast = ViewBindings.findChildViewById(rootView, id);
      if (nextPodcast == null) {
        break missingId;
      }

      id = R.id.podcast_description;
      AppCompatTextView podcastDescription = ViewBindings.findChildViewById(rootView, id);
      if (podcastDescription == null) {
        break missingId;
      }

      id = R.id.podcast_elapsed_time;
      AppCompatTextView podcastElapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (podcastElapsedTime == null) {
        break missingId;
      }

      id = R.id.podcast_image;
      AppCompatImageView podcastImage = ViewBindings.findChildViewById(rootView, id);
      if (podcastImage == null) {
        break missingId;
      }

      id = R.id.podcastProgress;
      // The assignment also casts the found view. A view with this id but another type throws
      // ClassCastException rather than taking the missing-id path.
      SeekBar podcastProgress = ViewBindings.findChildViewById(rootView, id);
      if (podcastProgress == null) {
        break missingId;
      }

      id = R.id.podcast_remaining_time;
      AppCompatTextView podcastRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (podcastRemainingTime == null) {
        break missingId;
      }

      id = R.id.podcast_subtitle;
      AppCompatTextView podcastSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (podcastSubtitle == null) {
        break missingId;
      }

      id = R.id.podcast_title;
      AppCompatTextView podcastTitle = ViewBindings.findChildViewById(rootView, id);
      if (podcastTitle == null) {
        break missingId;
      }

      id = R.id.previous_podcast;
      AppCompatImageView previousPodcast = ViewBindings.findChildViewById(rootView, id);
      if (previousPodcast == null) {
        break missingId;
      }

      id = R.id.program_name;
      AppCompatTextView programName = ViewBindings.findChildViewById(rootView, id);
      if (programName == null) {
        break missingId;
      }

      id = R.id.radio_play_stop_btn;
      AppCompatImageView radioPlayStopBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioPlayStopBtn == null) {
        break missingId;
      }

      id = R.id.radio_stream_animation;
      AppCompatImageView radioStreamAnimation = ViewBindings.findChildViewById(rootView, id);
      if (radioStreamAnimation == null) {
        break missingId;
      }

      id = R.id.rewind_10sec;
      AppCompatImageView rewind10sec = ViewBindings.findChildViewById(rootView, id);
      if (rewind10sec == null) {
        break missingId;
      }

      // Last lookup; when this one succeeds, all sixteen required children have been found.
      id = R.id.title_subtitle;
      LinearLayout titleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (titleSubtitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so each @NonNull field gets a real
      // view.
      return new PodcastPlayerLayoutBinding((NestedScrollView) rootView, advance10sec, closeBtn,
          nestedScrollView, nextPodcast, podcastDescription, podcastElapsedTime, podcastImage,
          podcastProgress, podcastRemainingTime, podcastSubtitle, podcastTitle, previousPodcast,
          programName, radioPlayStopBtn, radioStreamAnimation, rewind10sec, titleSubtitle);
    }
    // For example, if close_btn is missing, the block breaks with id equal to R.id.close_btn. That
    // id is turned into its resource name for the exception, and nextPodcast and the lookups after
    // it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
