/*
 * Gives typed access to the views of the activity_other_territories layout, so callers look each
 * view up only once. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up every required child by id and throws at the first one that is absent; otherwise it
 * returns a single immutable instance holding them all. The root is stored twice, privately for
 * getRoot and publicly as mainContent, and both fields refer to the same ConstraintLayout.
 */
package fr.telrobex.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.telrobex.presentation.R;
import fr.telrobex.presentation.view.ToolbarView;

public final class ActivityOtherTerritoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBlock;

  @NonNull
  public final AppCompatTextView btnSettings;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final RecyclerView otherRecycler;

  @NonNull
  public final AppCompatTextView otherText;

  @NonNull
  public final ToolbarView toolbar;

  private ActivityOtherTerritoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBlock, @NonNull AppCompatTextView btnSettings,
      @NonNull ConstraintLayout mainContent, @NonNull RecyclerView otherRecycler,
      @NonNull AppCompatTextView otherText, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.bottomBlock = bottomBlock;
    this.btnSettings = btnSettings;
    this.mainContent = mainContent;
    this.otherRecycler = otherRecycler;
    this.otherText = otherText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherTerritoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherTerritoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params, while
    // attachToRoot is forced false. The inflater therefore returns the layout's own root, which is
    // what bind needs. Calling this with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_other_territories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherTerritoriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block, and id still holds the id that failed.
    // Lookups run in a fixed order, so only the first absent view is reported. For example, if
    // bottom_block is present but btn_settings is not, the error names btn_settings and the
    // remaining ids are never checked.
    missingId: {
      id = R.id.bottom_block;
      ConstraintLayout bottomBlock = ViewBindings.findChildViewById(rootView, id);
      if (bottomBlock == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      AppCompatTextView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      // This is not a lookup, because the root itself is used as mainContent. The cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.other_recycler;
      RecyclerView otherRecycler = ViewBindings.findChildViewById(rootView, id);
      if (otherRecycler == null) {
        break missingId;
      }

      id = R.id.other_text;
      AppCompatTextView otherText = ViewBindings.findChildViewById(rootView, id);
      if (otherText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityOtherTerritoriesBinding((ConstraintLayout) rootView, bottomBlock,
          btnSettings, mainContent, otherRecycler, otherText, toolbar);
    }
    // Turns the numeric id left by the break into its readable "package:type/entry" name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
