/*
 * Binds the activity_other_territories layout: a ConstraintLayout root with a toolbar, a list, two
 * text views and a bottom block. inflate builds the tree and defers to bind, which resolves five
 * children by id in order and takes the root itself as mainContent. It returns the binding, or
 * throws naming the first id it cannot find.
 */
package fr.telrobex.outremer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.telrobex.outremer.R;
import fr.telrobex.outremer.view.ToolbarView;

public final class ActivityOtherTerritoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBlock;

  @NonNull
  public final AppCompatTextView btnSettings;

  /**
   * This is the root view under a second name; bind casts it rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final RecyclerView otherRecycler;

  @NonNull
  public final AppCompatTextView otherText;

  @NonNull
  public final ToolbarView toolbar;

  private ActivityOtherTerritoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBlock, @NonNull AppCompatTextView btnSettings,
      @NonNull ConstraintLayout mainContent, @NonNull RecyclerView otherRecycler,
      @NonNull AppCompatTextView otherText, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.bottomBlock = bottomBlock;
    this.btnSettings = btnSettings;
    this.mainContent = mainContent;
    this.otherRecycler = otherRecycler;
    this.otherText = otherText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherTerritoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherTerritoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; when attaching is requested, it is done below and
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_other_territories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherTerritoriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_block;
      // Lookup order is bottom_block, btn_settings, other_recycler, other_text, toolbar; the first
      // absent one is reported and the rest are skipped.
      ConstraintLayout bottomBlock = ViewBindings.findChildViewById(rootView, id);
      if (bottomBlock == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      AppCompatTextView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      // Skips the id bookkeeping because the root is already in hand; only its type is checked, by
      // the cast.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.other_recycler;
      RecyclerView otherRecycler = ViewBindings.findChildViewById(rootView, id);
      if (otherRecycler == null) {
        break missingId;
      }

      id = R.id.other_text;
      // The generic result is cast to AppCompatTextView on assignment, so another view class under
      // this id throws ClassCastException rather than breaking out.
      AppCompatTextView otherText = ViewBindings.findChildViewById(rootView, id);
      if (otherText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityOtherTerritoriesBinding((ConstraintLayout) rootView, bottomBlock,
          btnSettings, mainContent, otherRecycler, otherText, toolbar);
    }
    // Example: if other_text is absent, id was set to R.id.other_text just before the failed
    // check, so its resource name is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
