/*
 * Binds the replay details layout: a ConstraintLayout root with twelve required children. These
 * are three plain View children, two image views and seven text views. inflate creates the layout
 * and delegates to bind, which resolves each child below the root by id in field order. bind
 * returns a fully populated binding only when all twelve are found. The first absent id stops
 * binding with a NullPointerException carrying that id's resource name, so a caller never receives
 * a partially filled instance.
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

public final class LayoutReplayInfosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so bind accepts any view class under this id; a caller needing a specific
   * subtype must cast.
   */
  @NonNull
  public final View accessibilityView;

  @NonNull
  public final AppCompatTextView addDeleteFavorisBtn;

  /**
   * Like diffusion2ndSeparator, this is bound as a plain View, so the layout may use any view type
   * for it.
   */
  @NonNull
  public final View diffusion1stSeparator;

  @NonNull
  public final View diffusion2ndSeparator;

  @NonNull
  public final AppCompatTextView diffusionAvailability;

  @NonNull
  public final AppCompatTextView diffusionDateDiffusion;

  @NonNull
  public final AppCompatTextView diffusionDescription;

  @NonNull
  public final AppCompatTextView diffusionDetails;

  @NonNull
  public final AppCompatTextView diffusionEmissionTitle;

  @NonNull
  public final AppCompatImageView diffusionImage;

  @NonNull
  public final AppCompatImageView diffusionLa1ereIcon;

  @NonNull
  public final AppCompatTextView diffusionProgramTitle;

  /**
   * Private, so instances are created only by bind after all twelve lookups have succeeded. The
   * argument order must match the order used in bind's return statement, because several
   * parameters share the same type and a swap would not be caught by the compiler.
   */
  private LayoutReplayInfosBinding(@NonNull ConstraintLayout rootView,
      @NonNull View accessibilityView, @NonNull AppCompatTextView addDeleteFavorisBtn,
      @NonNull View diffusion1stSeparator, @NonNull View diffusion2ndSeparator,
      @NonNull AppCompatTextView diffusionAvailability,
      @NonNull AppCompatTextView diffusionDateDiffusion,
      @NonNull AppCompatTextView diffusionDescription,
      @NonNull AppCompatTextView diffusionDetails,
      @NonNull AppCompatTextView diffusionEmissionTitle,
      @NonNull AppCompatImageView diffusionImage, @NonNull AppCompatImageView diffusionLa1ereIcon,
      @NonNull AppCompatTextView diffusionProgramTitle) {
    this.rootView = rootView;
    this.accessibilityView = accessibilityView;
    this.addDeleteFavorisBtn = addDeleteFavorisBtn;
    this.diffusion1stSeparator = diffusion1stSeparator;
    this.diffusion2ndSeparator = diffusion2ndSeparator;
    this.diffusionAvailability = diffusionAvailability;
    this.diffusionDateDiffusion = diffusionDateDiffusion;
    this.diffusionDescription = diffusionDescription;
    this.diffusionDetails = diffusionDetails;
    this.diffusionEmissionTitle = diffusionEmissionTitle;
    this.diffusionImage = diffusionImage;
    this.diffusionLa1ereIcon = diffusionLa1ereIcon;
    this.diffusionProgramTitle = diffusionProgramTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReplayInfosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReplayInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind casts. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_replay_infos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReplayInfosBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Twelve sequential lookups follow. Each one reassigns id before searching, so at a break id
    // names exactly the view that was null.
    missingId: {
      id = R.id.accessibility_view;
      // findChildViewById searches the root's descendants and not the root itself, so every id
      // here must belong to a child view.
      View accessibilityView = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityView == null) {
        break missingId;
      }

      id = R.id.add_delete_favoris_btn;
      AppCompatTextView addDeleteFavorisBtn = ViewBindings.findChildViewById(rootView, id);
      if (addDeleteFavorisBtn == null) {
        break missingId;
      }

      id = R.id.diffusion_1st_separator;
      View diffusion1stSeparator = ViewBindings.findChildViewById(rootView, id);
      if (diffusion1stSeparator == null) {
        break missingId;
      }

      id = R.id.diffusion_2nd_separator;
      View diffusion2ndSeparator = ViewBindings.findChildViewById(rootView, id);
      if (diffusion2ndSeparator == null) {
        break missingId;
      }

      id = R.id.diffusion_availability;
      AppCompatTextView diffusionAvailability = ViewBindings.findChildViewById(rootView, id);
      if (diffusionAvailability == null) {
        break missingId;
      }

      id = R.id.diffusion_date_diffusion;
      AppCompatTextView diffusionDateDiffusion = ViewBindings.findChildViewById(rootView, id);
      if (diffusionDateDiffusion == null) {
        break missingId;
      }

      id = R.id.diffusion_description;
      AppCompatTextView diffusionDescription = ViewBindings.findChildViewById(rootView, id);
      if (diffusionDescription == null) {
        break missingId;
      }

      id = R.id.diffusion_details;
      AppCompatTextView diffusionDetails = ViewBindings.findChildViewById(rootView, id);
      if (diffusionDetails == null) {
        break missingId;
      }

      id = R.id.diffusion_emission_title;
      AppCompatTextView diffusionEmissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (diffusionEmissionTitle == null) {
        break missingId;
      }

      id = R.id.diffusion_image;
      AppCompatImageView diffusionImage = ViewBindings.findChildViewById(rootView, id);
      if (diffusionImage == null) {
        break missingId;
      }

      id = R.id.diffusion_la1ere_icon;
      AppCompatImageView diffusionLa1ereIcon = ViewBindings.findChildViewById(rootView, id);
      if (diffusionLa1ereIcon == null) {
        break missingId;
      }

      id = R.id.diffusion_program_title;
      AppCompatTextView diffusionProgramTitle = ViewBindings.findChildViewById(rootView, id);
      if (diffusionProgramTitle == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass. A wrong root type therefore shows up as a
      // ClassCastException at this point, not as a missing-id error.
      return new LayoutReplayInfosBinding((ConstraintLayout) rootView, accessibilityView,
          addDeleteFavorisBtn, diffusion1stSeparator, diffusion2ndSeparator, diffusionAvailability,
          diffusionDateDiffusion, diffusionDescription, diffusionDetails, diffusionEmissionTitle,
          diffusionImage, diffusionLa1ereIcon, diffusionProgramTitle);
    }
    // Example: with diffusion_details removed from the layout, the first seven lookups pass, id is
    // left at R.id.diffusion_details, and the thrown message ends in package:id/diffusion_details.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
