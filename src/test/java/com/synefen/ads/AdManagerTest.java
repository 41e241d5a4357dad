/*
 * Runs AdManager against a server started for each test, covering the config fetch cached in
 * adsv3.txt, zip download and unpacking under ad/, ad rotation, the MD5 check, error statuses and
 * the retry after a failed request. Teardown points ads.url back at the URL the other tests use
 * for a failing server. Ad work finishes asynchronously, so until keeps calling update between
 * real sleeps.
 */
package com.synefen.ads;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.utils.Json;
import com.synefen.bounce.BounceGame;
import com.synefen.bounce.GameTestSupport;
import com.synefen.bounce.screen.GameScreen;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import server.StandInServer;

public class AdManagerTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        GameTestSupport.initGdx();
        clean();
        server = new StandInServer(0, new File("stubs/server/ads"));
        server.start();
        System.setProperty("ads.url", server.url("/ads"));
    }

    @After
    public void stopServer() {
        server.stop();
        System.setProperty("ads.url", "http://127.0.0.1:9/ads");
        clean();
    }

    /**
     * Removing the cached config and the ad folder makes each test begin as a first run.
     */
    private static void clean() {
        Gdx.files.local("adsv3.txt").delete();
        Gdx.files.local("ad").deleteDirectory();
    }

    /**
     * Up to 500 rounds of update(0.01f) and 10 ms sleeps, about five seconds; the closing assert
     * fails the test if done never turns true.
     */
    private static void until(AdManager manager, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            manager.update(0.01f);
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Updates the manager until both served ads are loaded. */
    private static AdManager ready(AdManager manager) throws InterruptedException {
        until(manager, () -> manager.assetManager.isLoaded("ad/1/ad.json") && manager.assetManager.isLoaded("ad/2/ad.json"));
        return manager;
    }

    private static AdManager readyManager() throws InterruptedException {
        return ready(new AdManager("client", 1, 1));
    }

    @Test
    public void configIsFetchedAndCachedAndAdsDownloadUnzipLoadAndRotate() throws Exception {
        server.inters = "chart";
        server.rewards = "chart,admob";
        AdManager manager = readyManager();
        assertEquals(1, server.hits("/zip/1"));
        assertEquals(1, server.hits("/zip/2"));
        assertTrue(Gdx.files.local("adsv3.txt").exists());
        assertTrue(Gdx.files.local("ad/1/ad.json").exists());
        assertEquals(List.of("chart", "chart,admob"), List.of(manager.getInterstitialNetworks(), manager.getRewardNetworks()));
        // The default placement holds both ads: the first two calls give different ads and the
        // third cycles back to the first; the test expects none for top.
        AdData first = manager.nextAd("default");
        AdData second = manager.nextAd("default");
        assertNotSame(first, second);
        assertSame(first, manager.nextAd("default"));
        assertNull(manager.nextAd("top"));
        manager.dispose();
    }

    @Test
    public void aDialogShowsALoadedAdCountsItsImpressionAndAClickOpensItsStore() throws Exception {
        BounceGame game = GameTestSupport.startGame(new GameTestSupport.Host());
        ready(game.ads);
        GameScreen screen = GameTestSupport.startLevelOne(game);
        // Escape on the game screen must bring up a dialog holding an AdBanner; one second of
        // frames lets it show.
        screen.keyDown(Keys.ESCAPE);
        GameTestSupport.run(game, 1);
        Dialog dialog = (Dialog) screen.getActors().select(a -> a instanceof Dialog).iterator().next();
        AdBanner banner = (AdBanner) dialog.getContentTable().getChildren().select(a -> a instanceof AdBanner).iterator().next();
        String id = String.valueOf(banner.currentAd.adId);
        // Showing the banner must report exactly one impression for its ad id.
        until(game.ads, () -> server.hits("/impression/" + id) == 1);
        Net net = Gdx.net;
        // The spy stubs openURI so the click opens nothing real; the finally restores the original
        // Net for other tests.
        Gdx.net = spy(net);
        doReturn(true).when(Gdx.net).openURI(anyString());
        try {
            GameTestSupport.click(banner);
            verify(Gdx.net).openURI("https://market.android.com/details?id=com.example.ad" + id);
        } finally {
            Gdx.net = net;
        }
        until(game.ads, () -> server.hits("/click/" + id) == 1);
        game.ads.dispose();
    }

    @Test
    public void cachedConfigAndZipsAreUsedWhenTheServerFails() throws Exception {
        // The first manager caches the config and both zips; the second then runs with the server
        // out of reach.
        readyManager().dispose();
        System.setProperty("ads.url", "http://127.0.0.1:9/ads");
        // Deleting only the unpacked folder makes the second manager unpack ad 1 from its cached
        // zip, so the zip hits stay at one.
        Gdx.files.local("ad/1").deleteDirectory();
        readyManager().dispose();
        assertEquals(1, server.hits("/ads"));
        assertEquals(1, server.hits("/zip/1"));
    }

    @Test
    public void aZipWithTheWrongMd5IsDeletedAndFetchedAgain() throws Exception {
        readyManager().dispose();
        // Overwriting zip 2 with other bytes makes its MD5 wrong, and deleting its folder makes
        // the manager check that zip again; zip 1 is left alone.
        Files.writeString(Gdx.files.local("ad/2.zip").file().toPath(), "broken");
        Gdx.files.local("ad/2").deleteDirectory();
        readyManager().dispose();
        assertEquals(1, server.hits("/zip/1"));
        assertEquals(2, server.hits("/zip/2"));
    }

    @Test
    public void aZipAnsweredWithAnErrorStatusIsNotSavedAndGoesBackInTheQueue() throws Exception {
        System.setProperty("ads.url", "http://127.0.0.1:9/ads");
        AdManager manager = new AdManager("client", 1, 1);
        // Built by hand because no config loads; the test expects the server to answer this path
        // with an error status.
        AdData ad = new Json().fromJson(AdData.class, "{id:3,adUrl:\"" + server.url("/missing/3.zip") + "\"}");
        manager.downloadQueue.add(new DownloadTask(manager, ad, ad.getZipPath()));
        manager.update(0);
        // Waits until the failed task is back in the queue and no download is marked busy.
        until(manager, () -> manager.downloadQueue.size == 1 && !manager.downloadBusy);
        assertFalse(Gdx.files.local(ad.getZipPath()).exists());
        manager.dispose();
    }

    @Test
    public void anEmptyAdsListIsAFailureAndTheRequestIsRetried() throws Exception {
        server.stop();
        // An empty directory gives the server no ads to list.
        server = new StandInServer(0, Files.createTempDirectory("noads").toFile());
        server.start();
        System.setProperty("ads.url", server.url("/ads"));
        AdManager manager = new AdManager("client", 1, 1);
        until(manager, () -> !manager.requesting);
        assertFalse(manager.loaded);
        // 29 seconds of update bring no second request; one more second triggers it.
        manager.update(29f);
        assertEquals(1, server.hits("/ads"));
        manager.update(1f);
        until(manager, () -> server.hits("/ads") == 2);
        manager.dispose();
    }
}
