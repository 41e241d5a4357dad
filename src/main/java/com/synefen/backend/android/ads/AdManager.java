/*
 * Wraps an AdMob interstitial and a rewarded video as AdProvider objects for AdGame. Each ad gets
 * a request built from the same test devices when it is created, and again from its listener. The
 * rewarded video, and the context it needs, are kept in fields so that the activity's pause,
 * resume and destroy can reach them. A second createRewardedVideo call replaces both.
 */
package com.synefen.backend.android.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.a;
import com.google.android.gms.ads.d.c;
import com.google.android.gms.ads.k;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.listener.b;
import com.synefen.core.AdCallback;
import com.synefen.core.AdProvider;

/**
 * The AdMob ads: the banner's request, an interstitial and a rewarded video, each loaded again
 * after it is closed.
 */
public class AdManager {
	private Context context;
	private b rewardedVideo;

	public static AdRequest buildAdRequest(String[] testDevices) {
		return new AdRequest(testDevices);
	}

	/**
	 * The AdMob interstitial provider.
	 */
	public AdProvider createInterstitial(Activity activity, String unitId, final String[] testDevices) {
		final k interstitial = new k(activity);
		interstitial.a(unitId);
		interstitial.a(new a() {
			@Override
			public void a() {
				interstitial.a(buildAdRequest(testDevices));
			}
		});
		interstitial.a(buildAdRequest(testDevices));
		return new AdProvider() {
			@Override
			public boolean isReady() {
				return interstitial.a();
			}

			@Override
			public void show(AdCallback callback) {
				interstitial.b();
			}
		};
	}

	/**
	 * The AdMob rewarded video provider: a reward goes to onProgress, a close without one to
	 * onDismissed.
	 */
	public AdProvider createRewardedVideo(Activity activity, final String unitId, final String[] testDevices) {
		// Kept for pauseRewardedVideo, resumeRewardedVideo and destroyRewardedVideo, which hand it
		// to the rewarded video.
		context = activity;
		rewardedVideo = l.a(activity);
		// One listener serves every show of this provider; show swaps in the caller's callback and
		// clears the reward flag on it.
		final RewardListener listener = new RewardListener(unitId, testDevices);
		rewardedVideo.a(listener);
		rewardedVideo.a(unitId, buildAdRequest(testDevices));
		return new AdProvider() {
			@Override
			public boolean isReady() {
				return rewardedVideo.a();
			}

			@Override
			public void show(AdCallback callback) {
				listener.callback = callback;
				// Cleared before each show, so a reward from an earlier show does not suppress
				// onDismissed for this one.
				listener.rewarded = false;
				rewardedVideo.b();
			}
		};
	}

	public void pauseRewardedVideo() {
		// Null until createRewardedVideo has run, so these three calls do nothing before it.
		if (rewardedVideo != null) rewardedVideo.a(context);
	}

	public void resumeRewardedVideo() {
		if (rewardedVideo != null) rewardedVideo.b(context);
	}

	public void destroyRewardedVideo() {
		if (rewardedVideo != null) rewardedVideo.c(context);
	}

	/**
	 * An inner class rather than a static one, because j sends the next request through the outer
	 * rewardedVideo.
	 */
	private class RewardListener implements c {
		final String unitId;
		final String[] testDevices;
		AdCallback callback;
		boolean rewarded;

		RewardListener(String unitId, String[] testDevices) {
			this.unitId = unitId;
			this.testDevices = testDevices;
		}

		@Override
		public void a(int errorCode) {
		}

		@Override
		public void a(com.google.android.gms.ads.d.a item) {
			rewarded = true;
			// The callback stays null until the provider's show has run, hence the check.
			if (callback != null) callback.onProgress(item.b());
		}

		@Override
		public void g() {
		}

		@Override
		public void h() {
		}

		@Override
		public void i() {
		}

		@Override
		public void j() {
			if (!rewarded && callback != null) callback.onDismissed();
			// Sent after every j call, whether or not a reward came, with the unit id and test
			// devices stored at creation.
			rewardedVideo.a(unitId, buildAdRequest(testDevices));
		}

		@Override
		public void k() {
		}
	}
}
