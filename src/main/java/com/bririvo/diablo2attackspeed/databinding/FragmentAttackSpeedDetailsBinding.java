/*
 * Holds typed references to the fragment_attack_speed_details layout: a ScrollView root with
 * thirteen required descendants, namely five AppCompatTextView labels each paired by name with a
 * LevelPickerView, plus an AppCompatEditText, an AppCompatCheckBox and a LinearLayout. The inflate
 * overloads create the view tree and hand its root to bind, and bind can also wrap a root inflated
 * elsewhere. bind resolves the views one at a time in the same order as the fields are declared
 * and stops at the first id it cannot find, reporting it by resource name in a
 * NullPointerException. Fields are final and set once in the private constructor, so a binding
 * never changes which views it refers to.
 */
package com.bririvo.diablo2attackspeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bririvo.diablo2attackspeed.R;
import com.bririvo.diablo2attackspeed.views.LevelPickerView;

/**
 * A class used to hold references to views defined in fragment_attack_speed_details.xml
 */
public final class FragmentAttackSpeedDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView burstOfSpeedLabel;

  @NonNull
  public final LevelPickerView burstOfSpeedLevelPicker;

  @NonNull
  public final AppCompatEditText characterNameEditText;

  @NonNull
  public final AppCompatCheckBox decrepifyCheckbox;

  @NonNull
  public final AppCompatTextView fanaticismLabel;

  @NonNull
  public final LevelPickerView fanaticismLevelPicker;

  @NonNull
  public final AppCompatTextView frenzyLabel;

  @NonNull
  public final LevelPickerView frenzyLevelPicker;

  @NonNull
  public final AppCompatTextView holyFreezeLabel;

  @NonNull
  public final LevelPickerView holyFreezeLevelPicker;

  /**
   * Declared as a LinearLayout rather than a button type, so only LinearLayout and View members
   * are available on it.
   */
  @NonNull
  public final LinearLayout saveButton;

  @NonNull
  public final AppCompatTextView werewolfLabel;

  @NonNull
  public final LevelPickerView werewolfLevelPicker;

  /**
   * Private: instances are created only by bind, which passes each view after checking it is
   * non-null; argument order must match the call in bind, since several parameters share a type
   * and a swap would still compile.
   */
  private FragmentAttackSpeedDetailsBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView burstOfSpeedLabel,
      @NonNull LevelPickerView burstOfSpeedLevelPicker,
      @NonNull AppCompatEditText characterNameEditText,
      @NonNull AppCompatCheckBox decrepifyCheckbox, @NonNull AppCompatTextView fanaticismLabel,
      @NonNull LevelPickerView fanaticismLevelPicker, @NonNull AppCompatTextView frenzyLabel,
      @NonNull LevelPickerView frenzyLevelPicker, @NonNull AppCompatTextView holyFreezeLabel,
      @NonNull LevelPickerView holyFreezeLevelPicker, @NonNull LinearLayout saveButton,
      @NonNull AppCompatTextView werewolfLabel, @NonNull LevelPickerView werewolfLevelPicker) {
    this.rootView = rootView;
    this.burstOfSpeedLabel = burstOfSpeedLabel;
    this.burstOfSpeedLevelPicker = burstOfSpeedLevelPicker;
    this.characterNameEditText = characterNameEditText;
    this.decrepifyCheckbox = decrepifyCheckbox;
    this.fanaticismLabel = fanaticismLabel;
    this.fanaticismLevelPicker = fanaticismLevelPicker;
    this.frenzyLabel = frenzyLabel;
    this.frenzyLevelPicker = frenzyLevelPicker;
    this.holyFreezeLabel = holyFreezeLabel;
    this.holyFreezeLevelPicker = holyFreezeLevelPicker;
    this.saveButton = saveButton;
    this.werewolfLabel = werewolfLabel;
    this.werewolfLevelPicker = werewolfLevelPicker;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttackSpeedDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container supplies layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttackSpeedDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; attaching is done by addView only when requested, which
    // requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_attack_speed_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Running bind on the freshly inflated tree means a layout lacking any required id fails at
    // inflation time rather than later when a field is used.
    return bind(root);
  }

  @NonNull
  public static FragmentAttackSpeedDetailsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it names the missing view.
    int id;
    missingId: {
      // Lookups run in field order; for example, if both frenzyLabel and saveButton were absent,
      // the exception would name frenzyLabel, because the block is left at the first null and
      // saveButton is never searched for.
      id = R.id.burstOfSpeedLabel;
      AppCompatTextView burstOfSpeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (burstOfSpeedLabel == null) {
        break missingId;
      }

      id = R.id.burstOfSpeedLevelPicker;
      LevelPickerView burstOfSpeedLevelPicker = ViewBindings.findChildViewById(rootView, id);
      if (burstOfSpeedLevelPicker == null) {
        break missingId;
      }

      id = R.id.characterNameEditText;
      AppCompatEditText characterNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (characterNameEditText == null) {
        break missingId;
      }

      id = R.id.decrepifyCheckbox;
      AppCompatCheckBox decrepifyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (decrepifyCheckbox == null) {
        break missingId;
      }

      id = R.id.fanaticismLabel;
      AppCompatTextView fanaticismLabel = ViewBindings.findChildViewById(rootView, id);
      if (fanaticismLabel == null) {
        break missingId;
      }

      id = R.id.fanaticismLevelPicker;
      LevelPickerView fanaticismLevelPicker = ViewBindings.findChildViewById(rootView, id);
      if (fanaticismLevelPicker == null) {
        break missingId;
      }

      id = R.id.frenzyLabel;
      AppCompatTextView frenzyLabel = ViewBindings.findChildViewById(rootView, id);
      if (frenzyLabel == null) {
        break missingId;
      }

      id = R.id.frenzyLevelPicker;
      LevelPickerView frenzyLevelPicker = ViewBindings.findChildViewById(rootView, id);
      if (frenzyLevelPicker == null) {
        break missingId;
      }

      id = R.id.holyFreezeLabel;
      AppCompatTextView holyFreezeLabel = ViewBindings.findChildViewById(rootView, id);
      if (holyFreezeLabel == null) {
        break missingId;
      }

      id = R.id.holyFreezeLevelPicker;
      LevelPickerView holyFreezeLevelPicker = ViewBindings.findChildViewById(rootView, id);
      if (holyFreezeLevelPicker == null) {
        break missingId;
      }

      id = R.id.saveButton;
      LinearLayout saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.werewolfLabel;
      AppCompatTextView werewolfLabel = ViewBindings.findChildViewById(rootView, id);
      if (werewolfLabel == null) {
        break missingId;
      }

      id = R.id.werewolfLevelPicker;
      LevelPickerView werewolfLevelPicker = ViewBindings.findChildViewById(rootView, id);
      if (werewolfLevelPicker == null) {
        break missingId;
      }

      // Casting requires the layout root to be a ScrollView; otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      return new FragmentAttackSpeedDetailsBinding((ScrollView) rootView, burstOfSpeedLabel,
          burstOfSpeedLevelPicker, characterNameEditText, decrepifyCheckbox, fanaticismLabel,
          fanaticismLevelPicker, frenzyLabel, frenzyLevelPicker, holyFreezeLabel,
          holyFreezeLevelPicker, saveButton, werewolfLabel, werewolfLevelPicker);
    }
    // getResourceName converts the numeric id into its package-qualified resource name, which is
    // appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
