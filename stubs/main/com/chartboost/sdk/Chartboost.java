// Stand-in for the Chartboost SDK: started with an app id and signature, it caches interstitials
// and rewarded videos at once. A shown ad stays on screen until Back closes it; a rewarded video
// is completed when shown, and its dismissal is reported when it is closed.
package com.chartboost.sdk;

import android.app.Activity;

public final class Chartboost {
    private static String appId;
    private static ChartboostDelegate delegate;
    private static String showing;
    private static boolean showingRewarded;
    public static String lifecycle = "none";

    public static void startWithAppId(Activity activity, String id, String signature) {
        if (id == null || signature == null) throw new IllegalArgumentException("Chartboost needs an app id and a signature");
        appId = id;
        showing = null;
        lifecycle = "created";
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void onStart(Activity activity) {
        lifecycle = "started";
    }

    public static void onResume(Activity activity) {
        lifecycle = "resumed";
    }

    public static void onPause(Activity activity) {
        lifecycle = "paused";
    }

    public static void onStop(Activity activity) {
        lifecycle = "stopped";
    }

    public static void onDestroy(Activity activity) {
        lifecycle = "destroyed";
    }

    public static boolean hasInterstitial(String location) {
        // The location is ignored here, so every location reads as cached while nothing is
        // showing; the SDK answers per location whether an ad is cached.
        return appId != null && showing == null;
    }

    public static boolean hasRewardedVideo(String location) {
        return appId != null && showing == null;
    }

    public static void showInterstitial(String location) {
        if (hasInterstitial(location)) showing = location;
    }

    public static void showRewardedVideo(String location) {
        if (!hasRewardedVideo(location)) return;
        showing = location;
        showingRewarded = true;
        if (delegate != null) delegate.didCompleteRewardedVideo(location, 1);
    }

    /** Closes the ad on screen and answers whether there was one. */
    public static boolean onBackPressed() {
        if (showing == null) return false;
        String location = showing;
        showing = null;
        if (showingRewarded && delegate != null) delegate.didDismissRewardedVideo(location);
        showingRewarded = false;
        return true;
    }
}
