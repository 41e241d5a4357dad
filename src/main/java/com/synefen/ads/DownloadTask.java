/*
 * Pairs an ad with the local path its zip is written to, for AdManager's download queue.
 */
package com.synefen.ads;

class DownloadTask {
    public AdData ad;
    public String localPath;
    final AdManager owner;

    public DownloadTask(final AdManager owner, AdData ad, String localPath) {
        this.owner = owner;
        this.ad = ad;
        this.localPath = localPath;
    }
}
