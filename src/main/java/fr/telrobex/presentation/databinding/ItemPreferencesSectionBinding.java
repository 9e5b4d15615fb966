/*
 * Wraps the item_preferences_section layout, giving typed access to its root ConstraintLayout and
 * three child views. The inflate overloads build the view tree and pass it to bind, which looks up
 * each required child and throws if one is absent.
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

public final class ItemPreferencesSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of looking up a child.
   */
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
    // Inflating against parent with attach false resolves the root's layout parameters for that
    // container without adding it; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_preferences_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreferencesSectionBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException ahead of any missing-child error.
    ConstraintLayout cont = (ConstraintLayout) rootView;

    int id;
    // id is set before each lookup, so a break leaves it on the first missing view; if the icon is
    // absent, the message names mon_espace_icon even when the arrow is also absent.
    missingId: {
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

      return new ItemPreferencesSectionBinding((ConstraintLayout) rootView, cont, monEsapceText,
          monEspaceIcon, monEspaceRightArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
