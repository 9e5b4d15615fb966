/*
 * Binds the views of the item_radio_slider layout to typed fields so callers reach them without
 * repeated lookups. Both inflate methods create the layout and pass its root to bind. bind looks
 * up each required child by id and returns a filled binding, or throws naming the first id not
 * found. The root must be a ConstraintLayout, and radioItem is that same root object, not a child.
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

public final class ItemRadioSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child.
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
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // params and the addView below does the attaching. Passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_radio_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioSliderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      ConstraintLayout radioItem = (ConstraintLayout) rootView;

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

      return new ItemRadioSliderBinding((ConstraintLayout) rootView, radioItem,
          ruPodcastDescription, ruPodcastImg, ruPodcastTitle);
    }
    // id still holds the last id tried, which is the one whose lookup returned null. For example,
    // if ru_podcast_img is absent, the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
