/*
 * Inflates the atinternet_consent_activity layout and binds it to typed fields: ten children found
 * by id, plus the ConstraintLayout root. The root is reachable both through getRoot() and through
 * contentContainer. inflate builds the tree and delegates to bind, which fills every field or
 * throws a NullPointerException naming the first missing id. Fields are final and set only in the
 * private constructor, so a binding never changes after it is built.
 */
package fr.telrobex.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;

import fr.telrobex.presentation.R;
import fr.telrobex.presentation.view.ToolbarView;

public final class AtinternetConsentActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatTextView consentHeader;

  @NonNull
  public final AppCompatTextView consentP1;

  @NonNull
  public final AppCompatTextView consentP2;

  @NonNull
  public final AppCompatTextView consentP3;

  @NonNull
  public final AppCompatTextView consentP4;

  @NonNull
  public final AppCompatTextView consentP5;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final SwitchMaterial optOutSwitch;

  @NonNull
  public final NestedScrollView settingsList;

  @NonNull
  public final ToolbarView toolbar;

  private AtinternetConsentActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatTextView consentHeader,
      @NonNull AppCompatTextView consentP1, @NonNull AppCompatTextView consentP2,
      @NonNull AppCompatTextView consentP3, @NonNull AppCompatTextView consentP4,
      @NonNull AppCompatTextView consentP5, @NonNull ConstraintLayout contentContainer,
      @NonNull SwitchMaterial optOutSwitch, @NonNull NestedScrollView settingsList,
      @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.consentHeader = consentHeader;
    this.consentP1 = consentP1;
    this.consentP2 = consentP2;
    this.consentP3 = consentP3;
    this.consentP4 = consentP4;
    this.consentP5 = consentP5;
    this.contentContainer = contentContainer;
    this.optOutSwitch = optOutSwitch;
    this.settingsList = settingsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtinternetConsentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is inflated unattached, and the root's layout parameters are not
    // matched to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtinternetConsentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's root instead of the parent. That root
    // is what bind expects, and attaching follows separately. If attachToParent is true, parent
    // must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.atinternet_consent_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtinternetConsentActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order: app_bar_layout, consent_header, consent_p1 through consent_p5,
    // optOutSwitch, settingsList, toolbar. Only the first missing view is reported. If consent_p2
    // and toolbar are both absent, the message names consent_p2 alone.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.consent_header;
      AppCompatTextView consentHeader = ViewBindings.findChildViewById(rootView, id);
      if (consentHeader == null) {
        break missingId;
      }

      id = R.id.consent_p1;
      AppCompatTextView consentP1 = ViewBindings.findChildViewById(rootView, id);
      if (consentP1 == null) {
        break missingId;
      }

      id = R.id.consent_p2;
      AppCompatTextView consentP2 = ViewBindings.findChildViewById(rootView, id);
      if (consentP2 == null) {
        break missingId;
      }

      id = R.id.consent_p3;
      AppCompatTextView consentP3 = ViewBindings.findChildViewById(rootView, id);
      if (consentP3 == null) {
        break missingId;
      }

      id = R.id.consent_p4;
      AppCompatTextView consentP4 = ViewBindings.findChildViewById(rootView, id);
      if (consentP4 == null) {
        break missingId;
      }

      id = R.id.consent_p5;
      AppCompatTextView consentP5 = ViewBindings.findChildViewById(rootView, id);
      if (consentP5 == null) {
        break missingId;
      }

      // This cast runs only after the seven lookups above succeed. A missing consent view is
      // therefore reported as a NullPointerException even if the root has the wrong type. A wrong
      // root type that gets this far fails with ClassCastException.
      ConstraintLayout contentContainer = (ConstraintLayout) rootView;

      id = R.id.optOutSwitch;
      SwitchMaterial optOutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (optOutSwitch == null) {
        break missingId;
      }

      id = R.id.settingsList;
      NestedScrollView settingsList = ViewBindings.findChildViewById(rootView, id);
      if (settingsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView and contentContainer refer to the same view, so getRoot() and contentContainer
      // are interchangeable.
      return new AtinternetConsentActivityBinding((ConstraintLayout) rootView, appBarLayout,
          consentHeader, consentP1, consentP2, consentP3, consentP4, consentP5, contentContainer,
          optOutSwitch, settingsList, toolbar);
    }
    // id still holds the value set just before the failed lookup, which is why each step assigns
    // id before calling findChildViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
