/*
 * Binds the new attack speed calculation screen, giving typed access to a border view, the
 * calculation view, a content frame and a banner ad view. The inflate overloads parse the layout
 * and pass its root to bind, which searches for the four required children in a fixed order and
 * builds the binding only when all are found. A missing view stops the search and causes a
 * NullPointerException naming that view, so callers never hold a partially filled binding.
 */
package com.bririvo.diablo2attackspeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bririvo.diablo2attackspeed.R;
import com.bririvo.diablo2attackspeed.views.AttackSpeedCalculationView;
import com.bririvo.diablo2attackspeed.views.BannerAdView;

/**
 * Each public field is final and set once by the private constructor, so the views cannot be
 * swapped after binding.
 */
public final class ActivityNewAttackSpeedCalculationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View attackSpeedCalculationBorder;

    @NonNull
    public final AttackSpeedCalculationView attackSpeedCalculationView;

    @NonNull
    public final FrameLayout contentFrameNewAttackSpeedCalculation;

    @NonNull
    public final BannerAdView newAttackSpeedCalculationAdView;

    /**
     * Reached only from bind, after all four lookups succeeded.
     */
    private ActivityNewAttackSpeedCalculationBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View attackSpeedCalculationBorder,
            @NonNull AttackSpeedCalculationView attackSpeedCalculationView,
            @NonNull FrameLayout contentFrameNewAttackSpeedCalculation,
            @NonNull BannerAdView newAttackSpeedCalculationAdView) {
        this.rootView = rootView;
        this.attackSpeedCalculationBorder = attackSpeedCalculationBorder;
        this.attackSpeedCalculationView = attackSpeedCalculationView;
        this.contentFrameNewAttackSpeedCalculation = contentFrameNewAttackSpeedCalculation;
        this.newAttackSpeedCalculationAdView = newAttackSpeedCalculationAdView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewAttackSpeedCalculationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, for callers that set the root as content
        // themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewAttackSpeedCalculationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is applied by hand after inflating, so a true value with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.activity_new_attack_speed_calculation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewAttackSpeedCalculationBinding bind(@NonNull View rootView) {
        int viewId;
        // Leaving this block means a required view was not found; viewId holds its ID.
        missingId: {
            // The border is checked first, then the calculation view, the content frame and the ad
            // view; the first missing one in this order is the one reported.
            viewId = R.id.attackSpeedCalculationBorder;
            View attackSpeedCalculationBorder = ViewBindings.findChildViewById(rootView, viewId);
            if(attackSpeedCalculationBorder == null){
                break missingId;
            }
            viewId = R.id.attackSpeedCalculationView;
            // findChildViewById is generic, so the declared variable type fixes what is expected;
            // a view of another class under this ID would throw ClassCastException here.
            AttackSpeedCalculationView attackSpeedCalculationView =
                    ViewBindings.findChildViewById(rootView, viewId);
            if(attackSpeedCalculationView == null){
                break missingId;
            }
            viewId = R.id.content_frame_new_attack_speed_calculation;
            FrameLayout contentFrameNewAttackSpeedCalculation =
                    ViewBindings.findChildViewById(rootView, viewId);
            if(contentFrameNewAttackSpeedCalculation == null){
                break missingId;
            }
            viewId = R.id.newAttackSpeedCalculationAdView;
            BannerAdView newAttackSpeedCalculationAdView = ViewBindings.findChildViewById(rootView, viewId);
            if(newAttackSpeedCalculationAdView == null){
                break missingId;
            }
            // The root is cast to ConstraintLayout, so the layout's root element must be of that
            // type.
            return new ActivityNewAttackSpeedCalculationBinding(
                    (ConstraintLayout) rootView,
                    attackSpeedCalculationBorder,
                    attackSpeedCalculationView,
                    contentFrameNewAttackSpeedCalculation,
                    newAttackSpeedCalculationAdView
            );
        }
        // Converts the failing ID to its resource name so the thrown message identifies which
        // required view is absent.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
