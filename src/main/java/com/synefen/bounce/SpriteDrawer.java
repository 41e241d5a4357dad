package com.synefen.bounce;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * The batch of the game screen's world stage.
 */
public class SpriteDrawer extends SpriteBatch {
}
