/*
 * Binds the activity_mes_notifications layout: a ConstraintLayout root holding a toolbar, a
 * notification list, an information block with icon, title and text, a notification text, a bottom
 * block and two settings text views. inflate builds the tree and passes it to bind, which resolves
 * ten children by id in the order of the fields. It then returns a binding holding them, or stops
 * at the first absent one and throws naming it. Every looked-up view is required.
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

public final class ActivityMesNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBlock;

  /**
   * btnSettings and settingsBtn are separate views under different ids, btn_settings and
   * settings_btn; both must exist for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView btnSettings;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final AppCompatTextView infoTextTitle;

  /**
   * This is the root view under another name, not a child; bind sets it from rootView.
   */
  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final ConstraintLayout notificationInfoBlock;

  @NonNull
  public final AppCompatTextView notificationText;

  @NonNull
  public final RecyclerView notificationsRecycler;

  @NonNull
  public final AppCompatTextView settingsBtn;

  @NonNull
  public final ToolbarView toolbar;

  private ActivityMesNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBlock, @NonNull AppCompatTextView btnSettings,
      @NonNull AppCompatImageView infoIcon, @NonNull AppCompatTextView infoText,
      @NonNull AppCompatTextView infoTextTitle, @NonNull ConstraintLayout mainContent,
      @NonNull ConstraintLayout notificationInfoBlock, @NonNull AppCompatTextView notificationText,
      @NonNull RecyclerView notificationsRecycler, @NonNull AppCompatTextView settingsBtn,
      @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.bottomBlock = bottomBlock;
    this.btnSettings = btnSettings;
    this.infoIcon = infoIcon;
    this.infoText = infoText;
    this.infoTextTitle = infoTextTitle;
    this.mainContent = mainContent;
    this.notificationInfoBlock = notificationInfoBlock;
    this.notificationText = notificationText;
    this.notificationsRecycler = notificationsRecycler;
    this.settingsBtn = settingsBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMesNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMesNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params, but the inflater does not attach the view;
    // attachToParent true relies on parent being non-null.
    View root = inflater.inflate(R.layout.activity_mes_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMesNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_block;
      // The generic lookup result is cast on assignment, so a wrong view class under this id
      // throws ClassCastException before the null check.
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

      // Taken from the root by cast, between lookups and without touching id, so a missing-view
      // error can never name this field.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.notification_info_block;
      ConstraintLayout notificationInfoBlock = ViewBindings.findChildViewById(rootView, id);
      if (notificationInfoBlock == null) {
        break missingId;
      }

      id = R.id.notification_text;
      AppCompatTextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.notifications_recycler;
      RecyclerView notificationsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (notificationsRecycler == null) {
        break missingId;
      }

      id = R.id.settings_btn;
      // This is the ninth of ten lookups, and settings_btn is checked only after btn_settings, so
      // if both are absent the message names btn_settings.
      AppCompatTextView settingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is passed both as rootView and as mainContent, so both fields refer to one
      // ConstraintLayout.
      return new ActivityMesNotificationsBinding((ConstraintLayout) rootView, bottomBlock,
          btnSettings, infoIcon, infoText, infoTextTitle, mainContent, notificationInfoBlock,
          notificationText, notificationsRecycler, settingsBtn, toolbar);
    }
    // Example: when notifications_recycler is missing, the seven earlier lookups succeed, id holds
    // R.id.notifications_recycler, and settings_btn and toolbar are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
