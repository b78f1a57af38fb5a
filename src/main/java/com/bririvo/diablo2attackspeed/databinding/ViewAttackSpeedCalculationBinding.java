/*
 * Ties the views of the attack speed calculation layout to typed, non-null fields, so callers can
 * reach them without repeated id lookups. A caller either calls inflate, which inflates the layout
 * into a given parent and then binds that parent, or calls bind on a view that is already
 * inflated. bind looks up every required child id in a fixed order and, once all are found, passes
 * them to the private constructor. The first id that cannot be found ends the lookup with a
 * NullPointerException naming that id. The resulting object holds only final references, so it
 * never changes after construction.
 */
package com.bririvo.diablo2attackspeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bririvo.diablo2attackspeed.R;
import com.bririvo.diablo2attackspeed.views.IncreasedAttackSpeedPickerView;

/**
 * Instances are created only through bind, because the constructor is private and inflate also
 * ends in bind.
 */
public final class ViewAttackSpeedCalculationBinding implements ViewBinding {
  /**
   * The view that all lookups in bind searched under; after inflate this is the parent passed in,
   * not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView attacksPerSecond;

  @NonNull
  public final AppCompatTextView burstOfSpeed;

  @NonNull
  public final AppCompatTextView characterClass;

  @NonNull
  public final AppCompatTextView characterName;

  @NonNull
  public final AppCompatTextView decrepifyTextView;

  @NonNull
  public final FrameLayout delete;

  /**
   * Typed as plain View, so bind accepts any view class for this id, while every other field
   * requires the named widget or layout class.
   */
  @NonNull
  public final View detailMargin;

  @NonNull
  public final AppCompatTextView fanaticism;

  @NonNull
  public final AppCompatTextView framesPerAttack;

  @NonNull
  public final AppCompatTextView framesPerAttackForMultiAttack;

  @NonNull
  public final AppCompatTextView frenzy;

  @NonNull
  public final AppCompatTextView holyFreezeLevel;

  @NonNull
  public final AppCompatTextView maxSpeedAcquired;

  /**
   * This custom picker view and the other two fields of the same type are found by id like the
   * platform widgets, so the layout must put that class, or a subclass, under each of these ids.
   */
  @NonNull
  public final IncreasedAttackSpeedPickerView offWeaponIas;

  @NonNull
  public final AppCompatTextView offWeaponLabel;

  @NonNull
  public final FrameLayout save;

  @NonNull
  public final AppCompatTextView skill;

  @NonNull
  public final FrameLayout tableButton;

  @NonNull
  public final IncreasedAttackSpeedPickerView weapon1Ias;

  @NonNull
  public final AppCompatTextView weapon1PrimaryView;

  @NonNull
  public final AppCompatTextView weapon1View;

  @NonNull
  public final LinearLayout weapon1ViewLayout;

  @NonNull
  public final IncreasedAttackSpeedPickerView weapon2Ias;

  @NonNull
  public final AppCompatTextView weapon2SecondaryView;

  @NonNull
  public final AppCompatTextView weapon2View;

  @NonNull
  public final LinearLayout weapon2ViewLayout;

  @NonNull
  public final AppCompatTextView wereform;

