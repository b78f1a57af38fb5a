/*
 * Holds typed references to the views of the dialog_number_picker layout: a ScrollView root
 * containing a NumberPicker, a RadioGroup and three RadioButtons. Callers either inflate the
 * layout through one of the inflate overloads, which both end in bind, or pass an already inflated
 * root to bind directly. bind looks up each required view by id in a fixed order and fails with a
 * NullPointerException naming the first id it cannot find, so a binding object exists only with
 * every field filled.
 */
package com.bririvo.diablo2attackspeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bririvo.diablo2attackspeed.R;

/**
 * A class used to hold references to views defined in dialog_number_picker.xml
 */
public final class DialogNumberPickerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RadioButton griefWeapon;

  @NonNull
  public final RadioButton handOfJusticeWeapon;

  @NonNull
  public final NumberPicker increasedAttackSpeedNumberPicker;

  @NonNull
  public final RadioButton otherWeapon;

  @NonNull
  public final RadioGroup weaponTypeRadioGroup;

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private DialogNumberPickerBinding(@NonNull ScrollView rootView,
      @NonNull RadioButton griefWeapon, @NonNull RadioButton handOfJusticeWeapon,
      @NonNull NumberPicker increasedAttackSpeedNumberPicker,
      @NonNull RadioButton otherWeapon, @NonNull RadioGroup weaponTypeRadioGroup) {
    this.rootView = rootView;
    this.griefWeapon = griefWeapon;
    this.handOfJusticeWeapon = handOfJusticeWeapon;
    this.increasedAttackSpeedNumberPicker = increasedAttackSpeedNumberPicker;
    this.otherWeapon = otherWeapon;
    this.weaponTypeRadioGroup = weaponTypeRadioGroup;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the layout root's LayoutParams are created for that container, but
    // the inflater never attaches here; attaching is done by addView below, and a true
    // attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.dialog_number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNumberPickerBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, when a lookup breaks out of the labeled block, it
    // still holds the id that was missing.
    int id;
    missingId: {
      id = R.id.griefWeapon;
      RadioButton griefWeapon = ViewBindings.findChildViewById(rootView, id);
      if (griefWeapon == null) {
        break missingId;
      }

      id = R.id.handOfJusticeWeapon;
      RadioButton handOfJusticeWeapon = ViewBindings.findChildViewById(rootView, id);
      if (handOfJusticeWeapon == null) {
        break missingId;
      }

      id = R.id.increasedAttackSpeedNumberPicker;
      NumberPicker increasedAttackSpeedNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (increasedAttackSpeedNumberPicker == null) {
        break missingId;
      }

      id = R.id.otherWeapon;
      RadioButton otherWeapon = ViewBindings.findChildViewById(rootView, id);
      if (otherWeapon == null) {
        break missingId;
      }

      id = R.id.weaponTypeRadioGroup;
      RadioGroup weaponTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (weaponTypeRadioGroup == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView; a root of another type throws
      // ClassCastException.
      return new DialogNumberPickerBinding((ScrollView) rootView, griefWeapon,
          handOfJusticeWeapon, increasedAttackSpeedNumberPicker, otherWeapon, weaponTypeRadioGroup);
    }
    // Reached only via break; getResourceName turns the int id into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
