/*
 * Binds the activity_mes_notifications layout, whose root is a ConstraintLayout. bind resolves ten
 * children by id in a fixed order and reuses the root itself as mainContent, so only eleven fields
 * are filled when all ten lookups succeed. The first child not found stops the sequence and bind
 * throws NullPointerException naming that resource. inflate builds the tree from the layout
 * resource and delegates to bind; callers then reach views through the final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.telrobex.presentation.R;
import fr.telrobex.presentation.view.ToolbarView;

public final class ActivityMesNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBlock;

  /**
   * Found under R.id.btn_settings; settingsBtn below comes from a different id, settings_btn, so
   * the two fields refer to separate views.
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
   * Same object as the root returned by getRoot, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final ConstraintLayout notificationInfoBlock;

  @NonNull
  public final AppCompatTextView notificationText;

  @NonNull
  public final RecyclerView notificationsRecycler;

  /**
   * Looked up under R.id.settings_btn, which is distinct from the btn_settings id used for
   * btnSettings.
   */
  @NonNull
  public final AppCompatTextView settingsBtn;

  @NonNull
  public final ToolbarView toolbar;

  private ActivityMesNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBlock, @NonNull AppCompatTextView btnSettings,
      @NonNull AppCompatImageView infoIcon, @NonNull AppCompatTextView infoText,
      @NonNull AppCompatTextView infoTextTitle, @NonNull ConstraintLayout mainContent,
      @NonNull ConstraintLayout notificationInfoBlock,
      @NonNull AppCompatTextView notificationText,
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
    // Inflation always passes false and attaches afterwards, so attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_mes_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMesNotificationsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each of the ten searches, so a break leaves it at the absent view's
    // resource. For example, if bottom_block through info_text_title exist but
    // notification_info_block does not, id equals R.id.notification_info_block when control leaves
    // the block.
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

      // No lookup is made for mainContent, so this step cannot break out; a root that is not a
      // ConstraintLayout throws ClassCastException here.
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
      AppCompatTextView settingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded; the root is cast a second time for the
      // rootView field, and that cast matches the earlier mainContent cast.
      return new ActivityMesNotificationsBinding((ConstraintLayout) rootView, bottomBlock,
          btnSettings, infoIcon, infoText, infoTextTitle, mainContent, notificationInfoBlock,
          notificationText, notificationsRecycler, settingsBtn, toolbar);
    }
    // getResourceName converts the saved numeric id into its package:type/entry name so the
    // exception message identifies the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
