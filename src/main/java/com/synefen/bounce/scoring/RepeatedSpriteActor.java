/*
 * Draws one copy of a sprite per remaining life, reading the count from the game state every
 * frame. The copies sit in a row starting at the actor's position, each spaced by the sprite width
 * plus 5 units. Example: a 32-wide sprite at x=10 with three lives draws at 10, 47 and 84.
 */
package com.synefen.bounce.scoring;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.synefen.bounce.game.GameState;

public class RepeatedSpriteActor extends Actor {
    private final Sprite sprite;
    private GameState game;

    public RepeatedSpriteActor(Sprite sprite) {
        this.sprite = sprite;
        // The actor's size covers a single sprite, not the whole row.
        setSize(sprite.getWidth(), sprite.getHeight());
    }

    public void setGame(GameState game) {
        this.game = game;
    }

    @Override
    public void draw (Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Zero or negative lives draws nothing.
        int maxSprites = game.getLives();
        float startX = getX();
        float startY = getY();

        for (int i = 0; i < maxSprites; i++) {
            float xOffset = i * (sprite.getWidth() + 5f); // Add spacing between sprites
            sprite.setPosition(startX + xOffset, startY);
            sprite.draw(batch, parentAlpha);
        }
    }
}
