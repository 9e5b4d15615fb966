/*
 * Binds the error layout, made of an image, a message text and a retry control. inflate loads the
 * layout and delegates to bind. bind finds the three children in the order image, text, retry, and
 * stores them with the ConstraintLayout root. The first child that is not found stops the search,
 * and its resource name goes into a NullPointerException.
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

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView errorImg;

  @NonNull
  public final AppCompatTextView errorText;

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
    // Inflates without a parent, so no container layout params are set and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is done by hand so the returned root is the
    // inflated layout. true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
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

      // The retry control is looked up as an AppCompatTextView. A view of another class under this
      // id fails with ClassCastException on assignment instead of breaking out.
      id = R.id.try_again_btn;
      AppCompatTextView tryAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all three lookups
      // succeeded.
      return new LayoutErrorBinding((ConstraintLayout) rootView, errorImg, errorText, tryAgainBtn);
    }
    // For example, if error_text is missing, id was last set to that value, so the message names
    // error_text and the retry id is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
