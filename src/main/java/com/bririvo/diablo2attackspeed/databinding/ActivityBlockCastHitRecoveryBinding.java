/*
 * Binds the views of the block, cast and hit recovery breakpoints screen so callers reach them
 * through typed fields instead of repeated lookups. Either inflate overload parses the layout and
 * passes the resulting root to bind, which looks up seven required child views in a fixed order
 * and builds the binding from them. Every field is final and non-null once construction succeeds;
 * if any view is absent, bind throws and no binding is returned.
 */
package com.bririvo.diablo2attackspeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bririvo.diablo2attackspeed.R;
import com.bririvo.diablo2attackspeed.views.BannerAdView;

/**
 * Instances come only from bind, either directly or through the inflate overloads, since the
 * constructor is private.
 */
public final class ActivityBlockCastHitRecoveryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView breakpointTypeLabel;

    @NonNull
    public final BannerAdView breakpointsAdView;

    @NonNull
    public final HorizontalScrollView breakpointsHorizontalScrollView;

    @NonNull
    public final TableLayout breakpointsTable;

    @NonNull
    public final FrameLayout closeTableButton;

    @NonNull
    public final AppCompatTextView frames;

    @NonNull
    public final TableLayout tableLabels;

    /**
     * Receives views that bind has already found and checked, so no null checks happen here.
     */
    private ActivityBlockCastHitRecoveryBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView breakpointTypeLabel,
            @NonNull BannerAdView breakpointsAdView,
            @NonNull HorizontalScrollView breakpointsHorizontalScrollView,
            @NonNull TableLayout breakpointsTable,
            @NonNull FrameLayout closeTableButton,
            @NonNull AppCompatTextView frames,
            @NonNull TableLayout tableLabels
    ) {
        this.rootView = rootView;
        this.breakpointTypeLabel = breakpointTypeLabel;
        this.breakpointsAdView = breakpointsAdView;
        this.breakpointsHorizontalScrollView = breakpointsHorizontalScrollView;
        this.breakpointsTable = breakpointsTable;
        this.closeTableButton = closeTableButton;
        this.frames = frames;
        this.tableLabels = tableLabels;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBlockCastHitRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so layout parameters that depend on a parent are not applied
        // to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBlockCastHitRecoveryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated unattached and added afterwards by hand; when
        // attachToParent is true the parent must not be null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_block_cast_hit_recovery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBlockCastHitRecoveryBinding bind(@NonNull View rootView) {
        int viewId;
        // Leaving this block means a required view was not found; viewId holds its ID.
        missingId: {
            // Views are looked up in this order, so when several are missing only the first one
            // checked is named in the exception.
            viewId = R.id.breakpointTypeLabel;
            AppCompatTextView breakpointTypeLabel = ViewBindings.findChildViewById(rootView, viewId);
            if (breakpointTypeLabel == null) {
                break missingId;
            }
            viewId = R.id.breakpointsAdView;
            BannerAdView breakpointsAdView = ViewBindings.findChildViewById(rootView, viewId);
            if (breakpointsAdView == null) {
                break missingId;
            }
            viewId = R.id.breakpointsHorizontalScrollView;
            HorizontalScrollView breakpointsHorizontalScrollView =
                    ViewBindings.findChildViewById(rootView, viewId);
            if (breakpointsHorizontalScrollView == null) {
                break missingId;
            }
            viewId = R.id.breakpointsTable;
            TableLayout breakpointsTable = ViewBindings.findChildViewById(rootView, viewId);
            if (breakpointsTable == null) {
                break missingId;
            }
            viewId = R.id.closeTableButton;
            FrameLayout closeTableButton = ViewBindings.findChildViewById(rootView, viewId);
            if (closeTableButton == null) {
                break missingId;
            }
            viewId = R.id.frames;
            AppCompatTextView frames = ViewBindings.findChildViewById(rootView, viewId);
            if (frames == null) {
                break missingId;
            }
            viewId = R.id.tableLabels;
            TableLayout tableLabels = ViewBindings.findChildViewById(rootView, viewId);
            if (tableLabels == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type makes this cast throw
            // ClassCastException.
            return new ActivityBlockCastHitRecoveryBinding(
                    (ConstraintLayout) rootView,
                    breakpointTypeLabel,
                    breakpointsAdView,
                    breakpointsHorizontalScrollView,
                    breakpointsTable,
                    closeTableButton,
                    frames,
                    tableLabels
            );
        }
        // Turns the failing numeric ID into its resource name so the exception message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
