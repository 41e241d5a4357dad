/*
 * Robolectric tests of AndroidLauncher. Each test writes a cached ads config into the app's files
 * directory before building the activity, so the game starts from that config. The tests then
 * check the layout, provider order, banner visibility, rewarded and interstitial ads, lifecycle
 * forwarding, back handling and Play services availability.
 */
package com.synefen.bounce.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.utils.Array;
import com.chartboost.sdk.Chartboost;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.internal.client.o;
import com.google.android.gms.ads.internal.client.r;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.PlusOneButton;
import com.synefen.backend.android.ResourceIds;
import com.synefen.backend.android.ads.AdManager;
import com.synefen.backend.android.ads.ChartboostManager;
import com.synefen.bounce.BounceGame;
import com.synefen.core.AdCallback;
import com.synefen.core.AdGame;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import shadows.ShadowAndroidGraphics;

/**
 * instrumentedPackages makes Robolectric instrument the libGDX Android backend so
 * ShadowAndroidGraphics applies to its classes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = {"com.badlogic.gdx.backends.android"})
public class AndroidLauncherTest {
    private ActivityController<AndroidLauncher> controller;

    /** Starts the launcher with the house config cached as a run leaves it. */
    private AndroidLauncher start(String inters, String rewards) throws Exception {
        System.setProperty("ads.url", "http://127.0.0.1:9/ads");
        System.setProperty("stats.url", "http://127.0.0.1:9/stats");
        // The same shape AdManager caches after a run; inters and rewards are pasted in raw, so
        // callers pass a JSON null, a quoted string or a bare word, and interstitialAtFirst lets
        // the first interstitial show at once.
        String config = String.format("{success:true,inters:%s,rewards:%s,interstitialAtFirst:true,"
                + "ads:[{id:1,adUrl:\"http://127.0.0.1:9/zip/1\"}]}", inters, rewards);
        Files.writeString(new File(RuntimeEnvironment.getApplication().getFilesDir(), "adsv3.txt").toPath(), config);
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        return controller.get();
    }

    @After
    public void stop() {
        // Puts back the Play services availability and r.watchedToEnd, which tests change and
        // which are static.
        GoogleApiAvailability.setAvailability(ConnectionResult.SUCCESS);
        r.watchedToEnd = true;
    }

    private static BounceGame game() {
        return AdGame.getInstance(BounceGame.class);
    }

    private static List<Class<?>> providers(String field) throws Exception {
        // Reads a private Array field of AdGame by reflection and maps each provider to its
        // enclosing class, since the expected lists name the managers that declare them.
        Field list = AdGame.class.getDeclaredField(field);
        list.setAccessible(true);
        List<Class<?>> owners = new ArrayList<>();
        for (Object provider : (Array<?>) list.get(game())) owners.add(provider.getClass().getEnclosingClass());
        return owners;
    }

    @Test
    public void layoutHoldsTheGameViewTheBannerAndThePlusButton() throws Exception {
        AndroidLauncher activity = start("null", "null");
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Three children, with the AdView second and the PlusOneButton third.
        assertEquals(3, layout.getChildCount());
        AdView banner = (AdView) activity.findViewById(ResourceIds.ad_view_id);
        assertSame(banner, layout.getChildAt(1));
        assertEquals("ca-app-pub-3940256099942544/6300978111", banner.getAdUnitId());
        assertSame(AdSize.BANNER, banner.getAdSize());
        // Only the first banner request is checked for its test device list.
        assertArrayEquals(new String[]{"EMULATOR"}, banner.requests.get(0).getTestDevices());
        PlusOneButton plus = (PlusOneButton) layout.getChildAt(2);
        assertEquals(3, plus.getSize());
        assertEquals("https://market.android.com/details?id=com.synefen.bounce", plus.getUrl());
        assertEquals(10, plus.getActivityRequestCode());
        assertTrue(FacebookSdk.isInitialized());
        assertTrue(AppEventsLogger.isActive());
        // The newest app event must carry extinfo here, where the package is real, unlike the
        // unknown package in FacebookFragmentsTest.
        JSONObject event = AppEventsLogger.events.get(AppEventsLogger.events.size() - 1);
        assertEquals(List.of("CUSTOM_APP_EVENTS", "com.synefen.bounce"), List.of(event.getString("event"), event.getString("application_package_name")));
        assertTrue(event.has("extinfo"));

        game().showLeaderboard();
        // The leaderboard opens as an activity for result, and the score lands under
        // LEADERBOARD_ID.
        assertEquals(Games.ACTION_VIEW_LEADERBOARD, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        game().submitScore(4300);
        assertEquals(4300, Games.getScore(AndroidLauncher.LEADERBOARD_ID));
    }

    @Test
    public void providerListsFollowTheCachedConfig() throws Exception {
        // Raw inters and rewards values. A null or unknown value keeps the default order AdManager
        // then ChartboostManager; a named list keeps only those networks in its order, so
        // chart,admob puts ChartboostManager first and admob alone leaves just AdManager.
        String[][] cases = {{"null", "null"}, {"unknown", "\"admob\""}, {"\"chart,admob\"", "\"chart\""}};
        List<?>[][] expected = {
                {List.of(AdManager.class, ChartboostManager.class), List.of(AdManager.class, ChartboostManager.class)},
                {List.of(AdManager.class, ChartboostManager.class), List.of(AdManager.class)},
                {List.of(ChartboostManager.class, AdManager.class), List.of(ChartboostManager.class)}};
        for (int i = 0; i < cases.length; i++) {
            start(cases[i][0], cases[i][1]);
            assertEquals(expected[i][0], providers("interstitials"));
            assertEquals(expected[i][1], providers("rewarded"));
            // Tearing down each activity lets the next start build a new one on a fresh config.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void bannerHidesAndComesBackWithANewRequest() throws Exception {
        AndroidLauncher activity = start("null", "null");
        AdView banner = (AdView) activity.findViewById(ResourceIds.ad_view_id);
        View plus = ((ViewGroup) banner.getParent()).getChildAt(2);
        game().setBannerVisible(false);
        // Hiding takes the banner and the plus button away together and sends no new request.
        assertEquals(List.of(View.GONE, View.GONE, 1), List.of(banner.getVisibility(), plus.getVisibility(), banner.requests.size()));
        // Repeated values change nothing: false again, then true twice, adds exactly one request
        // when the banner comes back.
        game().setBannerVisible(false);
        game().setBannerVisible(true);
        game().setBannerVisible(true);
        assertEquals(List.of(View.VISIBLE, View.VISIBLE, 2), List.of(banner.getVisibility(), plus.getVisibility(), banner.requests.size()));
    }

    @Test
    public void rewardedAndInterstitialAdsShowThroughTheGameAndFollowTheLifecycle() throws Exception {
        AndroidLauncher activity = start("\"admob\"", "null");
        List<String> seen = new ArrayList<>();
        game().checkInterstitial(ready -> seen.add("ready " + ready));
        AdCallback callback = new AdCallback() {
            public void onProgress(float progress) { seen.add("reward " + progress); }
            public void onDismissed() { seen.add("dismissed"); }
        };
        game().showRewarded(callback);
        // With watchedToEnd false the next rewarded ad reports only a dismissal, giving the three
        // entries below.
        r.watchedToEnd = false;
        game().showRewarded(callback);
        assertEquals(List.of("ready true", "reward 1.0", "dismissed"), seen);

        // o.shown is static and may hold counts from earlier tests, so only the increase is
        // compared.
        int shown = o.shown;
        game().showInterstitial();
        // interstitialAtFirst lets the first call show; the second falls inside the interval, so
        // there is one show in all.
        game().showInterstitial();
        assertEquals(shown + 1, o.shown);
        // No Chartboost ad is showing, since admob serves interstitials here, so Chartboost leaves
        // back unhandled.
        assertFalse(Chartboost.onBackPressed());

        // Pausing must reach Chartboost and the AdView and stop app event logging; resume, stop
        // and destroy are forwarded the same way.
        controller.pause();
        assertEquals(List.of("paused", "paused", false), List.of(Chartboost.lifecycle, ((AdView) activity.findViewById(ResourceIds.ad_view_id)).state, AppEventsLogger.isActive()));
        controller.resume();
        assertEquals(List.of("resumed", "resumed"), List.of(Chartboost.lifecycle, ((AdView) activity.findViewById(ResourceIds.ad_view_id)).state));
        controller.pause().stop();
        assertEquals("stopped", Chartboost.lifecycle);
        controller.destroy();
        assertEquals(List.of("destroyed", "destroyed"), List.of(Chartboost.lifecycle, ((AdView) activity.findViewById(ResourceIds.ad_view_id)).state));
    }

    @Test
    public void backIsTakenByAShowingChartboostAdElseTheActivityFinishes() throws Exception {
        AndroidLauncher activity = start("\"chart\"", "\"chart\"");
        // With chart for interstitials, the ad shown takes the first back press and the second
        // finishes the activity.
        game().showInterstitial();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playServicesProblemsShowTheErrorDialogOrFinish() throws Exception {
        assertFalse(start("null", "null").isFinishing());
        assertNull(ShadowDialog.getLatestDialog());

        // Availability 2 must show an error dialog whose message names request 9000, without
        // finishing; availability 16 must finish.
        GoogleApiAvailability.setAvailability(2);
        AndroidLauncher activity = start("null", "null");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf((android.app.AlertDialog) dialog).getMessage().toString().contains("request 9000"));
        assertFalse(activity.isFinishing());

        GoogleApiAvailability.setAvailability(16);
        assertTrue(start("null", "null").isFinishing());
    }
}
