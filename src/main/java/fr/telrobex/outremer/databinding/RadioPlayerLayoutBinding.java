/*
 * Binds the live radio player layout and gives typed references to its play/stop button, stream
 * animation, artwork, name and program texts, timing labels and progress bar. Inflation goes
 * through bind, which looks up eleven children in a fixed order beneath the root ConstraintLayout.
 * It throws a NullPointerException naming the first id it cannot find. The root is held only in
 * the private field and returned by getRoot; no public field aliases it.
 */
package fr.telrobex.outremer.databinding;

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

import fr.telrobex.outremer.R;

public final class RadioPlayerLayoutBinding implements ViewBinding {
  /**
   * Only getRoot exposes the root; bind casts it when building the binding and throws
   * ClassCastException if it is not a ConstraintLayout.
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

  @NonNull
  public final ProgressBar radioProgress;

  @NonNull
  public final AppCompatTextView radioRemainingTime;

  @NonNull
  public final AppCompatImageView radioStreamAnimation;

  @NonNull
  public final AppCompatImageView radioTopBar;

  /**
   * Positional arguments that must match the order of the call at the end of bind; several share a
   * type, so a swap would compile silently.
   */
  private RadioPlayerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView liveIndicator, @NonNull AppCompatTextView radioElapsedTime,
      @NonNull AppCompatImageView radioImage, @NonNull AppCompatTextView radioName,
      @NonNull AppCompatImageView radioPlayStopBtn,
      @NonNull AppCompatTextView radioProgramDescription, @NonNull AppCompatTextView radioProgramTitle,
      @NonNull ProgressBar radioProgress, @NonNull AppCompatTextView radioRemainingTime,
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

  @NonNull
  public static RadioPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand with addView, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.radio_player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioPlayerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The label gives one shared failure path: each break arrives with id set to the first view
    // that was not found, and any lookups after it are skipped.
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
      // The assigned type is ProgressBar; a view with this id of another type throws
      // ClassCastException instead of breaking out.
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

      // Last of the eleven lookups; it must pass before the binding can be built.
      id = R.id.radio_top_bar;
      AppCompatImageView radioTopBar = ViewBindings.findChildViewById(rootView, id);
      if (radioTopBar == null) {
        break missingId;
      }

      // Runs only after every lookup is non-null, so no @NonNull field is left unset.
      return new RadioPlayerLayoutBinding((ConstraintLayout) rootView, liveIndicator,
          radioElapsedTime, radioImage, radioName, radioPlayStopBtn, radioProgramDescription,
          radioProgramTitle, radioProgress, radioRemainingTime, radioStreamAnimation, radioTopBar);
    }
    // If radio_name is absent, id still holds R.id.radio_name when the block breaks, and the
    // exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
