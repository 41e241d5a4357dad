/*
 * Gives BaseGameActivity the game, the ad settings and the leaderboard calls. The AdConfig carries
 * the AdMob units, the test devices and the Chartboost keys, along with the layout of the banner
 * and of the +1 button. Both leaderboard calls use the same LEADERBOARD_ID.
 */
package com.synefen.bounce.android;

import android.widget.RelativeLayout;

import com.google.android.gms.games.Games;
import com.synefen.backend.android.AdConfig;
import com.synefen.backend.android.BaseGameActivity;
import com.synefen.backend.android.ResourceIds;
import com.synefen.bounce.BounceGame;
import com.synefen.core.AdGame;

/**
 * The Android start: the game with its ad units, the banner at the bottom and the +1 button
 * beside it.
 */
public class AndroidLauncher extends BaseGameActivity {
    static final String LEADERBOARD_ID = "bounce_total_score";
    /**
     * Request code passed with the leaderboard intent; the activity's onActivityResult receives it
     * back with the result.
     */
    static final int LEADERBOARD_REQUEST = 9001;

    @Override
    public AdGame createGameView() {
        return new BounceGame();
    }

    @Override
    public AdConfig createAdConfig() {
        AdConfig config = new AdConfig();
        config.adUnitId = "ca-app-pub-3940256099942544/6300978111";
        config.interstitialAdUnitId = "ca-app-pub-3940256099942544/1033173712";
        config.rewardedAdUnitId = "ca-app-pub-3940256099942544/5224354917";
        config.testDevices = new String[]{"EMULATOR"};
        config.chartboostAppId = "bounce-chartboost-app";
        config.chartboostSignature = "bounce-chartboost-signature";
        // Wrap-content keeps the banner at its own size.
        config.adLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        config.adLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        config.adLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        config.plusLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        config.plusLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Anchors on the view with id ResourceIds.ad_view_id. RelativeLayout ignores the rule if
        // no sibling has that id.
        config.plusLayoutParams.addRule(RelativeLayout.RIGHT_OF, ResourceIds.ad_view_id);
        return config;
    }

    @Override
    public void showLeaderboard() {
        startActivityForResult(Games.getLeaderboardIntent(LEADERBOARD_ID), LEADERBOARD_REQUEST);
    }

    @Override
    public void submitScore(int score) {
        Games.submitScore(LEADERBOARD_ID, score);
    }
}
