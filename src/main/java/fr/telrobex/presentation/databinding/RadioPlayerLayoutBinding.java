/*
 * Holds typed references to the eleven child views of radio_player_layout, under a
 * ConstraintLayout root. Both inflate overloads end in bind, which finds the views by id one after
 * another and throws naming the first id that is absent. Otherwise it builds the binding through
 * the private constructor. No public field holds the root; it is reachable only through getRoot.
 */
package fr.telrobex.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.telrobex.presentation.R;

/**
 * A view binding for the {@code radio_player_layout} layout which gives typed access to the
 * views of the layout.
 */
public final class RadioPlayerLayoutBinding implements ViewBinding {
  /**
   * Root of the hierarchy, exposed only by getRoot; bind fills it by casting the view it was
   * given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView liveIndicator;

  @NonNull
  public final AppCompatTextView radioElapsedTime;

  @NonNull
  public final AppCompatImageView radioImage;

  @NonNull
  public final AppCompatTextView radioName;

  @NonNull
  public final AppCompatImageView radioPlayStopBtn;

  @NonNull
  public final AppCompatTextView radioProgramDescription;

  @NonNull
  public final AppCompatTextView radioProgramTitle;

  /**
   * Declared as ProgressBar, so the view found under this id must be a ProgressBar or a subclass
   * of it.
   */
  @NonNull
  public final ProgressBar radioProgress;

  @NonNull
  public final AppCompatTextView radioRemainingTime;

  @NonNull
  public final AppCompatImageView radioStreamAnimation;

  @NonNull
  public final AppCompatImageView radioTopBar;

  /**
   * Called only from bind, with every argument already checked for null.
   */
  private RadioPlayerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView liveIndicator, @NonNull AppCompatTextView radioElapsedTime,
      @NonNull AppCompatImageView radioImage, @NonNull AppCompatTextView radioName,
      @NonNull AppCompatImageView radioPlayStopBtn,
      @NonNull AppCompatTextView radioProgramDescription,
      @NonNull AppCompatTextView radioProgramTitle, @NonNull ProgressBar radioProgress,
      @NonNull AppCompatTextView radioRemainingTime,
      @NonNull AppCompatImageView radioStreamAnimation, @NonNull AppCompatImageView radioTopBar) {
    this.rootView = rootView;
    this.liveIndicator = liveIndicator;
    this.radioElapsedTime = radioElapsedTime;
    this.radioImage = radioImage;
    this.radioName = radioName;
    this.radioPlayStopBtn = radioPlayStopBtn;
    this.radioProgramDescription = radioProgramDescription;
    this.radioProgramTitle = radioProgramTitle;
    this.radioProgress = radioProgress;
    this.radioRemainingTime = radioRemainingTime;
    this.radioStreamAnimation = radioStreamAnimation;
    this.radioTopBar = radioTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the result detached; the root's layout_ attributes are not
   * turned into layout parameters, so the caller attaches getRoot() itself.
   */
  @NonNull
  public static RadioPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to build matching layout parameters. attachToRoot stays false so that
    // inflate returns the layout's own root, which bind expects, instead of parent.
    View root = inflater.inflate(R.layout.radio_player_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be given, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any ConstraintLayout whose descendants include every required id; the final cast
   * needs that root type.
   */
  @NonNull
  public static RadioPlayerLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing id is reported after the block.
    int id;
    // Success leaves through the return inside the block; each break skips that return, with id
    // still holding the id whose lookup just failed.
    missingId: {
      id = R.id.live_indicator;
      AppCompatTextView liveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicator == null) {
        break missingId;
      }

      id = R.id.radio_elapsed_time;
      AppCompatTextView radioElapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (radioElapsedTime == null) {
        break missingId;
      }

      id = R.id.radio_image;
      AppCompatImageView radioImage = ViewBindings.findChildViewById(rootView, id);
      if (radioImage == null) {
        break missingId;
      }

      id = R.id.radio_name;
      AppCompatTextView radioName = ViewBindings.findChildViewById(rootView, id);
      if (radioName == null) {
        break missingId;
      }

      id = R.id.radio_play_stop_btn;
      AppCompatImageView radioPlayStopBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioPlayStopBtn == null) {
        break missingId;
      }

      id = R.id.radio_program_description;
      AppCompatTextView radioProgramDescription = ViewBindings.findChildViewById(rootView, id);
      if (radioProgramDescription == null) {
        break missingId;
      }

      id = R.id.radio_program_title;
      AppCompatTextView radioProgramTitle = ViewBindings.findChildViewById(rootView, id);
      if (radioProgramTitle == null) {
        break missingId;
      }

      id = R.id.radioProgress;
      ProgressBar radioProgress = ViewBindings.findChildViewById(rootView, id);
      if (radioProgress == null) {
        break missingId;
      }

      id = R.id.radio_remaining_time;
      AppCompatTextView radioRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (radioRemainingTime == null) {
        break missingId;
      }

      id = R.id.radio_stream_animation;
      AppCompatImageView radioStreamAnimation = ViewBindings.findChildViewById(rootView, id);
      if (radioStreamAnimation == null) {
        break missingId;
      }

      id = R.id.radio_top_bar;
      AppCompatImageView radioTopBar = ViewBindings.findChildViewById(rootView, id);
      if (radioTopBar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all eleven lookups succeed, so a root of
      // another type that holds every id fails here with ClassCastException.
      return new RadioPlayerLayoutBinding((ConstraintLayout) rootView, liveIndicator,
          radioElapsedTime, radioImage, radioName, radioPlayStopBtn, radioProgramDescription,
          radioProgramTitle, radioProgress, radioRemainingTime, radioStreamAnimation, radioTopBar);
    }
    // Example: if radio_name is absent, id is R.id.radio_name when the block breaks, and the
    // message ends with a resource name ending in id/radio_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
