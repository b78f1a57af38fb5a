/*
 * Binds the IAS table screen's two required child views, a banner ad view and a content frame, to
 * typed fields. Inflating parses the layout and calls bind, which finds both views by ID, in
 * order, and wraps them with the root; a missing view makes bind throw instead of returning a
 * partial binding.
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
import com.bririvo.diablo2attackspeed.views.BannerAdView;

public final class ActivityIasTableBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BannerAdView adView;

    @NonNull
    public final FrameLayout contentFrame;

    /**
     * Private: bind is the only place instances are built, after both views were found.
     */
    private ActivityIasTableBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull BannerAdView adView,
            @NonNull FrameLayout contentFrame) {
        this.rootView = rootView;
        this.adView = adView;
        this.contentFrame = contentFrame;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIasTableBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, leaving the root free to be set as content
        // later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIasTableBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When attachToParent is true the parent must be non-null, since it is added to by hand
        // after inflating.
        View root = inflater.inflate(R.layout.activity_ias_table, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIasTableBinding bind(@NonNull View rootView) {
        int viewId;
        // Leaving this block means a required view was not found; viewId holds its ID.
        missingId: {
            // The ad view is checked first, so if both views are missing the exception names the
            // ad view.
            viewId = R.id.adView;
            BannerAdView adView = ViewBindings.findChildViewById(rootView, viewId);
            if(adView == null){
                break missingId;
            }
            viewId = R.id.content_frame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, viewId);
            if(contentFrame == null){
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityIasTableBinding((ConstraintLayout) rootView, adView, contentFrame);
        }
        // Resolves the missing ID to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
