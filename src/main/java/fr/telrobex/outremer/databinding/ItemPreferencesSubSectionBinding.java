/*
 * Inflates the preference sub section item and binds its ConstraintLayout root to a check image, a
 * guideline and a text view. inflate creates the view and hands it to bind. bind resolves the
 * three children in that order and throws on the first one absent.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.telrobex.outremer.R;

public final class ItemPreferencesSubSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView check;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView subscriptionText;

  private ItemPreferencesSubSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView check, @NonNull Guideline guideline,
      @NonNull AppCompatTextView subscriptionText) {
    this.rootView = rootView;
    this.check = check;
    this.guideline = guideline;
    this.subscriptionText = subscriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreferencesSubSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreferencesSubSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params, then attaching manually, means the inflated root is
    // returned even when it is added to parent.
    View root = inflater.inflate(R.layout.item_preferences_sub_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreferencesSubSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check;
      AppCompatImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A Guideline is a view in the hierarchy, so it is found and required like any other child.
      // Removing it from the layout makes bind throw even though nothing draws it.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.subscription_text;
      AppCompatTextView subscriptionText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionText == null) {
        break missingId;
      }

      // All three children are non-null at this point. The root cast expects a ConstraintLayout at
      // the top of the inflated layout.
      return new ItemPreferencesSubSectionBinding((ConstraintLayout) rootView, check, guideline,
          subscriptionText);
    }
    // For example, when check resolves but guideline does not, subscription_text is never looked
    // up and the message names the guideline id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
