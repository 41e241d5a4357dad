/*
 * Builds the Android host activity for an AdGame. onCreate lays out the libGDX game view, an AdMob
 * banner and a +1 button in one RelativeLayout, then creates the AdMob and Chartboost managers and
 * registers interstitial and rewarded providers with the game. Subclasses supply the game and the
 * AdConfig holding unit IDs, test devices and layout params. Lifecycle callbacks and back presses
 * are forwarded to the managers, null-checked because they are assigned late in onCreate. The game
 * calls back through the PlatformHost methods to run code and toggle the banner on the UI thread.
 */
package com.synefen.backend.android;

import android.os.Build;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.synefen.backend.android.ads.AdManager;
import com.synefen.backend.android.ads.ChartboostManager;
import com.synefen.core.AdGame;
import com.synefen.core.PlatformHost;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.plus.PlusOneButton;
import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class BaseGameActivity extends AndroidApplication implements PlatformHost {
	/**
	 * Fallback provider list, in registration order, used whenever the game's data names no known
	 * provider.
	 */
	private static final String DEFAULT_AD_PROVIDERS = "admob,chart";
	protected AdGame gameView;
	protected AdView adView;
	protected PlusOneButton plusButton;
	protected AdConfig config;
	private AdManager adManager;
	private ChartboostManager chartboostManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//Facebook
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			// Exceptions from Facebook setup are swallowed so they don't abort onCreate; below API
			// 15 the SDK is skipped.
			try {
				FacebookSdk.sdkInitialize(getApplicationContext());
			} catch (Exception ignored) {
			}
		}
		// config must exist before any view is built, since the banner, both layout params and the
		// managers all read from it.
		config = createAdConfig();
		//init firebase
		FirebaseAnalytics.getInstance(this);
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		// Whatever setInstance returns becomes gameView, and it gets this activity as host before
		// being wrapped into a view.
		gameView = AdGame.setInstance(createGameView());
		gameView.setHost(this);
		//Ad
		RelativeLayout layout = new RelativeLayout(this);
		// Added first, so the game fills the layout and the banner and button are drawn on top of
		// it.
		layout.addView(initializeForView(gameView, cfg));

		// Create an ad.
		adView = new AdView(this);
		adView.setAdUnitId(config.adUnitId);
		adView.setAdSize(config.adSize);
		// A fixed ID lets RelativeLayout rules refer to the banner.
		adView.setId(ResourceIds.ad_view_id);
		layout.addView(adView, config.adLayoutParams);

		//Button plus
		plusButton = new PlusOneButton(this);
		plusButton.setSize(3);
		layout.addView(plusButton, config.plusLayoutParams);

		setContentView(layout);

		// Create an ad request and start loading the ad in the background.
		adView.loadAd(AdManager.buildAdRequest(config.testDevices));

		// Both managers must exist before loadAds and loadRewardedAds, which use them without
		// null checks.
		adManager = new AdManager();

		chartboostManager = new ChartboostManager(this, config.chartboostAppId, config.chartboostSignature);

		// Both lists come from the game, so gameView must already be set.
		loadAds();
		loadRewardedAds();

		// Runs last; if Play services are missing and the problem is not user-fixable, the
		// activity finishes right after setup.
		checkPlayServices();
	}

	@Override
	protected void onDestroy() {
		// adView and plusButton are used without null checks here and below, so these callbacks
		// assume onCreate completed.
		adView.destroy();
		super.onDestroy();
		if (chartboostManager != null) {
			chartboostManager.onDestroy();
		}
		if (adManager != null) {
			adManager.destroyRewardedVideo();
		}
	}

	@Override
	protected void onPause() {
		adView.pause();
		super.onPause();
		// Pause Chartboost.
		if (chartboostManager != null) {
			chartboostManager.onPause();
		}
		if (adManager != null) {
			adManager.pauseRewardedVideo();
		}
		//Facebook
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			try {
				AppEventsLogger.deactivateApp(this);
			} catch (Exception ignored) {
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (chartboostManager != null) {
			chartboostManager.onResume();
		}
		if (adManager != null) {
			adManager.resumeRewardedVideo();
		}
		adView.resume();
		// The +1 button is re-initialized on every resume with a store URL built from this app's
		// package name.
		plusButton.initialize("https://market.android.com/details?id=" + getPackageName(), 10);

		//Facebook
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			try {
				AppEventsLogger.activateApp(this);
			} catch (Exception ignored) {
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (chartboostManager != null) {
			chartboostManager.onStart();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (chartboostManager != null) {
			chartboostManager.onStop();
		}
	}

	@Override
	public void onBackPressed() {
		// forward event
		if (chartboostManager == null || !chartboostManager.onBackPressed()) {
			// Chartboost gets the back press first; default handling runs only when no manager
			// exists or it did not consume the press.
			super.onBackPressed();
		}
	}

	@Override
	public String getPrefsName() {
		// Using the package name keeps the preferences file distinct per app.
		return getPackageName();
	}

	public abstract AdGame createGameView();

	public abstract AdConfig createAdConfig();

	/**
	 * Registers interstitial providers in the order the game's comma-separated data lists them.
	 * The data falls back to admob,chart when null, when neither word appears anywhere, or when no
	 * token matches exactly. E.g. "chart,foo" registers only Chartboost; "admob, chart" registers
	 * only AdMob because " chart" keeps its space; "xadmob" falls back to both; "admob,admob"
	 * creates two AdMob interstitials.
	 */
	public void loadAds() {
		String listAds = gameView.getInterstitialData();
		if (listAds == null)
			listAds = DEFAULT_AD_PROVIDERS;

		if (!listAds.contains("admob") && !listAds.contains("chart")) {
			listAds = DEFAULT_AD_PROVIDERS;
		}
		String[] listAd = listAds.split(",");
		if (listAd == null) {
			listAds = DEFAULT_AD_PROVIDERS;
		} else if (listAd.length == 0) {
			listAds = DEFAULT_AD_PROVIDERS;
		}
		boolean isExactData = false;
		for (int i = 0; i < listAd.length; i++) {
			if ("admob".equals(listAd[i])
					|| "chart".equals(listAd[i])) {
				isExactData = true;
				break;
			}
		}
		if (!isExactData) {
			listAds = DEFAULT_AD_PROVIDERS;
		}
		// Re-split because listAds may have been replaced by the default above.
		listAd = listAds.split(",");
		for (int i = 0; i < listAd.length; i++) {
			String item = listAd[i];
			if ("admob".equals(item)) {
				// Each AdMob token creates a new interstitial through adManager using the
				// configured unit ID and test devices.
				gameView.addInterstitial(adManager.createInterstitial(this, config.interstitialAdUnitId, config.testDevices));
			} else if ("chart".equals(item)) {
				gameView.addInterstitial(chartboostManager.getInterstitial());
			}
		}
	}

	/**
	 * Same parsing and fallback as loadAds, applied to the game's rewarded data and registering
	 * rewarded videos instead.
	 */
	public void loadRewardedAds() {
		String listAds = gameView.getRewardedData();
		if (listAds == null)
			listAds = DEFAULT_AD_PROVIDERS;
		if (!listAds.contains("admob") && !listAds.contains("chart")) {
			listAds = DEFAULT_AD_PROVIDERS;
		}
		String[] listAd = listAds.split(",");
		if (listAd == null) {
			listAds = DEFAULT_AD_PROVIDERS;
		} else if (listAd.length == 0) {
			listAds = DEFAULT_AD_PROVIDERS;
		}
		boolean isExactData = false;
		for (int i = 0; i < listAd.length; i++) {
			if ("admob".equals(listAd[i])
					|| "chart".equals(listAd[i])) {
				isExactData = true;
				break;
			}
		}
		if (!isExactData) {
			listAds = DEFAULT_AD_PROVIDERS;
		}
		listAd = listAds.split(",");
		for (int i = 0; i < listAd.length; i++) {
			String item = listAd[i];
			if ("admob".equals(item)) {
				gameView.addRewarded(adManager.createRewardedVideo(this, config.rewardedAdUnitId, config.testDevices));
			} else if ("chart".equals(item)) {
				gameView.addRewarded(chartboostManager.getRewarded());
			}
		}
	}

	@Override
	public void postRunnable(Runnable runnable) {
		// Null runnables are dropped instead of posted.
		if (runnable != null) {
			runOnUiThread(runnable);
		}
	}

	@Override
	public void setBannerVisible(boolean visible) {
		// Views may only be changed on the UI thread, so callers on other threads, such as
		// libGDX's render thread, can use this directly.
		runOnUiThread(new AdVisibilityRunnable(this, visible));
	}

	/**
	 * Returns true when Play services are available. A user-resolvable problem shows the system
	 * error dialog with request code 9000; anything else finishes the activity. onCreate ignores
	 * the result.
	 */
	private boolean checkPlayServices() {
		GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
		int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
		if (resultCode != ConnectionResult.SUCCESS) {
			if (apiAvailability.isUserResolvableError(resultCode)) {
				apiAvailability.getErrorDialog(this, resultCode,
						9000).show();
			} else {
				finish();
			}
			return false;
		}
		return true;
	}

}
