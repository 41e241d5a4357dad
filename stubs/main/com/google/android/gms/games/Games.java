// Stand-in for Play Games' leaderboards (a sign-in service): keeps the best submitted score of
// each leaderboard and makes the Intent of its leaderboard screen.
package com.google.android.gms.games;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public final class Games {
    public static final String ACTION_VIEW_LEADERBOARD = "com.google.android.gms.games.VIEW_LEADERBOARD_SCORES";
    private static final Map<String, Long> scores = new HashMap<>();

    /**
     * No client and no network here; Play Games submits through a signed-in API client.
     */
    public static synchronized void submitScore(String leaderboardId, long score) {
        scores.merge(leaderboardId, score, Math::max);
    }

    public static synchronized long getScore(String leaderboardId) {
        return scores.getOrDefault(leaderboardId, 0L);
    }

    public static Intent getLeaderboardIntent(String leaderboardId) {
        return new Intent(ACTION_VIEW_LEADERBOARD).putExtra("leaderboard_id", leaderboardId);
    }
}
