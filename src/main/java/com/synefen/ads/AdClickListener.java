/*
 * When the banner is clicked while it shows an ad, sends a GET to that ad's click URL through the
 * banner's listener and opens its market URL.
 */
package com.synefen.ads;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.synefen.common.HttpUtil;

class AdClickListener extends ClickListener {
    final AdBanner banner;
    AdClickListener(final AdBanner banner) {
        this.banner = banner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Nothing has been shown yet, so there is nothing to report or open.
        if (null != banner.currentAd) {
            HttpUtil.sendHttpRequest(banner.currentAd.clickUrl,
                    Net.HttpMethods.GET, null, banner.downloadListener);
            Gdx.net.openURI(banner.currentAd.marketUrl);
        }
    }
}
