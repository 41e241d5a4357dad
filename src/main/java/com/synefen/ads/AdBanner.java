/*
 * A scene2d group that shows one Spine-animated ad at a time and pings the ad's impression URL
 * each time a new one appears. A load is due after construction, after reset, or, when rotating,
 * once the interval has passed. On the next visible act the banner asks the AdManager for its
 * key's next ad. If it gets one, it sizes and centres an inner holder, builds a skeleton and
 * animation state from the manager's loaded assets, and hands them to the AdRenderer inside the
 * holder. AdClickListener reads currentAd and downloadListener from here.
 */
package com.synefen.ads;

import com.badlogic.gdx.Net;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.synefen.common.EmptyHttpListener;
import com.synefen.common.HttpUtil;

public class AdBanner extends Group {

    private AdManager manager;
    private AdRenderer renderer;
    private boolean needsLoad = false;
    private String adKey;
    private boolean rotating;
    private float interval;
    private float elapsed;
    private Group imageHolder;
    /**
     * Package-private so AdClickListener can read it; null until the first ad is shown, so earlier
     * clicks do nothing.
     */
    AdData currentAd;
    /**
     * Also used by AdClickListener for the click request.
     */
    Net.HttpResponseListener downloadListener = new EmptyHttpListener();

    public AdBanner(AdManager manager) {
        this(manager, "default");
    }

    public AdBanner(AdManager manager, String adKey) {
        this.manager = manager;
        this.adKey = adKey;
        addListener(new AdClickListener(this));

        rotating = false;
        // Seconds between ad changes, used only while rotating is true.
        interval = 30f;
        elapsed = 0;

        // Makes the first visible act fetch an ad.
        needsLoad = true;
        imageHolder = new Group();
        renderer = new AdRenderer();
        imageHolder.addActor(renderer);
        addActor(imageHolder);

        // Starts at 100x100, the same as AdData's default width and height, until the first ad
        // resizes the holder.
        imageHolder.setSize(100, 100);
        setSize(100, 100);
    }

    // Centers the holder inside the banner and scales it to fit while keeping its aspect ratio.
    private void layoutImage() {
        imageHolder.setOrigin(Align.center);
        renderer.setPosition(imageHolder.getWidth() / 2, imageHolder.getHeight() / 2);

        imageHolder.setPosition((getWidth() - imageHolder.getWidth()) / 2, (getHeight() - imageHolder.getHeight()) / 2);
        // Compares aspect ratios to choose which side limits the scale, e.g. a 300x100 banner with
        // a 100x100 holder scales by height to 100/100 = 1, while a 100x100 banner with a 200x100
        // holder scales by width to 100/200 = 0.5.
        if ((getWidth() / getHeight()) > (imageHolder.getWidth() / imageHolder.getHeight()))
            imageHolder.setScale(getHeight() / imageHolder.getHeight());
        else
            imageHolder.setScale(getWidth() / imageHolder.getWidth());
    }

    /**
     * The next visible act fetches a fresh ad and the rotation timer starts again.
     */
    public void reset() {
        needsLoad = true;
        elapsed = 0;
    }

    public void setRotating(boolean value) {
        rotating = value;
    }

    @Override
    public void act(float delta) {
        try {
            // Returning here also skips super.act, so a hidden banner neither loads ads nor
            // advances its renderer's animation.
            if (!isVisible())
                return;

            if (rotating) {
                elapsed += delta;
                if (elapsed >= interval) {
                    // Any overshoot is kept only while no ad is available, because a successful
                    // load sets elapsed back to 0.
                    elapsed -= interval;
                    needsLoad = true;
                }
            }

            if (needsLoad) {
                // nextAd returns null when the key has no ready ad; needsLoad then stays true and
                // the fetch is retried every frame.
                AdData ad = manager.nextAd(adKey);
                if (ad != null) {
                    needsLoad = false;
                    elapsed = 0f;
                    currentAd = ad;
                    imageHolder.setSize(ad.width, ad.height);
                    layoutImage();

                    // The skeleton data must already be loaded under the ad's JSON path; nextAd
                    // only returns ads that the manager has moved to its ready list after loading
                    // finished.
                    SkeletonData skeletonData = manager.assetManager.get(ad.getJsonPath(), SkeletonData.class);
                    Skeleton skeleton = new Skeleton(skeletonData);
                    renderer.setSkeleton(skeleton);
                    renderer.setUseMesh(ad.mesh);

                    AnimationStateData stateData = new AnimationStateData(skeletonData);
                    AnimationState state = new AnimationState(stateData);

                    Array<Animation> animations = skeletonData.getAnimations();
                    if (animations != null && animations.size > 0) {
                        // Each showing plays the next animation, stopping at the last one.
                        int frame = ad.frame;
                        // The index is stored on the shared AdData, so banners showing the same ad
                        // advance it together: with 3 animations the showings play 0, 1, 2, 2, and
                        // each one loops.
                        state.setAnimation(0, animations.get(frame), true);
                        ad.frame = MathUtils.clamp(frame + 1, 0, animations.size - 1);
                    }

                    renderer.setAnimationState(state);
                    // Each new showing sends one impression request.
                    HttpUtil.sendHttpRequest(ad.impressionUrl, Net.HttpMethods.GET, null, downloadListener);
                }
            }
        } catch (Exception ignored) {
        }

        // Still reached when loading throws, because the catch swallows the exception, so the
        // child renderer keeps animating.
        super.act(delta);
    }

    @Override
    protected void sizeChanged() {
        super.sizeChanged();
        // On resize, scaling pivots around the centre and the holder is fitted again.
        setOrigin(Align.center);
        layoutImage();
    }
}
