/*
 * Binds the views of the layout_overlay_new_feature layout to typed fields so callers can use them
 * without repeated ID lookups. A caller either builds the tree through one of the inflate
 * overloads, which pass the new root to bind, or calls bind directly on a tree that already
 * exists. bind resolves each required child by ID in a fixed order and throws on the first one it
 * cannot find. program_title_on is the only child allowed to be absent. The root must be a
 * ConstraintLayout, because bind casts it to one.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.telrobex.presentation.R;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class LayoutOverlayNewFeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addDeleteFavorisBtnOn;

  @NonNull
  public final Group bottomBar;

  @NonNull
  public final AppCompatImageView overlayBg;

  @NonNull
  public final AppCompatTextView primaryText;

  /**
   * May be null, because bind looks this view up without a presence check; callers must test it
   * before use.
   */
  @Nullable
  public final AppCompatTextView programTitleOn;

  @NonNull
  public final AppCompatTextView promptContinuIcon;

  @NonNull
  public final AppCompatTextView promptFavIcon;

  @NonNull
  public final AppCompatTextView promptHomeIcon;

  @NonNull
  public final AppCompatTextView promptRadioIcon;

  @NonNull
  public final AppCompatTextView promptTvIcon;

  @NonNull
  public final AppCompatTextView secondaryText;

  @NonNull
  public final AppCompatTextView skipOnboarding;

  /**
   * Private, so instances come only from bind, which has already checked every argument except
   * programTitleOn for null.
   */
  private LayoutOverlayNewFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addDeleteFavorisBtnOn, @NonNull Group bottomBar,
      @NonNull AppCompatImageView overlayBg, @NonNull AppCompatTextView primaryText,
      @Nullable AppCompatTextView programTitleOn, @NonNull AppCompatTextView promptContinuIcon,
      @NonNull AppCompatTextView promptFavIcon, @NonNull AppCompatTextView promptHomeIcon,
      @NonNull AppCompatTextView promptRadioIcon, @NonNull AppCompatTextView promptTvIcon,
      @NonNull AppCompatTextView secondaryText, @NonNull AppCompatTextView skipOnboarding) {
    this.rootView = rootView;
    this.addDeleteFavorisBtnOn = addDeleteFavorisBtnOn;
    this.bottomBar = bottomBar;
    this.overlayBg = overlayBg;
    this.primaryText = primaryText;
    this.programTitleOn = programTitleOn;
    this.promptContinuIcon = promptContinuIcon;
    this.promptFavIcon = promptFavIcon;
    this.promptHomeIcon = promptHomeIcon;
    this.promptRadioIcon = promptRadioIcon;
    this.promptTvIcon = promptTvIcon;
    this.secondaryText = secondaryText;
    this.skipOnboarding = skipOnboarding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOverlayNewFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root is detached and the caller must add
    // it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOverlayNewFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches afterwards, so the returned root is
    // the layout's own root and not the parent. A non-null parent still lets the inflater build
    // matching layout params.
    View root = inflater.inflate(R.layout.layout_overlay_new_feature, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOverlayNewFeatureBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // so the code after the block can name the missing view. Reaching the return inside the block
    // means every required view was found.
    missingId: {
      id = R.id.add_delete_favoris_btn_on;
      AppCompatTextView addDeleteFavorisBtnOn = ViewBindings.findChildViewById(rootView, id);
      if (addDeleteFavorisBtnOn == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      Group bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.overlay_bg;
      AppCompatImageView overlayBg = ViewBindings.findChildViewById(rootView, id);
      if (overlayBg == null) {
        break missingId;
      }

      id = R.id.primary_text;
      AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      // Optional: not present in every layout variant
      AppCompatTextView programTitleOn = ViewBindings.findChildViewById(rootView, R.id.program_title_on);

      id = R.id.prompt_continu_icon;
      AppCompatTextView promptContinuIcon = ViewBindings.findChildViewById(rootView, id);
      if (promptContinuIcon == null) {
        break missingId;
      }

      id = R.id.prompt_fav_icon;
      AppCompatTextView promptFavIcon = ViewBindings.findChildViewById(rootView, id);
      if (promptFavIcon == null) {
        break missingId;
      }

      id = R.id.prompt_home_icon;
      AppCompatTextView promptHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (promptHomeIcon == null) {
        break missingId;
      }

      id = R.id.prompt_radio_icon;
      AppCompatTextView promptRadioIcon = ViewBindings.findChildViewById(rootView, id);
      if (promptRadioIcon == null) {
        break missingId;
      }

      id = R.id.prompt_tv_icon;
      AppCompatTextView promptTvIcon = ViewBindings.findChildViewById(rootView, id);
      if (promptTvIcon == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.skip_onboarding;
      AppCompatTextView skipOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (skipOnboarding == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new LayoutOverlayNewFeatureBinding((ConstraintLayout) rootView, addDeleteFavorisBtnOn,
          bottomBar, overlayBg, primaryText, programTitleOn, promptContinuIcon, promptFavIcon,
          promptHomeIcon, promptRadioIcon, promptTvIcon, secondaryText, skipOnboarding);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its resource name, so the
    // message names the XML ID. For example, if prompt_fav_icon and skip_onboarding are both
    // absent, only prompt_fav_icon is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
