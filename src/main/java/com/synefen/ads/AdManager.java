/*
 * Runs the ad pipeline: fetching the config, downloading, unzipping, asynchronous loading and
 * handing ads out by location. The constructor reads the cached config and sends a server request.
 * ConfigResponseListener then sets pendingAds and calls processServerAds, which queues downloads
 * for missing or mismatching zips and loads or parks the rest. update must be called every frame:
 * it advances the AssetManager, moves finished loads into the ready lists, retries the request
 * after 30 seconds, and starts queued downloads one at a time. nextAd rotates a location's ready
 * ads, and AdBanner reads skeleton data from assetManager.
 */
package com.synefen.ads;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.assets.loaders.resolvers.LocalFileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.ObjectMap;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonDataLoader;
import com.esotericsoftware.spine.SkeletonDataLoader.SkeletonDataParameter;
import com.synefen.common.EmptyHttpListener;
import com.synefen.common.HttpUtil;
import com.synefen.common.PlatformType;
import com.synefen.common.ZipUtil;
import com.synefen.core.DebugLog;

public class AdManager implements AssetErrorListener {
    Json json;
    /**
     * serverAds comes from the cache file and is processed only as a fallback when the request
     * fails; pendingAds is the list last processed, which error searches.
     */
    Array serverAds = null, pendingAds = null;
    AssetManager assetManager;
    /**
     * Each map goes from a location string to an Array of AdData: waiting ads are unpacked but
     * held back by the limit, loaded ads are queued in the AssetManager, ready ads have finished
     * loading, and shown ads have been handed out.
     */
    private ObjectMap waitingAds = new ObjectMap(), shownAds = new ObjectMap(), loadedAds = new ObjectMap(), readyAds = new ObjectMap();
    float elapsedTime = 0;
    /**
     * loaded stops update from re-requesting; requesting is true while a config request is in
     * flight.
     */
    boolean loaded = false, requesting = false;
    String interstitialNetworks = "admob,chart", rewardNetworks = "admob,chart";
    public float interstitialTime = 180f;
    public boolean interstitialAtFirst = false;

    private String clientId;
    private int appId;
    private int appVersion;
    private PlatformType platform;
    private EmptyHttpListener responseListener = new ConfigResponseListener(this);
    private Net.HttpResponseListener downloadListener = new DownloadListener(this);

    public AdManager(final String clientId, final int appId, final int appVersion) {
        this.appVersion = appVersion;
        this.clientId = clientId;
        this.appId = appId;

        final Application.ApplicationType applicationType = Gdx.app.getType();
        this.platform = PlatformType.fromApplicationType(applicationType);

        this.json = new Json();
        this.assetManager = new AssetManager();

        LocalFileHandleResolver resolver = new LocalFileHandleResolver();
        // The local resolver makes asset paths such as ad/42/ad.json resolve to local storage,
        // where the zips are unpacked.
        this.assetManager.setLoader(TextureAtlas.class, new TextureAtlasLoader(resolver));
        this.assetManager.setLoader(SkeletonData.class, new SkeletonDataLoader(resolver));
        // Load failures come back to error below.
        this.assetManager.setErrorListener(this);

        // Besides reading the cache, this sends the first server request.
        loadCache();
    }

    private Array getList(ObjectMap config, String key) {
        Array list = (Array) config.get(key);
        if (list == null) {
            list = new Array();
            // The new list is stored so later calls for the same key get the same Array.
            config.put(key, list);
        }
        return list;
    }

    private void addAd(ObjectMap config, AdData ad) {
        Array list = (Array) config.get(ad.location);
        if (list == null) {
            list = new Array();
            config.put(ad.location, list);
        }
        // contains with identity only blocks the same AdData object; an equal ad parsed from
        // another config would be added again.
        if (!list.contains(ad, true))
            list.add(ad);
    }

