/*
 * Holds typed references to the fragment_ias_table layout: a FrameLayout root with fourteen
 * required descendants, namely a TableLayout, nine AppCompatTextView fields, a VerticalTextView, a
 * FrameLayout and two plain View fields. Either inflate overload builds the tree and returns
 * bind's result, and bind can also wrap a root inflated elsewhere. bind looks the views up by id
 * in the order the fields are declared, leaves a labeled block at the first one missing and throws
 * a NullPointerException carrying that view's resource name. A returned binding therefore has
 * every field set, and since the fields are final it keeps pointing at the same views for its
 * lifetime.
 */
package com.bririvo.diablo2attackspeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bririvo.diablo2attackspeed.R;
import com.bririvo.diablo2attackspeed.views.VerticalTextView;

/**
 * A class used to hold references to views defined in fragment_ias_table.xml
 */
public final class FragmentIasTableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so just View members are reachable, and any view class carrying this id
   * satisfies the lookup.
   */
  @NonNull
  public final View border;

  /**
   * Typed as a FrameLayout, so a view of another class under this id fails when the lookup result
   * is assigned in bind.
   */
  @NonNull
  public final FrameLayout closeTableButton;

  @NonNull
  public final AppCompatTextView effectiveIas;

  @NonNull
  public final TableLayout iasTableLayout;

  @NonNull
  public final View tableBorder;

  @NonNull
  public final AppCompatTextView tableCharacterClass;

  @NonNull
  public final AppCompatTextView tableCharacterName;

  @NonNull
  public final AppCompatTextView tableDetail;

  @NonNull
  public final AppCompatTextView tableSkill;

  @NonNull
  public final AppCompatTextView tableWeapon;

  /**
   * A separate id from tableWeapon; both must be present in the layout or bind throws.
   */
  @NonNull
  public final AppCompatTextView tableWeapon2;

  @NonNull
  public final AppCompatTextView tableWereform;

  @NonNull
  public final AppCompatTextView totalIasTableLabel;

  /**
   * Typed as VerticalTextView, so the view under this id must be of that class for the assignment
   * in bind to succeed.
   */
  @NonNull
  public final VerticalTextView weaponIasTableLabel;

  /**
   * Argument order must match the call in bind; nine parameters share AppCompatTextView, so a swap
   * would compile and silently bind the wrong views.
   */
  private FragmentIasTableBinding(@NonNull FrameLayout rootView, @NonNull View border,
      @NonNull FrameLayout closeTableButton, @NonNull AppCompatTextView effectiveIas,
      @NonNull TableLayout iasTableLayout, @NonNull View tableBorder,
      @NonNull AppCompatTextView tableCharacterClass,
      @NonNull AppCompatTextView tableCharacterName, @NonNull AppCompatTextView tableDetail,
      @NonNull AppCompatTextView tableSkill, @NonNull AppCompatTextView tableWeapon,
      @NonNull AppCompatTextView tableWeapon2, @NonNull AppCompatTextView tableWereform,
      @NonNull AppCompatTextView totalIasTableLabel,
      @NonNull VerticalTextView weaponIasTableLabel) {
    this.rootView = rootView;
    this.border = border;
    this.closeTableButton = closeTableButton;
    this.effectiveIas = effectiveIas;
    this.iasTableLayout = iasTableLayout;
    this.tableBorder = tableBorder;
    this.tableCharacterClass = tableCharacterClass;
    this.tableCharacterName = tableCharacterName;
    this.tableDetail = tableDetail;
    this.tableSkill = tableSkill;
    this.tableWeapon = tableWeapon;
    this.tableWeapon2 = tableWeapon2;
    this.tableWereform = tableWereform;
    this.totalIasTableLabel = totalIasTableLabel;
    this.weaponIasTableLabel = weaponIasTableLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIasTableBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the inflated root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIasTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so only on request, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ias_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIasTableBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress, so the message after the block names the exact missing view.
    int id;
    missingId: {
      // For example, if tableSkill is the first id absent, the eight earlier lookups succeed, id
      // is left at R.id.tableSkill, and the five later lookups are skipped.
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.closeTableButton;
      FrameLayout closeTableButton = ViewBindings.findChildViewById(rootView, id);
      if (closeTableButton == null) {
        break missingId;
      }

      id = R.id.effectiveIas;
      AppCompatTextView effectiveIas = ViewBindings.findChildViewById(rootView, id);
      if (effectiveIas == null) {
        break missingId;
      }

      id = R.id.iasTableLayout;
      TableLayout iasTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (iasTableLayout == null) {
        break missingId;
      }

      id = R.id.tableBorder;
      View tableBorder = ViewBindings.findChildViewById(rootView, id);
      if (tableBorder == null) {
        break missingId;
      }

      id = R.id.tableCharacterClass;
      AppCompatTextView tableCharacterClass = ViewBindings.findChildViewById(rootView, id);
      if (tableCharacterClass == null) {
        break missingId;
      }

      id = R.id.tableCharacterName;
      AppCompatTextView tableCharacterName = ViewBindings.findChildViewById(rootView, id);
      if (tableCharacterName == null) {
        break missingId;
      }

      id = R.id.tableDetail;
      AppCompatTextView tableDetail = ViewBindings.findChildViewById(rootView, id);
      if (tableDetail == null) {
        break missingId;
      }

      id = R.id.tableSkill;
      AppCompatTextView tableSkill = ViewBindings.findChildViewById(rootView, id);
      if (tableSkill == null) {
        break missingId;
      }

      id = R.id.tableWeapon;
      AppCompatTextView tableWeapon = ViewBindings.findChildViewById(rootView, id);
      if (tableWeapon == null) {
        break missingId;
      }

      id = R.id.tableWeapon2;
      AppCompatTextView tableWeapon2 = ViewBindings.findChildViewById(rootView, id);
      if (tableWeapon2 == null) {
        break missingId;
      }

      id = R.id.tableWereform;
      AppCompatTextView tableWereform = ViewBindings.findChildViewById(rootView, id);
      if (tableWereform == null) {
        break missingId;
      }

      id = R.id.totalIasTableLabel;
      AppCompatTextView totalIasTableLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalIasTableLabel == null) {
        break missingId;
      }

      id = R.id.weaponIasTableLabel;
      VerticalTextView weaponIasTableLabel = ViewBindings.findChildViewById(rootView, id);
      if (weaponIasTableLabel == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout for this cast to succeed.
      return new FragmentIasTableBinding((FrameLayout) rootView, border, closeTableButton,
          effectiveIas, iasTableLayout, tableBorder, tableCharacterClass, tableCharacterName,
          tableDetail, tableSkill, tableWeapon, tableWeapon2, tableWereform, totalIasTableLabel,
          weaponIasTableLabel);
    }
    // Reached only by a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
