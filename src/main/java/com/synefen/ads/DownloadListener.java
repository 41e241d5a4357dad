/*
 * Receives the response for the AdManager's current download. On success it writes the zip to the
 * task's local path, then loads or parks the ad and clears the busy flag. A failure or error
 * status puts the task back at the end of the queue so update retries it after any others.
 */
package com.synefen.ads;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.files.FileHandle;
import com.synefen.common.EmptyHttpListener;

class DownloadListener extends EmptyHttpListener {
    final AdManager manager;
    DownloadListener(final AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void cancelled() {
        failed(null);
    }

    @Override
    public void failed(Throwable throwable) {
        if (manager.downloadTask != null)
            manager.downloadQueue.add(manager.downloadTask);
        manager.downloadBusy = false;
    }

    @Override
    public void handleHttpResponse(Net.HttpResponse httpResponse) {
        // An error status carries no zip, so it counts as a failed download.
        if (httpResponse.getStatus().getStatusCode() >= 400) {
            failed(null);
            return;
        }
        if (manager.downloadTask != null) {
            String path = manager.downloadTask.localPath;
            FileHandle file = Gdx.files.local(path);
            file.parent().mkdirs();
            // Overwrites any previous file at the same path.
            file.write(httpResponse.getResultAsStream(), false);
            manager.loadOrQueue(manager.downloadTask.ad);
            manager.downloadBusy = false;
            // Cleared so a later failure cannot queue this finished task again.
            manager.downloadTask = null;
        } else
            manager.downloadBusy = false;
    }
}