    /**
     * DownloadTasks are processed one at a time: update starts the first queued task when
     * downloadBusy is false, and DownloadListener uses downloadTask to know where to write the
     * response.
     */
    Array downloadQueue = new Array();
    DownloadTask downloadTask = null;
    boolean downloadBusy = false;

    private void startDownload(DownloadTask task) {
        downloadBusy = true;
        DebugLog.log("download: " + task.ad.adUrl);
        HttpUtil.sendHttpRequest(task.ad.adUrl, Net.HttpMethods.GET, null, downloadListener);
    }

    // A cached zip counts only if its MD5 matches; a mismatching file is deleted.
    private boolean isDownloaded(AdData ad) {
        FileHandle file = Gdx.files.local(ad.getZipPath());
        if (file.exists()) {
            String hash = HttpUtil.md5Hex(file);
            if (hash.equalsIgnoreCase(ad.md5))
                return true;
            // Deleting the stale zip means a later check also fails, so the ad is downloaded
            // again.
            file.delete();
        }
        return false;
    }

    void loadOrQueue(AdData ad) {
        // Below the limit the ad is unpacked and loaded now; otherwise it waits until nextAd frees
        // room.
        if (hasEnoughAds(ad.location))
            loadAd(ad);
        else
            addAd(waitingAds, ad);
    }

    // True while fewer than two not yet shown ads are loaded or loading for the location.
    private boolean hasEnoughAds(String location) {
        Array rl = getList(readyAds, location);
        Array ll = getList(loadedAds, location);
        Array sl = getList(shownAds, location);
        // Ready and loading counts are added and shown ones subtracted; for example 1 ready, 1
        // loading and 1 shown gives 1 < 2, so another may load, while 2 ready and none shown gives
        // 2, so it must wait.
        return rl.size + ll.size - sl.size < 2;
    }

    private void loadAd(AdData ad) {
        DebugLog.log("load ad: " + ad.getZipPath());
        FileHandle outputDir = Gdx.files.local(ad.getFolder());
        // Unzips on every call, rewriting the ad folder before loading.
        ZipUtil.unzip(Gdx.files.local(ad.getZipPath()), outputDir);
        // Passing the atlas path and scale makes the skeleton loader pull in the matching atlas as
        // a dependency.
        SkeletonDataParameter params = new SkeletonDataParameter(ad.scale, ad.getAtlasPath());
        assetManager.load(ad.getJsonPath(), SkeletonData.class, params);
        // update watches this list and moves the ad to ready once the AssetManager reports it
        // loaded.
        addAd(loadedAds, ad);
    }

    final void processServerAds() {
        if (pendingAds != null && pendingAds.size > 0) {
            // Set here so update stops its timed retries once there are ads to work with.
            loaded = true;
            for (int i = 0; i < pendingAds.size; i++) {
                AdData ad = (AdData) pendingAds.get(i);
                if (isDownloaded(ad))
                    loadOrQueue(ad);
                else
                    downloadQueue.add(new DownloadTask(this, ad, ad.getZipPath()));
            }
            // Cleared so the next update starts the first queued download.
            downloadBusy = false;
        }
    }

    private boolean isAdLoaded(AdData ad) {
        return assetManager.isLoaded(ad.getJsonPath(), SkeletonData.class);
    }

    private void loadCache() {
        loaded = false;
        // ConfigResponseListener writes this file after each successful reply.
        FileHandle file = Gdx.files.local("adsv3.txt");
        if (file.exists()) {
            try {
                AdConfig config = json.fromJson(AdConfig.class, file.readString());
                serverAds = config.ads;
                interstitialAtFirst = config.interstitialAtFirst;
                interstitialTime = config.interstitialTime;
                interstitialNetworks = config.interstitialNetworks;
                rewardNetworks = config.rewardNetworks;
                // An empty ads list is treated like a corrupt file: the catch clears serverAds and
                // loaded stays false.
                if (serverAds != null && serverAds.size == 0)
                    throw new Exception();
                // Only the settings are applied here; the cached ads are used only if the server
                // request fails.
                loaded = true;
            } catch (Exception ex) {
                serverAds = null;
            }
        }
        requestAds();
    }

