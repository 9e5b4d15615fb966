/*
 * Binds the views of the layout_podcast_header layout, rooted in a ConstraintLayout, to typed
 * fields. inflate builds the view tree and hands its root to bind. bind resolves six required
 * children in order and throws naming the first one missing. The guideline child may be absent, so
 * its field can be null, while every other child is checked.
 */
package fr.telrobex.presentation.databinding;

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

import fr.telrobex.presentation.R;

public final class LayoutPodcastHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addDeleteFavorisBtn;

  /**
   * Null when the bound tree has no guideline. bind skips the missing-ID check for it, so a
   * missing guideline never causes the exception.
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

  /**
   * guideline arrives unchecked, so it is the only argument that may be null.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPodcastHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches afterwards, so the returned root is the header's own
    // ConstraintLayout and not the parent.
    View root = inflater.inflate(R.layout.layout_podcast_header, parent, false);
    // parent must be non-null here, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPodcastHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup breaks out with id set to its own ID. The guideline lookup passes its
    // ID directly and leaves id unchanged, so it can never be the one reported.
    missingId: {
      id = R.id.add_delete_favoris_btn;
      AppCompatTextView addDeleteFavorisBtn = ViewBindings.findChildViewById(rootView, id);
      if (addDeleteFavorisBtn == null) {
        break missingId;
      }

      // Optional: not present in every layout variant
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);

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

      // Reached only when all six required children exist; guideline is passed through as found,
      // possibly null. The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutPodcastHeaderBinding((ConstraintLayout) rootView, addDeleteFavorisBtn,
          guideline, icReadDesc, programDesc, programImg, programTitle, readDescriptionBtn,
          showHideDescText);
    }
    // Converts the failing ID into its resource name. For example, a missing program_desc is
    // reported even when program_img is also absent, because program_desc is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
