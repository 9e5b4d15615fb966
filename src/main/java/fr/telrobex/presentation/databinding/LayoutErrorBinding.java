/*
 * Binds the layout_error layout: a ConstraintLayout root with an image, an error message text and
 * a text view named as a retry button. bind resolves the three children in the order image, text,
 * button. The constructor is private, so every instance comes from bind with all references
 * present.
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

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView errorImg;

  @NonNull
  public final AppCompatTextView errorText;

  /**
   * Typed as a text view: the XML element with try_again_btn must be an AppCompatTextView or a
   * subclass of it, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tryAgainBtn;

  private LayoutErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView errorImg, @NonNull AppCompatTextView errorText,
      @NonNull AppCompatTextView tryAgainBtn) {
    this.rootView = rootView;
    this.errorImg = errorImg;
    this.errorText = errorText;
    this.tryAgainBtn = tryAgainBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; callers who want it in a hierarchy must add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_img;
      AppCompatImageView errorImg = ViewBindings.findChildViewById(rootView, id);
      if (errorImg == null) {
        break missingId;
      }

      id = R.id.error_text;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.try_again_btn;
      AppCompatTextView tryAgainBtn = ViewBindings.findChildViewById(rootView, id);
      // Example: with error_img and error_text present but try_again_btn absent, control breaks
      // here with id equal to R.id.try_again_btn.
      if (tryAgainBtn == null) {
        break missingId;
      }

      return new LayoutErrorBinding((ConstraintLayout) rootView, errorImg, errorText, tryAgainBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