  /**
   * Takes every view by position, and many neighbouring parameters share the type
   * AppCompatTextView, so a swapped argument in bind would still compile and bind the wrong view
   * to a field.
   */
  private ViewAttackSpeedCalculationBinding(@NonNull View rootView,
      @NonNull AppCompatTextView attacksPerSecond, @NonNull AppCompatTextView burstOfSpeed,
      @NonNull AppCompatTextView characterClass, @NonNull AppCompatTextView characterName,
      @NonNull AppCompatTextView decrepifyTextView, @NonNull FrameLayout delete,
      @NonNull View detailMargin, @NonNull AppCompatTextView fanaticism,
      @NonNull AppCompatTextView framesPerAttack,
      @NonNull AppCompatTextView framesPerAttackForMultiAttack, @NonNull AppCompatTextView frenzy,
      @NonNull AppCompatTextView holyFreezeLevel, @NonNull AppCompatTextView maxSpeedAcquired,
      @NonNull IncreasedAttackSpeedPickerView offWeaponIas,
      @NonNull AppCompatTextView offWeaponLabel, @NonNull FrameLayout save,
      @NonNull AppCompatTextView skill, @NonNull FrameLayout tableButton,
      @NonNull IncreasedAttackSpeedPickerView weapon1Ias,
      @NonNull AppCompatTextView weapon1PrimaryView, @NonNull AppCompatTextView weapon1View,
      @NonNull LinearLayout weapon1ViewLayout,
      @NonNull IncreasedAttackSpeedPickerView weapon2Ias,
      @NonNull AppCompatTextView weapon2SecondaryView, @NonNull AppCompatTextView weapon2View,
      @NonNull LinearLayout weapon2ViewLayout, @NonNull AppCompatTextView wereform) {
    // Each argument is stored as it is, with no null checks here, because bind has already
    // rejected any missing view.
    this.rootView = rootView;
    this.attacksPerSecond = attacksPerSecond;
    this.burstOfSpeed = burstOfSpeed;
    this.characterClass = characterClass;
    this.characterName = characterName;
    this.decrepifyTextView = decrepifyTextView;
    this.delete = delete;
    this.detailMargin = detailMargin;
    this.fanaticism = fanaticism;
    this.framesPerAttack = framesPerAttack;
    this.framesPerAttackForMultiAttack = framesPerAttackForMultiAttack;
    this.frenzy = frenzy;
    this.holyFreezeLevel = holyFreezeLevel;
    this.maxSpeedAcquired = maxSpeedAcquired;
    this.offWeaponIas = offWeaponIas;
    this.offWeaponLabel = offWeaponLabel;
    this.save = save;
    this.skill = skill;
    this.tableButton = tableButton;
    this.weapon1Ias = weapon1Ias;
    this.weapon1PrimaryView = weapon1PrimaryView;
    this.weapon1View = weapon1View;
    this.weapon1ViewLayout = weapon1ViewLayout;
    this.weapon2Ias = weapon2Ias;
    this.weapon2SecondaryView = weapon2SecondaryView;
    this.weapon2View = weapon2View;
    this.weapon2ViewLayout = weapon2ViewLayout;
    this.wereform = wereform;
  }

