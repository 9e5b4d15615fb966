/*
 * Binds the program header layout. Its ConstraintLayout root holds a program title, an image,
 * description text, the addDeleteFavorisBtn text view, a readDescriptionBtn row with an icon and a
 * show/hide text, and an optional guideline. Both inflate methods produce the view tree and hand
 * its root to bind. bind resolves each child by id in a fixed order and builds the binding only if
 * every required view is present. Only the guideline may end up null. All references are final, so
 * rebinding means calling bind again on a new root.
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

public final class LayoutProgramHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addDeleteFavorisBtn;

  /**
   * Null whenever the root has no descendant with R.id.guideline; check before touching it.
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgramHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgramHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater derive layout params from it,
    // while attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.layout_program_header, parent, false);
    // attachToParent true assumes a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgramHeaderBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.add_delete_favoris_btn;
      // Setting id before each required lookup means a break leaves it pointing at the view that
      // was absent.
      AppCompatTextView addDeleteFavorisBtn = ViewBindings.findChildViewById(rootView, id);
      if (addDeleteFavorisBtn == null) {
        break missingId;
      }

      // The guideline is optional and may be absent.
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);

      // The optional guideline lookup above leaves id unchanged and never breaks, so a missing
      // guideline never produces the exception below.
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

      // The unchecked root cast throws ClassCastException for a non-ConstraintLayout root, and
      // only once all required children were found.
      return new LayoutProgramHeaderBinding((ConstraintLayout) rootView, addDeleteFavorisBtn,
          guideline, icReadDesc, programDesc, programImg, programTitle, readDescriptionBtn,
          showHideDescText);
    }
    // Only reachable through break; the exception text is the package:type/name of the first
    // missing required view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
