package com.bririvo.diablo2attackspeed.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Stand-in for the ad banner: an empty view in the banner's place. No ad SDK is used and no ad is
 * loaded or shown.
 */
class BannerAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
