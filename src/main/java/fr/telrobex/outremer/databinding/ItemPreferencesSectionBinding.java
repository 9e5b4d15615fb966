/*
 * Inflates the preference section item and binds its ConstraintLayout root to a text view and two
 * image views. The field cont is the root cast to ConstraintLayout, not a looked-up child. bind
 * resolves the three real children in order and throws with the first missing one's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.telrobex.outremer.R;

public final class ItemPreferencesSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cont;

  @NonNull
  public final AppCompatTextView monEsapceText;

  @NonNull
  public final AppCompatImageView monEspaceIcon;

  @NonNull
  public final AppCompatImageView monEspaceRightArrow;

  private ItemPreferencesSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cont, @NonNull AppCompatTextView monEsapceText,
      @NonNull AppCompatImageView monEspaceIcon, @NonNull AppCompatImageView monEspaceRightArrow) {
    this.rootView = rootView;
    this.cont = cont;
    this.monEsapceText = monEsapceText;
    this.monEspaceIcon = monEspaceIcon;
    this.monEspaceRightArrow = monEspaceRightArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreferencesSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreferencesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent's layout params but not attached, so the inflated root
    // is returned. Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_preferences_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreferencesSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken before id is first assigned, which is allowed because this step has no break. Every
      // break below follows an assignment to id, so the failure path always has a value to report.
      ConstraintLayout cont = (ConstraintLayout) rootView;

      // The ids are used exactly as the layout declares them, mon_esapce_text beside
      // mon_espace_icon. Renaming either one in the layout changes these constants and the field
      // names together.
      id = R.id.mon_esapce_text;
      AppCompatTextView monEsapceText = ViewBindings.findChildViewById(rootView, id);
      if (monEsapceText == null) {
        break missingId;
      }

      id = R.id.mon_espace_icon;
      AppCompatImageView monEspaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (monEspaceIcon == null) {
        break missingId;
      }

      id = R.id.mon_espace_right_arrow;
      AppCompatImageView monEspaceRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (monEspaceRightArrow == null) {
        break missingId;
      }

      // cont and rootView are the same object, passed twice under two names.
      return new ItemPreferencesSectionBinding((ConstraintLayout) rootView, cont, monEsapceText,
          monEspaceIcon, monEspaceRightArrow);
    }
    // For example, a layout lacking only mon_espace_right_arrow reaches here after the first two
    // lookups succeed, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
