/*
 * Fires when a star overlay finishes landing. It plays the burst sound and starts a pooled star
 * particle effect in an actor added to the dialog. That actor is placed at the star's origin,
 * converted to stage coordinates. ParticleEffectActor frees the effect back to the pool once it
 * completes.
 */
package com.synefen.bounce.scoring;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.synefen.bounce.BounceGame;
import com.synefen.bounce.GameAssets;

class StarBurstRunnable implements Runnable
{
    final LevelCompleteDialog owner;
    final Image image;

    StarBurstRunnable(LevelCompleteDialog owner, Image image)
    {
        this.owner = owner;
        this.image = image;
    }

    @Override
    public void run()
    {
    	BounceGame.getInstance(null).audio.play(GameAssets.burstSound);
    	ParticleEffectPool.PooledEffect effect = owner.starPool.obtain();
        ParticleEffectActor effectActor = new ParticleEffectActor(effect);
        owner.addActor(effectActor);
        Vector2 center = new Vector2();
        center.set(image.getOriginX(), image.getOriginY());
        image.localToStageCoordinates(center);
        effectActor.setPosition(center.x, center.y);
    }
}
