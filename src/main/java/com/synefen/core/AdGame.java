/*
 * Holds the shared game objects and passes ad work between the game thread and the host's thread.
 * setHost must come before create, because the client id and the preferences go through the host.
 * create sets the static instance that the rest of the game fetches. Providers added with
 * addInterstitial and addRewarded are only consulted inside host.postRunnable, and rewarded
 * outcomes are posted back with Gdx.app.postRunnable.
 */
package com.synefen.core;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.synefen.ads.AdManager;
import com.synefen.statistics.Statistics;

import java.util.UUID;

/**
 * The game's base: shared viewport, batch and assets, the screen registry, the house ads and the
 * platform's interstitial and rewarded providers.
 */
public abstract class AdGame extends Game {
    private static AdGame instance;

    public Viewport viewport;
    public Batch batch;
    public AssetManager assets;
    public ScreenManager screens;
    public AdManager ads;
    public Audio audio;

    protected PlatformHost host;
    private final int appId;
    private final int appVersion;
    private final Array<AdProvider> interstitials = new Array<>();
    private final Array<AdProvider> rewarded = new Array<>();
    private long startTime;
    /**
     * Stays -1 until the first interstitial is shown, and until then showInterstitial counts from
     * startTime instead.
     */
    private long lastInterstitial = -1;

    protected AdGame(int appId, int appVersion) {
        this.appId = appId;
        this.appVersion = appVersion;
    }

    /**
     * Makes the given game the current one; null leaves it. Returns the current game.
     */
    public static AdGame setInstance(AdGame game) {
        if (game != null) instance = game;
        return instance;
    }

    @SuppressWarnings("unchecked")
    public static <T extends AdGame> T getInstance(Class<T> type) {
        // The type only guides the cast: a wrong type fails at the caller, and the result is null
        // before create.
        return (T) instance;
    }

    public void setHost(PlatformHost host) {
        this.host = host;
    }

    public Preferences getPreferences() {
        return Gdx.app.getPreferences(host.getPrefsName());
    }

    /**
     * The client id is made on the first start and kept in the preferences.
     */
    public String getClientId() {
        Preferences prefs = getPreferences();
        String clientId = prefs.getString("clientId", "");
        if (clientId.isEmpty()) {
            clientId = UUID.randomUUID().toString();
            prefs.putString("clientId", clientId);
            // Flushed at once, so later calls and restarts reuse the same id.
            prefs.flush();
        }
        return clientId;
    }

    /**
     * The house ads start once the platform's application exists, before create on Android.
     */
    private void initAds() {
        // The null check lets create and both data getters call this in any order; only the first
        // call makes the AdManager.
        if (ads == null) ads = new AdManager(getClientId(), appId, appVersion);
    }

    @Override
    public void create() {
        // Comes first, so anything reached from the rest of create can already call getInstance.
        setInstance(this);
        initAds();
        Statistics.report(getClientId(), appId, appVersion);
        batch = new SpriteBatch();
        viewport = new ExtendViewport(1280, 720);
        assets = new AssetManager();
        screens = new ScreenManager(this);
        startTime = TimeUtils.millis();
    }

    @Override
    public void render() {
        ads.update(Gdx.graphics.getDeltaTime());
        super.render();
    }

    @Override
    public void dispose() {
        super.dispose();
        ads.dispose();
    }

    /**
     * Called once the splash screen has loaded every asset.
     */
    public void onReady() {
    }

    public void setBannerVisible(boolean visible) {
        host.setBannerVisible(visible);
    }

    public String getInterstitialData() {
        initAds();
        return ads.getInterstitialNetworks();
    }

    public String getRewardedData() {
        initAds();
        return ads.getRewardNetworks();
    }

    public void addInterstitial(AdProvider provider) {
        interstitials.add(provider);
    }

    public void addRewarded(AdProvider provider) {
        rewarded.add(provider);
    }

    /**
     * Shows the first ready interstitial, at most once per ads.interstitialTime seconds; the first
     * one waits that long too unless ads.interstitialAtFirst.
     */
    public void showInterstitial() {
        long since = TimeUtils.timeSinceMillis(lastInterstitial < 0 ? startTime : lastInterstitial);
        // With interstitialTime 60 and interstitialAtFirst off, a call 30 s after start is dropped
        // and a call at 70 s goes ahead; the next show must then wait 60 s from that one.
        if (!(lastInterstitial < 0 && ads.interstitialAtFirst) && since < ads.interstitialTime * 1000) {
            return;
        }
        host.postRunnable(() -> {
            for (AdProvider provider : interstitials) {
                if (provider.isReady()) {
                    // Set only when a provider is ready, so a try with none ready does not restart
                    // the wait.
                    lastInterstitial = TimeUtils.millis();
                    // Interstitials are shown without a callback.
                    provider.show(null);
                    return;
                }
            }
        });
    }

    /**
     * Answers on the game thread whether a rewarded video is ready.
     */
    public void checkInterstitial(BooleanCallback callback) {
        host.postRunnable(() -> {
            // Looks at the rewarded providers on the host's thread, where AdProvider calls belong.
            boolean ready = readyRewarded() != null;
            Gdx.app.postRunnable(() -> callback.onResult(ready));
        });
    }

    /**
     * Shows a ready rewarded video and hands its outcome to the callback on the game thread.
     */
    public void showRewarded(AdCallback callback) {
        host.postRunnable(() -> {
            AdProvider provider = readyRewarded();
            // With no provider ready the callback is never called, so the caller gets neither
            // onProgress nor onDismissed.
            if (provider == null) return;
            provider.show(new AdCallback() {
                @Override
                public void onProgress(float progress) {
                    Gdx.app.postRunnable(() -> callback.onProgress(progress));
                }

                @Override
                public void onDismissed() {
                    Gdx.app.postRunnable(callback::onDismissed);
                }
            });
        });
    }

    private AdProvider readyRewarded() {
        for (AdProvider provider : rewarded) {
            // The first ready provider in the order they were added wins.
            if (provider.isReady()) return provider;
        }
        return null;
    }
}
