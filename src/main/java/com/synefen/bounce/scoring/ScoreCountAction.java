/*
 * Counts the dialog's score label from the action's start value to its end value, writing each
 * frame's value zero-padded to six digits.
 */
package com.synefen.bounce.scoring;

import com.badlogic.gdx.scenes.scene2d.actions.IntAction;

class ScoreCountAction extends IntAction
{
    final LevelCompleteDialog owner;

    ScoreCountAction(LevelCompleteDialog owner)
    {
        this.owner = owner;
    }

    @Override
    public boolean act(float delta)
    {
        boolean act = super.act(delta);
        owner.scoreLabel.setText(String.format("%06d", getValue()));
        return act;
    }
}
