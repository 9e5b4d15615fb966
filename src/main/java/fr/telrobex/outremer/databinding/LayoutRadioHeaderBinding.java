/*
 * Binds the radio header layout. Its ConstraintLayout root holds a live indicator, a meta title, a
 * playStopButton text view, a station name and a progress bar. bind casts the root first, then
 * resolves the five children in order. If a child is absent, bind throws with the resource name of
 * the first one missing. inflate builds the tree and calls bind. The header field and getRoot
 * return the same view.
 */
package fr.telrobex.outremer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.telrobex.outremer.R;

public final class LayoutRadioHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind casts the root once and passes it for both.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final AppCompatTextView liveIndicator;

  @NonNull
  public final AppCompatTextView liveMetaTitle;

  @NonNull
  public final AppCompatTextView playStopButton;

  @NonNull
  public final AppCompatTextView radioBlocStationName;

  @NonNull
  public final ProgressBar radioProgress;

  private LayoutRadioHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout header, @NonNull AppCompatTextView liveIndicator,
      @NonNull AppCompatTextView liveMetaTitle, @NonNull AppCompatTextView playStopButton,
      @NonNull AppCompatTextView radioBlocStationName, @NonNull ProgressBar radioProgress) {
    this.rootView = rootView;
    this.header = header;
    this.liveIndicator = liveIndicator;
    this.liveMetaTitle = liveMetaTitle;
    this.playStopButton = playStopButton;
    this.radioBlocStationName = radioBlocStationName;
    this.radioProgress = radioProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRadioHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRadioHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout params; attaching depends on the
    // flag below.
    View root = inflater.inflate(R.layout.layout_radio_header, parent, false);
    // Requires a non-null parent when the flag is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRadioHeaderBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    ConstraintLayout header = (ConstraintLayout) rootView;

    // The root cast just above runs before any child is checked, so a root that is not a
    // ConstraintLayout fails with ClassCastException and no id is reported.
    int id;
    missingId: {
      id = R.id.live_indicator;
      // findChildViewById returns null if no view under the root has this id. A null result breaks
      // out with id set to that view's id.
      AppCompatTextView liveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicator == null) {
        break missingId;
      }

      id = R.id.liveMetaTitle;
      AppCompatTextView liveMetaTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveMetaTitle == null) {
        break missingId;
      }

      id = R.id.playStopButton;
      AppCompatTextView playStopButton = ViewBindings.findChildViewById(rootView, id);
      if (playStopButton == null) {
        break missingId;
      }

      id = R.id.radio_bloc_station_name;
      AppCompatTextView radioBlocStationName = ViewBindings.findChildViewById(rootView, id);
      if (radioBlocStationName == null) {
        break missingId;
      }

      id = R.id.radioProgress;
      ProgressBar radioProgress = ViewBindings.findChildViewById(rootView, id);
      if (radioProgress == null) {
        break missingId;
      }

      // The root is cast again here; since the earlier cast already succeeded, this one cannot
      // fail.
      return new LayoutRadioHeaderBinding((ConstraintLayout) rootView, header, liveIndicator,
          liveMetaTitle, playStopButton, radioBlocStationName, radioProgress);
    }
    // id holds the failed lookup, for example R.id.radioProgress when the first four were found,
    // and getResourceName renders it as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
