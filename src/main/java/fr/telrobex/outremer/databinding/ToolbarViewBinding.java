/*
 * Holds direct references to the views of the toolbar_view layout so callers read them as fields
 * instead of looking them up. Either inflate overload creates the layout and hands its root to
 * bind. bind finds six required child views by id and throws a NullPointerException naming the
 * first one that is absent. Otherwise it builds an immutable instance whose root must be a
 * ConstraintLayout, exposed both through getRoot and the toolbarView field.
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

public final class ToolbarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView headerBack;

  @NonNull
  public final AppCompatImageView headerCross;

  @NonNull
  public final AppCompatImageView headerImage;

  @NonNull
  public final AppCompatTextView headerLocation;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatTextView headerUser;

  /**
   * Same object as rootView, since bind passes the one cast root for both.
   */
  @NonNull
  public final ConstraintLayout toolbarView;

  /**
   * Private so instances only come from bind, which has already checked that every argument was
   * found.
   */
  private ToolbarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView headerBack, @NonNull AppCompatImageView headerCross,
      @NonNull AppCompatImageView headerImage, @NonNull AppCompatTextView headerLocation,
      @NonNull AppCompatTextView headerText, @NonNull AppCompatTextView headerUser,
      @NonNull ConstraintLayout toolbarView) {
    this.rootView = rootView;
    this.headerBack = headerBack;
    this.headerCross = headerCross;
    this.headerImage = headerImage;
    this.headerLocation = headerLocation;
    this.headerText = headerText;
    this.headerUser = headerUser;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; the parent is passed only so the root's layout params
    // are built for it, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.toolbar_view, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException, so attaching
    // needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the first in this order
    // is reported; e.g. if header_cross and header_user are both missing, the message names
    // header_cross.
    missingId: {
      id = R.id.header_back;
      AppCompatImageView headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.header_cross;
      AppCompatImageView headerCross = ViewBindings.findChildViewById(rootView, id);
      if (headerCross == null) {
        break missingId;
      }

      id = R.id.header_image;
      AppCompatImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.header_location;
      AppCompatTextView headerLocation = ViewBindings.findChildViewById(rootView, id);
      if (headerLocation == null) {
        break missingId;
      }

      id = R.id.header_text;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.header_user;
      AppCompatTextView headerUser = ViewBindings.findChildViewById(rootView, id);
      if (headerUser == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, but only after all
      // six lookups have passed.
      ConstraintLayout toolbarView = (ConstraintLayout) rootView;

      return new ToolbarViewBinding((ConstraintLayout) rootView, headerBack, headerCross,
          headerImage, headerLocation, headerText, headerUser, toolbarView);
    }
    // Reached only through a break; turns the numeric id left in id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
