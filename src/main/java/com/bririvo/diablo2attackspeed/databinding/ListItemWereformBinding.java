/*
 * Binds the wereform list item: a ConstraintLayout root with a RadioGroup and three RadioButtons.
 * inflate produces the view tree and passes its root to bind. bind fetches the four children by id
 * in the order group, unchanged, werebear, werewolf, and stops at the first one absent. The
 * binding only exposes the views; it sets no listeners or checked state.
 */
package com.bririvo.diablo2attackspeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bririvo.diablo2attackspeed.R;

public final class ListItemWereformBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton unchanged;

  @NonNull
  public final RadioButton werebear;

  @NonNull
  public final RadioButton werewolf;

  private ListItemWereformBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton unchanged, @NonNull RadioButton werebear,
      @NonNull RadioButton werewolf) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.unchanged = unchanged;
    this.werebear = werebear;
    this.werewolf = werewolf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWereformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWereformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below, never by the inflater; setting it true with
    // a null parent fails there.
    View root = inflater.inflate(R.layout.list_item_wereform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWereformBinding bind(@NonNull View rootView) {
    int id;
    // For example, if radioGroup and unchanged are found but werebear is absent, id is
    // R.id.werebear at the break, so the exception names werebear and werewolf is never searched.
    missingId: {
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.unchanged;
      RadioButton unchanged = ViewBindings.findChildViewById(rootView, id);
      if (unchanged == null) {
        break missingId;
      }

      id = R.id.werebear;
      RadioButton werebear = ViewBindings.findChildViewById(rootView, id);
      if (werebear == null) {
        break missingId;
      }

      id = R.id.werewolf;
      RadioButton werewolf = ViewBindings.findChildViewById(rootView, id);
      if (werewolf == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ListItemWereformBinding((ConstraintLayout) rootView, radioGroup, unchanged,
          werebear, werewolf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
