/*
 * Wraps the item_preferences_title layout, exposing its root ConstraintLayout and the about_label
 * text view, either by inflating the layout or by binding existing views.
 */
package fr.telrobex.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.telrobex.presentation.R;

public final class ItemPreferencesTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView aboutLabel;

  private ItemPreferencesTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView aboutLabel) {
    this.rootView = rootView;
    this.aboutLabel = aboutLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreferencesTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreferencesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false here and done below with addView, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_preferences_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreferencesTitleBinding bind(@NonNull View rootView) {
    int id = R.id.about_label;
    AppCompatTextView aboutLabel = ViewBindings.findChildViewById(rootView, id);
    // The only required child; getResourceName turns the int ID into its package:type/entry name
    // for the exception message.
    if (aboutLabel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast happens after the lookup, so a missing label is reported before a wrong root
    // type.
    return new ItemPreferencesTitleBinding((ConstraintLayout) rootView, aboutLabel);
  }
}
