/*
 * Holds typed references to the views of the item_replay layout: play button, program image,
 * title, description and details, plus an optional la1ere image. bind resolves the five required
 * children in order and throws a NullPointerException naming the first absent one. la1ere is
 * looked up without that check, so a binding can exist without it. Both inflate overloads end in
 * bind, so every binding passes the same checks.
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

public final class ItemReplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * May be null, because bind stores whatever the lookup returns; callers must check before use.
   */
  @Nullable
  public final AppCompatImageView la1ere;

  @NonNull
  public final AppCompatImageView playBtn;

  @NonNull
  public final AppCompatTextView replayProgramDescription;

  @NonNull
  public final AppCompatTextView replayProgramDetails;

  @NonNull
  public final AppCompatImageView replayProgramImg;

  @NonNull
  public final AppCompatTextView replayProgramTitle;

  private ItemReplayBinding(@NonNull ConstraintLayout rootView, @Nullable AppCompatImageView la1ere,
      @NonNull AppCompatImageView playBtn, @NonNull AppCompatTextView replayProgramDescription,
      @NonNull AppCompatTextView replayProgramDetails, @NonNull AppCompatImageView replayProgramImg,
      @NonNull AppCompatTextView replayProgramTitle) {
    this.rootView = rootView;
    this.la1ere = la1ere;
    this.playBtn = playBtn;
    this.replayProgramDescription = replayProgramDescription;
    this.replayProgramDetails = replayProgramDetails;
    this.replayProgramImg = replayProgramImg;
    this.replayProgramTitle = replayProgramTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually below. attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.item_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Passes the id directly instead of through id, so a missing la1ere neither leaves the block
      // nor appears in the error message.
      AppCompatImageView la1ere = ViewBindings.findChildViewById(rootView, R.id.la1ere);

      // From here each required lookup first records its id, so that a failure can report which
      // view was missing.
      id = R.id.play_btn;
      AppCompatImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.replay_program_description;
      AppCompatTextView replayProgramDescription = ViewBindings.findChildViewById(rootView, id);
      if (replayProgramDescription == null) {
        break missingId;
      }

      id = R.id.replay_program_details;
      AppCompatTextView replayProgramDetails = ViewBindings.findChildViewById(rootView, id);
      if (replayProgramDetails == null) {
        break missingId;
      }

      id = R.id.replay_program_img;
      AppCompatImageView replayProgramImg = ViewBindings.findChildViewById(rootView, id);
      if (replayProgramImg == null) {
        break missingId;
      }

      id = R.id.replay_program_title;
      AppCompatTextView replayProgramTitle = ViewBindings.findChildViewById(rootView, id);
      if (replayProgramTitle == null) {
        break missingId;
      }

      // Reached only when all five required views were found; la1ere is passed along even if null.
      return new ItemReplayBinding((ConstraintLayout) rootView, la1ere, playBtn,
          replayProgramDescription, replayProgramDetails, replayProgramImg, replayProgramTitle);
    }
    // For example, if play_btn and replay_program_title are both absent, only play_btn is
    // reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
