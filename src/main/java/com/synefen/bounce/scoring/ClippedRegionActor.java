/*
 * Draws a texture region cut from the left to a fraction of its width, like a horizontal fill bar.
 * The source region stays intact, and setProgress recuts a second region from it on each call.
 * draw tints the batch with the actor's colour and then puts back the batch's previous colour.
 */
package com.synefen.bounce.scoring;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ClippedRegionActor extends Actor
{
    private TextureRegion region;
    private TextureRegion clippedRegion;

    public ClippedRegionActor(TextureRegion region)
    {
        this.region = region;
        // Starts as a full copy, so the whole region is drawn until setProgress is first called.
        this.clippedRegion = new TextureRegion(region);
        setSize(Math.abs(region.getRegionWidth()), Math.abs(region.getRegionHeight()));
    }

    public void setProgress(float progress)
    {
        progress = MathUtils.clamp(progress, 0f, 1f);
        // Example: a 200-pixel-wide region at progress 0.25 is cut to 50 pixels at full height.
        // Progress is clamped to 0..1 first, so the cut never goes past the full width.
        clippedRegion.setRegion(region, 0, 0, (int) (progress * Math.abs(region.getRegionWidth())), Math.abs(region.getRegionHeight()));
    }

    @Override
    public void draw(Batch batch, float parentAlpha)
    {
        // The packed colour is saved here and restored after drawing, so the tint does not leak
        // into later draws.
        final float batchColor = batch.getPackedColor();
        final Color thisColor = getColor();
        batch.setColor(thisColor.r, thisColor.g, thisColor.b, thisColor.a * parentAlpha);
        batch.draw(clippedRegion, getX(), getY(), getOriginX(), getOriginY(), Math.abs(clippedRegion.getRegionWidth()), Math.abs(clippedRegion.getRegionHeight()), getScaleX(), getScaleY(), getRotation());
        batch.setPackedColor(batchColor);
    }
}
