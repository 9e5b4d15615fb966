/*
 * Holds typed references to the views of the podcast_player_layout resource, whose root is a
 * NestedScrollView. Callers either inflate the layout through one of the two inflate overloads,
 * which both end in bind, or pass an already inflated root to bind directly. bind looks up sixteen
 * child views by id in a fixed order and stops at the first one that is absent, throwing with that
 * id's resource name. When every lookup succeeds, it hands the views and the root to the private
 * constructor, so each public field is assigned once from a value that has already been checked
 * for null.
 */
package fr.telrobex.presentation.databinding;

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

import fr.telrobex.presentation.R;

/**
 * A view binding for the {@code podcast_player_layout} layout which gives typed access to the
 * views of the layout.
 */
public final class PodcastPlayerLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot; it is the same object as
   * nestedScrollView, because bind passes rootView for both constructor parameters.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView advance10sec;

  @NonNull
  public final AppCompatImageView closeBtn;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so it always refers to the
   * same view as getRoot().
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
   * Only bind calls this private constructor, and only after every lookup has returned a non-null
   * view.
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

  /**
   * Returns the view given to bind; on the inflate paths that is the freshly inflated layout root.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout
   * parameters and the view is left detached; the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static PodcastPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the view is added to parent, which therefore must be given.
   */
  @NonNull
  public static PodcastPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters of the
    // parent's type without attaching. With true, inflate would return parent instead of the
    // layout root, and bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.podcast_player_layout, parent, false);
    if (attachToParent) {
      // addView appends the root as the last child of parent, using the layout parameters already
      // set by the inflate call above.
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so a missing id fails the same way on both
    // paths.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it is a NestedScrollView whose
   * descendants include every required id.
   */
  @NonNull
  public static PodcastPlayerLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing id is reported after the block.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with break, leaving
    // id set to the id that was just tried. The success path exits by the return inside the block,
    // so the code after it runs only on failure.
    missingId: {
      id = R.id.advance_10sec;
      // Example: if this view is found but close_btn is not, the next break leaves id equal to
      // R.id.close_btn, and the exception message names close_btn.
      AppCompatImageView advance10sec = ViewBindings.findChildViewById(rootView, id);
      if (advance10sec == null) {
        break missingId;
      }

      id = R.id.close_btn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // The root fills this field by a plain cast instead of an id lookup. A root of another type
      // fails here with ClassCastException, once the two lookups above have passed.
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

      id = R.id.title_subtitle;
      // Last lookup; once it succeeds, every required view has been found and the constructor
      // below is reached.
      LinearLayout titleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (titleSubtitle == null) {
        break missingId;
      }

      // rootView is cast again for the root field, giving the same object as nestedScrollView, so
      // getRoot() and that field are interchangeable.
      return new PodcastPlayerLayoutBinding((NestedScrollView) rootView, advance10sec, closeBtn,
          nestedScrollView, nextPodcast, podcastDescription, podcastElapsedTime, podcastImage,
          podcastProgress, podcastRemainingTime, podcastSubtitle, podcastTitle, previousPodcast,
          programName, radioPlayStopBtn, radioStreamAnimation, rewind10sec, titleSubtitle);
    }
    // Reached only after a break. getResourceName turns the integer id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding is ever returned with a view left unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
