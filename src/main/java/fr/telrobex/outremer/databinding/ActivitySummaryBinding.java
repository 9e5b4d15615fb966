/*
 * Holds typed references to the views of the activity_summary layout, including the notification
 * info block with its icon, title and text. Inflation goes through inflate, which always finishes
 * in bind. bind looks up each child under the root in a fixed sequence and, once all are found,
 * passes them to the private constructor, so an instance exists only when every field is non-null.
 * The first absent view aborts with a NullPointerException whose message ends in that view's
 * resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.telrobex.outremer.R;
import fr.telrobex.outremer.view.ToolbarView;

public final class ActivitySummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBlock;

  @NonNull
  public final AppCompatTextView btnSettings;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final AppCompatTextView infoTextTitle;

  /**
   * Not a separate child: bind sets it to the root itself, so it and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final ConstraintLayout notificationInfoBlock;

  @NonNull
  public final RecyclerView summaryRecycler;

  @NonNull
  public final ToolbarView toolbar;

  private ActivitySummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBlock, @NonNull AppCompatTextView btnSettings,
      @NonNull AppCompatImageView infoIcon, @NonNull AppCompatTextView infoText,
      @NonNull AppCompatTextView infoTextTitle, @NonNull ConstraintLayout mainContent,
      @NonNull ConstraintLayout notificationInfoBlock, @NonNull RecyclerView summaryRecycler,
      @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.bottomBlock = bottomBlock;
    this.btnSettings = btnSettings;
    this.infoIcon = infoIcon;
    this.infoText = infoText;
    this.infoTextTitle = infoTextTitle;
    this.mainContent = mainContent;
    this.notificationInfoBlock = notificationInfoBlock;
    this.summaryRecycler = summaryRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_summary, parent, false);
    // With attachToParent true the caller must pass a non-null parent. The inflater call above
    // never attaches, so this addView is the only place the root joins the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySummaryBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break leaves id holding the id that failed. For instance, if info_text
    // is absent, bottom_block, btn_settings and info_icon were already found, id equals
    // R.id.info_text, and the message names it.
    missingId: {
      id = R.id.bottom_block;
      ConstraintLayout bottomBlock = ViewBindings.findChildViewById(rootView, id);
      if (bottomBlock == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      AppCompatTextView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.info_icon;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.info_text;
      AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.info_text_title;
      AppCompatTextView infoTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTextTitle == null) {
        break missingId;
      }

      // Taken from rootView by cast, with no lookup and no null check, because the root itself
      // cannot be missing. A root of another type throws ClassCastException.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.notification_info_block;
      ConstraintLayout notificationInfoBlock = ViewBindings.findChildViewById(rootView, id);
      if (notificationInfoBlock == null) {
        break missingId;
      }

      id = R.id.summary_recycler;
      RecyclerView summaryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (summaryRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySummaryBinding((ConstraintLayout) rootView, bottomBlock, btnSettings,
          infoIcon, infoText, infoTextTitle, mainContent, notificationInfoBlock, summaryRecycler,
          toolbar);
    }
    // Reached only by a break from the block above; the id is turned into its resource name before
    // being thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
