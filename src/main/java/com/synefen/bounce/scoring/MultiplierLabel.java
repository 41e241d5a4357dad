/*
 * Shows the game's score multiplier as "X" plus the number, for example X3, reading it from the
 * game state every frame. Each change restarts a pulse that scales the label to 1.2 and back to 1
 * over 0.6 seconds.
 */
package com.synefen.bounce.scoring;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;
import com.synefen.bounce.game.GameState;

public class MultiplierLabel extends CounterLabel {
    private GameState game;

    public MultiplierLabel(Skin skin) {
        super(skin);
    }

    @Override
    protected String formatValue(int value) {
        return String.format("X%d", value);
    }

    @Override
    protected void onValueChanged() {
        super.onValueChanged();
        // Clearing and resetting the scale first makes a change in mid-pulse start again from
        // normal size instead of compounding.
        clearActions();
        setOrigin(Align.center);
        setScale(1);
        addAction(sequence(scaleTo(1.2f, 1.2f, 0.3f), scaleTo(1,1,0.3f)));
    }

    public void setGame(GameState game) {
        this.game = game;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // setGame must have been called before the first act.
        setValue(game.getMultiplier());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

}
