/*
 * Plays one or more pooled particle effects as a scene actor and cleans up when they are done. act
 * advances every effect. Once all report complete in the same frame, it returns each effect to its
 * pool, removes itself from its parent and calls onFinished. Moving the actor moves every effect
 * with it.
 */
package com.synefen.bounce.scoring;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Pools;

public class ParticleEffectActor extends Actor
{
    ParticleEffectPool.PooledEffect[] effects;
    boolean finished;

    public ParticleEffectActor(ParticleEffectPool.PooledEffect... effects)
    {
        this.effects = effects;
    }

    /**
     * Called after all effects have completed and this actor has been removed.
     */
    protected void onFinished()
    {
    }

    @Override
    public void act(float delta)
    {
        super.act(delta);
        // Assume the effects are finished, then let any effect still running clear the flag. With
        // an empty array the actor is removed on its first act.
        finished = true;
        for (ParticleEffectPool.PooledEffect pe : effects)
        {
            pe.update(delta);
            if (!pe.isComplete()) finished = false;
        }
        if (finished)
        {
            for (ParticleEffectPool.PooledEffect pe : effects)
            {
                // Each effect goes back to its pool exactly once, because removal stops further
                // act calls from the stage.
                pe.free();
            }
            remove();
            onFinished();
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha)
    {
        // The effects are drawn with the actor's colour as the batch tint.
        batch.setColor(getColor());
        for (ParticleEffectPool.PooledEffect pe : effects)
        {
            pe.draw(batch);
        }
    }

    @Override
    protected void positionChanged()
    {
        super.positionChanged();
        Vector2 tmpV = Pools.obtain(Vector2.class);
        tmpV.set(0, 0);
        // The actor's local corner (0,0), mapped into parent coordinates, becomes every effect's
        // position.
        localToParentCoordinates(tmpV);
        for (ParticleEffectPool.PooledEffect pe : effects)
        {
            pe.setPosition(tmpV.x, tmpV.y);
        }
        Pools.free(tmpV);
    }
}
