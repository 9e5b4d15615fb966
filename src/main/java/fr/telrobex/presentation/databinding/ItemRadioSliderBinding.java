/*
 * Wraps the item_radio_slider layout, giving typed access to its root and three children: a
 * description text, an image and a title text. The root doubles as radioItem, and bind checks the
 * children in that order, throwing on the first that is missing.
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

public final class ItemRadioSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView; both fields come from casting the one root view in bind.
   */
  @NonNull
  public final ConstraintLayout radioItem;

  @NonNull
  public final AppCompatTextView ruPodcastDescription;

  @NonNull
  public final AppCompatImageView ruPodcastImg;

  @NonNull
  public final AppCompatTextView ruPodcastTitle;

  private ItemRadioSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout radioItem, @NonNull AppCompatTextView ruPodcastDescription,
      @NonNull AppCompatImageView ruPodcastImg, @NonNull AppCompatTextView ruPodcastTitle) {
    this.rootView = rootView;
    this.radioItem = radioItem;
    this.ruPodcastDescription = ruPodcastDescription;
    this.ruPodcastImg = ruPodcastImg;
    this.ruPodcastTitle = ruPodcastTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false applies the parent's layout parameters without adding
    // the view; attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_radio_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioSliderBinding bind(@NonNull View rootView) {
    // This cast comes before the lookups, so a wrong root type is reported ahead of any missing
    // child.
    ConstraintLayout radioItem = (ConstraintLayout) rootView;

    int id;
    // id is reassigned before each lookup, so the exception names the first missing view; with
    // ru_podcast_img absent, ru_podcast_title is not searched and the message names
    // ru_podcast_img.
    missingId: {
      id = R.id.ru_podcast_description;
      AppCompatTextView ruPodcastDescription = ViewBindings.findChildViewById(rootView, id);
      if (ruPodcastDescription == null) {
        break missingId;
      }

      id = R.id.ru_podcast_img;
      AppCompatImageView ruPodcastImg = ViewBindings.findChildViewById(rootView, id);
      if (ruPodcastImg == null) {
        break missingId;
      }

      id = R.id.ru_podcast_title;
      AppCompatTextView ruPodcastTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruPodcastTitle == null) {
        break missingId;
      }

      // Reached only when all three children are non-null, which is what the @NonNull fields
      // promise.
      return new ItemRadioSliderBinding((ConstraintLayout) rootView, radioItem, ruPodcastDescription,
          ruPodcastImg, ruPodcastTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
