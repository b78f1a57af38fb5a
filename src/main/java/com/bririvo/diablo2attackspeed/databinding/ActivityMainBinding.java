/*
 * Binds the main screen's root and its two required children, a banner ad view and a content
 * frame, to typed fields. The inflate overloads parse the layout and hand the root to bind, which
 * looks up the ad view, then the content frame, and either returns a complete binding or throws
 * naming the first view it could not find.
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

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BannerAdView adView;

    @NonNull
    public final FrameLayout contentFrame;

    /**
     * Private so that a binding only exists once bind has confirmed both views are present.
     */
    private ActivityMainBinding(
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
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent; the root stays detached from any view group.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches; a true attachToParent with a null parent makes the addView
        // call throw a NullPointerException.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int viewId;
        // Leaving this block means a required view was not found; viewId holds its ID.
        missingId: {
            // Lookup order matters for errors: a missing ad view is reported before any check of
            // the content frame.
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
            // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
            return new ActivityMainBinding((ConstraintLayout) rootView, adView, contentFrame);
        }
        // The resource name, not the raw number, goes into the exception so the missing view can
        // be identified.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
