/*
 * Binds the podcast header layout. Its ConstraintLayout root carries a title, an image,
 * description text, the addDeleteFavorisBtn text view, a readDescriptionBtn row with its icon and
 * text, and an optional guideline. inflate builds the view tree and passes its root to bind. bind
 * looks up every child by id in a fixed order and creates the binding only when all required views
 * exist. The guideline is the one field allowed to be null. Because the fields are final, a new
 * view tree needs a new bind call.
 */
package fr.telrobex.outremer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.telrobex.outremer.R;

public final class LayoutPodcastHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addDeleteFavorisBtn;

  /**
   * Null when no view under the root has R.id.guideline; callers must check before using it.
   */
  @Nullable
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView icReadDesc;

  @NonNull
  public final AppCompatTextView programDesc;

  @NonNull
  public final AppCompatImageView programImg;

  @NonNull
  public final AppCompatTextView programTitle;

  @NonNull
  public final LinearLayout readDescriptionBtn;

  @NonNull
  public final AppCompatTextView showHideDescText;

  private LayoutPodcastHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addDeleteFavorisBtn, @Nullable Guideline guideline,
      @NonNull AppCompatImageView icReadDesc, @NonNull AppCompatTextView programDesc,
      @NonNull AppCompatImageView programImg, @NonNull AppCompatTextView programTitle,
      @NonNull LinearLayout readDescriptionBtn, @NonNull AppCompatTextView showHideDescText) {
    this.rootView = rootView;
    this.addDeleteFavorisBtn = addDeleteFavorisBtn;
    this.guideline = guideline;
    this.icReadDesc = icReadDesc;
    this.programDesc = programDesc;
    this.programImg = programImg;
    this.programTitle = programTitle;
    this.readDescriptionBtn = readDescriptionBtn;
    this.showHideDescText = showHideDescText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPodcastHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPodcastHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching stays under the attachToParent flag, while the
    // parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.layout_podcast_header, parent, false);
    // A true flag with a null parent fails here, because addView is called on the parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPodcastHeaderBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.add_delete_favoris_btn;
      // Each required lookup first stores its id, so a break leaves id naming the view that was
      // not found.
      AppCompatTextView addDeleteFavorisBtn = ViewBindings.findChildViewById(rootView, id);
      if (addDeleteFavorisBtn == null) {
        break missingId;
      }

      // The guideline is optional and may be absent.
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);

      // The guideline lookup just above never touches id or breaks, so its absence cannot reach
      // the error path; id still holds R.id.add_delete_favoris_btn until this assignment.
      id = R.id.ic_read_desc;
      AppCompatImageView icReadDesc = ViewBindings.findChildViewById(rootView, id);
      if (icReadDesc == null) {
        break missingId;
      }

      id = R.id.program_desc;
      AppCompatTextView programDesc = ViewBindings.findChildViewById(rootView, id);
      if (programDesc == null) {
        break missingId;
      }

      id = R.id.program_img;
      AppCompatImageView programImg = ViewBindings.findChildViewById(rootView, id);
      if (programImg == null) {
        break missingId;
      }

      id = R.id.program_title;
      AppCompatTextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      id = R.id.read_description_btn;
      LinearLayout readDescriptionBtn = ViewBindings.findChildViewById(rootView, id);
      if (readDescriptionBtn == null) {
        break missingId;
      }

      id = R.id.show_hide_desc_text;
      AppCompatTextView showHideDescText = ViewBindings.findChildViewById(rootView, id);
      if (showHideDescText == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here, only after every required child was found.
      return new LayoutPodcastHeaderBinding((ConstraintLayout) rootView, addDeleteFavorisBtn,
          guideline, icReadDesc, programDesc, programImg, programTitle, readDescriptionBtn,
          showHideDescText);
    }
    // Reached only by break; the message carries the package:type/name of the first required view
    // that was missing, checked in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
