/*
 * Holds typed references to the views of the program header layout: an optional guideline, plus a
 * LinearLayout, two image views and four text views. Either inflate overload creates the layout
 * and passes its root to bind, and bind can also be called alone on a view that is already
 * inflated. bind resolves each child by id and throws a NullPointerException naming the first
 * required id it cannot find. As a result, a constructed binding has every non-null field set, and
 * no field can be reassigned after construction.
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

public final class LayoutProgramHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addDeleteFavorisBtn;

  /**
   * This is the only field that may be null, because bind never checks this lookup. A layout
   * without R.id.guideline still binds and leaves this field null.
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

  private LayoutProgramHeaderBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Returns the view that was passed to bind, which is the inflated layout root and not any parent
   * it was attached to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgramHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgramHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, and bind
    // needs that root because it casts it. parent still supplies layout params. Attaching is done
    // by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_program_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgramHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Each break jumps past the return to the throw, with id still holding the id that failed. Ids
    // are checked in this fixed order, so when two are missing only the earlier one is reported.
    missingId: {
      id = R.id.add_delete_favoris_btn;
      AppCompatTextView addDeleteFavorisBtn = ViewBindings.findChildViewById(rootView, id);
      if (addDeleteFavorisBtn == null) {
        break missingId;
      }

      // The guideline is optional.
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

      // The cast assumes the layout root is a ConstraintLayout. Any other root type fails here
      // with a ClassCastException instead of the missing-id message.
      return new LayoutProgramHeaderBinding((ConstraintLayout) rootView, addDeleteFavorisBtn,
          guideline, icReadDesc, programDesc, programImg, programTitle, readDescriptionBtn,
          showHideDescText);
    }
    // Example: if program_img is absent, the first four lookups succeed, id equals
    // R.id.program_img, and the message ends with a resource name of the form
    // package:id/program_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