  /**
   * Returns the stored rootView, which after inflate is the caller's parent group rather than a
   * fresh view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout straight into parent and then binds parent, so the new views are attached
   * at once and the binding's root is the parent itself.
   */
  @NonNull
  public static ViewAttackSpeedCalculationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException naming the parameter, despite the
    // non-null annotation, because the views need a container to be inflated into and found under.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which lets bind find them as
    // parent's descendants in the next step.
    inflater.inflate(R.layout.view_attack_speed_calculation, parent);
    return bind(parent);
  }

  /**
   * Succeeds only if all 27 required ids are found under rootView, since none of the views is
   * optional, so a layout lacking any one of them cannot be bound. The lookups run in alphabetical
   * order of field name, and that order decides which id is reported when several are missing.
   */
  @NonNull
  public static ViewAttackSpeedCalculationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      // id is reassigned before every lookup so that after a break it still holds the failed id;
      // for example, if attacksPerSecond is found but burstOfSpeed is not, the error names
      // burstOfSpeed.
      id = R.id.attacksPerSecond;
      // The result is cast to the declared variable type, so a view of an unrelated class under
      // this id throws ClassCastException here instead of reaching the error path below.
      AppCompatTextView attacksPerSecond = ViewBindings.findChildViewById(rootView, id);
      if (attacksPerSecond == null) {
        break missingId;
      }

      id = R.id.burstOfSpeed;
      AppCompatTextView burstOfSpeed = ViewBindings.findChildViewById(rootView, id);
      if (burstOfSpeed == null) {
        break missingId;
      }

      id = R.id.characterClass;
      AppCompatTextView characterClass = ViewBindings.findChildViewById(rootView, id);
      if (characterClass == null) {
        break missingId;
      }

      id = R.id.characterName;
      AppCompatTextView characterName = ViewBindings.findChildViewById(rootView, id);
      if (characterName == null) {
        break missingId;
      }

      id = R.id.decrepifyTextView;
      AppCompatTextView decrepifyTextView = ViewBindings.findChildViewById(rootView, id);
      if (decrepifyTextView == null) {
        break missingId;
      }

      id = R.id.delete;
      FrameLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.detailMargin;
      View detailMargin = ViewBindings.findChildViewById(rootView, id);
      if (detailMargin == null) {
        break missingId;
      }

      id = R.id.fanaticism;
      AppCompatTextView fanaticism = ViewBindings.findChildViewById(rootView, id);
      if (fanaticism == null) {
        break missingId;
      }

      id = R.id.framesPerAttack;
      AppCompatTextView framesPerAttack = ViewBindings.findChildViewById(rootView, id);
      if (framesPerAttack == null) {
        break missingId;
      }

      id = R.id.framesPerAttackForMultiAttack;
      AppCompatTextView framesPerAttackForMultiAttack = ViewBindings.findChildViewById(rootView, id);
      if (framesPerAttackForMultiAttack == null) {
        break missingId;
      }

      id = R.id.frenzy;
      AppCompatTextView frenzy = ViewBindings.findChildViewById(rootView, id);
      if (frenzy == null) {
        break missingId;
      }

      id = R.id.holyFreezeLevel;
      AppCompatTextView holyFreezeLevel = ViewBindings.findChildViewById(rootView, id);
      if (holyFreezeLevel == null) {
        break missingId;
      }

      id = R.id.maxSpeedAcquired;
      AppCompatTextView maxSpeedAcquired = ViewBindings.findChildViewById(rootView, id);
      if (maxSpeedAcquired == null) {
        break missingId;
      }

      id = R.id.offWeaponIas;
      IncreasedAttackSpeedPickerView offWeaponIas = ViewBindings.findChildViewById(rootView, id);
      if (offWeaponIas == null) {
        break missingId;
      }

      id = R.id.offWeaponLabel;
      AppCompatTextView offWeaponLabel = ViewBindings.findChildViewById(rootView, id);
      if (offWeaponLabel == null) {
        break missingId;
      }

      id = R.id.save;
      FrameLayout save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.skill;
      AppCompatTextView skill = ViewBindings.findChildViewById(rootView, id);
      if (skill == null) {
        break missingId;
      }

      id = R.id.tableButton;
      FrameLayout tableButton = ViewBindings.findChildViewById(rootView, id);
      if (tableButton == null) {
        break missingId;
      }

      id = R.id.weapon1Ias;
      IncreasedAttackSpeedPickerView weapon1Ias = ViewBindings.findChildViewById(rootView, id);
      if (weapon1Ias == null) {
        break missingId;
      }

      id = R.id.weapon1PrimaryView;
      AppCompatTextView weapon1PrimaryView = ViewBindings.findChildViewById(rootView, id);
      if (weapon1PrimaryView == null) {
        break missingId;
      }

      id = R.id.weapon1View;
      AppCompatTextView weapon1View = ViewBindings.findChildViewById(rootView, id);
      if (weapon1View == null) {
        break missingId;
      }

      id = R.id.weapon1ViewLayout;
      LinearLayout weapon1ViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (weapon1ViewLayout == null) {
        break missingId;
      }

      id = R.id.weapon2Ias;
      IncreasedAttackSpeedPickerView weapon2Ias = ViewBindings.findChildViewById(rootView, id);
      if (weapon2Ias == null) {
        break missingId;
      }

      id = R.id.weapon2SecondaryView;
      AppCompatTextView weapon2SecondaryView = ViewBindings.findChildViewById(rootView, id);
      if (weapon2SecondaryView == null) {
        break missingId;
      }

      id = R.id.weapon2View;
      AppCompatTextView weapon2View = ViewBindings.findChildViewById(rootView, id);
      if (weapon2View == null) {
        break missingId;
      }

      id = R.id.weapon2ViewLayout;
      LinearLayout weapon2ViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (weapon2ViewLayout == null) {
        break missingId;
      }

      id = R.id.wereform;
      AppCompatTextView wereform = ViewBindings.findChildViewById(rootView, id);
      if (wereform == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned non-null, and the argument order must match the
      // constructor's parameter order exactly.
      return new ViewAttackSpeedCalculationBinding(rootView, attacksPerSecond, burstOfSpeed,
          characterClass, characterName, decrepifyTextView, delete, detailMargin, fanaticism,
          framesPerAttack, framesPerAttackForMultiAttack, frenzy, holyFreezeLevel, maxSpeedAcquired,
          offWeaponIas, offWeaponLabel, save, skill, tableButton, weapon1Ias, weapon1PrimaryView,
          weapon1View, weapon1ViewLayout, weapon2Ias, weapon2SecondaryView, weapon2View,
          weapon2ViewLayout, wereform);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full resource name,
    // in the form package:type/entry, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
