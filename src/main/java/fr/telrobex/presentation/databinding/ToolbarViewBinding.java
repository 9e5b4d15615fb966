/*
 * Holds typed references to the toolbar_view layout, whose ConstraintLayout root also fills the
 * toolbarView field. Both inflate overloads end in bind, which finds six child views by id in
 * order and throws naming the first one missing. Otherwise it passes the six views and the root to
 * the private constructor.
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

/**
 * A view binding for the {@code toolbar_view} layout which gives typed access to the
 * views of the layout.
 */
public final class ToolbarViewBinding implements ViewBinding {
  /**
   * Same object as toolbarView, since bind passes rootView for both parameters.
   */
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
   * Not looked up by id: bind casts the root view into it, so it is always the view returned by
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout toolbarView;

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

  /**
   * With no parent, the root's layout_ attributes yield no layout parameters and the view stays
   * detached until the caller adds it.
   */
  @NonNull
  public static ToolbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters only. Attaching is done by addView below, so inflate hands
   * back the layout's root rather than parent, and bind always receives the toolbar root.
   */
  @NonNull
  public static ToolbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be a ConstraintLayout that holds all six header views among its
   * descendants.
   */
  @NonNull
  public static ToolbarViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing id is reported after the block.
    int id;
    // Each failed lookup breaks out with id left at the id just tried, which the code after the
    // block reports.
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

      // Cast rather than looked up, since this view is the root itself. A root of another type
      // fails here with ClassCastException after the six lookups have passed.
      ConstraintLayout toolbarView = (ConstraintLayout) rootView;

      return new ToolbarViewBinding((ConstraintLayout) rootView, headerBack, headerCross,
          headerImage, headerLocation, headerText, headerUser, toolbarView);
    }
    // Example: with header_text missing, id is R.id.header_text at the break, and getResourceName
    // gives a name ending in id/header_text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
