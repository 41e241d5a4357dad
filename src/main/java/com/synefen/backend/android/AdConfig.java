/*
 * Holds per-app ad settings that a BaseGameActivity subclass returns from createAdConfig: AdMob
 * unit IDs, test devices, Chartboost credentials and layout params for the banner and +1 button.
 */
package com.synefen.backend.android;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdSize;

public class AdConfig {
	public AdSize adSize = AdSize.BANNER;
	public String adUnitId;
	public String interstitialAdUnitId;
	public String rewardedAdUnitId;
	public String[] testDevices = null;
	public String chartboostAppId;
	public String chartboostSignature;
	public RelativeLayout.LayoutParams adLayoutParams;
	public RelativeLayout.LayoutParams plusLayoutParams;
}
