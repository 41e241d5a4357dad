/*
 * Shows the game's score zero-padded to seven digits, for example 1234 as 0001234, reading it from
 * the game state every frame.
 */
package com.synefen.bounce.scoring;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.synefen.bounce.game.GameState;

public class ScoreLabel extends CounterLabel
{

    private GameState game;
    public ScoreLabel(Skin skin)
    {
        super(skin);
    }

    @Override
    protected String formatValue(int value) {
        return String.format("%07d", value);
    }

    public void setGame(GameState game) {
        this.game = game;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // setGame must have been called before the first act.
        setValue(game.getScore());
    }

}
