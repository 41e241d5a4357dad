/*
 * Tests Statistics.report against a local StandInServer reached through the stats.url system
 * property. Install is marked accepted only once that server gets it, the gcmId value is
 * registered once, a stored referrer is sent, and launch goes out on every report that reaches the
 * server.
 */
package com.synefen.statistics;

import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.synefen.bounce.GameTestSupport;
import java.io.File;
import org.junit.Test;
import server.StandInServer;

public class StatisticsTest {
    /**
     * Polls up to 3 s in 10 ms steps, then waits 100 ms more so surplus hits show before the exact
     * count is checked.
     */
    private static void waitFor(StandInServer server, String key, int count) throws InterruptedException {
        for (int i = 0; i < 300 && server.hits(key) < count; i++) Thread.sleep(10);
        Thread.sleep(100);
        assertEquals(count, server.hits(key));
    }

    @Test
    public void installIsSentUntilAcceptedAndLaunchOnEveryReport() throws Exception {
        GameTestSupport.initGdx();
        Preferences prefs = Gdx.app.getPreferences("game.statistics");
        prefs.clear();
        prefs.putString("gcmId", "g1").flush();
        StandInServer server = new StandInServer(0, new File("stubs/server/ads"));
        server.start();
        try {
            System.setProperty("stats.url", "http://127.0.0.1:9/stats");
            Statistics.report("client", 1, 1);
            Thread.sleep(200);
            assertFalse(prefs.getBoolean("installed", false));

            System.setProperty("stats.url", server.url("/stats"));
            Statistics.report("client", 1, 1);
            waitFor(server, "stats install", 1);
            waitFor(server, "stats gcm", 1);
            assertTrue(prefs.getBoolean("installed", false));
            assertEquals("g1", prefs.getString("regGcmId"));

            prefs.putString("referrer", "utm_source=test").flush();
            Statistics.report("client", 1, 1);
            waitFor(server, "stats referrer", 1);
            // Two launches, because the first report went to the other URL.
            waitFor(server, "stats launch", 2);
            assertEquals(1, server.hits("stats install"));
            assertEquals(1, server.hits("stats gcm"));
            assertTrue(prefs.getBoolean("updateReferrer", false));
        } finally {
            server.stop();
            // The property goes back to the first URL so later reports do not target a stopped
            // server.
            System.setProperty("stats.url", "http://127.0.0.1:9/stats");
        }
    }
}
