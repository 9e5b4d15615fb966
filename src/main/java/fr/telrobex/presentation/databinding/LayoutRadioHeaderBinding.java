/*
 * Binds the radio header layout, whose root ConstraintLayout is exposed twice: as rootView and as
 * the public header field. Alongside it are four text views and a progress bar, all found by id.
 * The inflate overloads produce the root and pass it to bind. bind casts the root, looks up the
 * five children in order, and throws a NullPointerException naming the first missing id.
 */
package fr.telrobex.presentation.databinding;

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

import fr.telrobex.presentation.R;

public final class LayoutRadioHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView; bind fills it by casting the root, not by an id lookup.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRadioHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_radio_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRadioHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    ConstraintLayout header = (ConstraintLayout) rootView;

    // The root was already cast above the labeled block. A root that is not a ConstraintLayout
    // therefore fails with a ClassCastException before any id is checked.
    int id;
    missingId: {
      id = R.id.live_indicator;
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

      // header and rootView receive the same root instance here.
      return new LayoutRadioHeaderBinding((ConstraintLayout) rootView, header, liveIndicator,
          liveMetaTitle, playStopButton, radioBlocStationName, radioProgress);
    }
    // Example: a layout lacking the progress bar passes the first four lookups and leaves id at
    // R.id.radioProgress, so the message ends in package:id/radioProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