    private void requestAds() {
        // A form-encoded body; sdkVersion is fixed at 1.
        String content = String.format("appId=%d&platform=%d&sdkVersion=%d&clientId=%s&appVersion=%d",
                appId, platform.value, 1, clientId, appVersion);
        // The ads.url system property, when set, replaces the default endpoint.
        HttpUtil.sendHttpRequest(System.getProperty("ads.url", "https://adserver.example/Ads3/ads.php"),
                Net.HttpMethods.POST, content, responseListener);
        // update will not retry while this is true; ConfigResponseListener clears it.
        requesting = true;
    }

    public AdData nextAd(String key) {
        AdData ad = null;

        Array rl = getList(readyAds, key);
        Array sl = getList(shownAds, key);
        Array wl = getList(waitingAds, key);

        if (rl.size > 0) {
            // Moving the head to the tail rotates the list: [A, B] returns A and becomes [B, A],
            // so the next call returns B.
            ad = (AdData) rl.removeIndex(0);
            rl.add(ad);
            if (!sl.contains(ad, true))
                sl.add(ad);

            // Recording a shown ad lowers the count in hasEnoughAds, which may let the oldest
            // waiting ad start loading.
            if (hasEnoughAds(key) && wl.size > 0)
                loadAd((AdData) wl.removeIndex(0));
        }

        // null when the key has no ready ads; AdBanner then tries again on its next act.
        return ad;
    }

    public String getInterstitialNetworks() {
        return interstitialNetworks;
    }

    public void update(float delta) {
        // Asynchronous loads only progress here, so isAdLoaded stays false unless update is
        // called.
        assetManager.update();

        if (loadedAds.size > 0) {
            for(Object key : loadedAds.keys()) {
                Array list = getList(loadedAds, (String) key);
                for (int j = 0; j < list.size; j++) {
                    AdData ad = (AdData) list.get(j);
                    if (isAdLoaded(ad)) {
                        list.removeIndex(j);
                        Array rl = getList(readyAds, (String) key);
                        // Inserting at the front makes the newly loaded ad the next one nextAd
                        // returns.
                        rl.insert(0, ad);
                    }
                }
            }
        }

        // elapsedTime keeps growing across frames until it reaches 30, and failed sets it back to
        // 0, so a failed request is retried about 30 seconds later.
        if (!loaded && !requesting) {
            elapsedTime += delta;
            if (elapsedTime >= 30f)
                requestAds();
        }

        // downloadBusy keeps more than one download from running at once.
        if (downloadQueue.size > 0 && !downloadBusy) {
            downloadTask = (DownloadTask) downloadQueue.removeIndex(0);
            startDownload(downloadTask);
        }
    }

    public String getRewardNetworks() {
        return rewardNetworks;
    }

    public void dispose() {
        assetManager.dispose();
    }

    @Override
    public void error(AssetDescriptor descriptor, Throwable throwable) {
        // For a failing ad/42/ad.json this is ad/42, which is compared with each pending ad's
        // folder.
        String dir = descriptor.file.parent().path();
        try {
            // The unpacked folder is removed so a retry unzips fresh; deletion errors are ignored.
            descriptor.file.parent().deleteDirectory();
        } catch (Exception ex) {
        }
        if (pendingAds != null) {
            for (int i = 0; i < pendingAds.size; i++) {
                AdData ad = (AdData) pendingAds.get(i);
                String adDir = ad.getFolder();
                if (dir.equalsIgnoreCase(adDir)) {
                    getList(loadedAds, ad.location).removeValue(ad, true);
                    // If the zip still passes the MD5 check the ad is unzipped and loaded again;
                    // otherwise isDownloaded has deleted it and the ad is queued for download.
                    if (isDownloaded(ad))
                        loadOrQueue(ad);
                    else
                        downloadQueue.add(new DownloadTask(this, ad, ad.getZipPath()));
                    break;
                }
            }

        }
    }
}
