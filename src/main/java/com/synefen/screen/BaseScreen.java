/*
 * Combines a scene2d Stage with the Screen lifecycle, sharing the game's viewport and batch. Each
 * render clears to the stored colour, then runs act and draw. resize updates the viewport and
 * calls the onResize hook only when the stage's world size actually changed. show takes over input
 * and the back key, and unhandled Escape or Back presses navigate back through the game's screen
 * registry, from which dispose removes this class.
 */
package com.synefen.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.synefen.core.AdGame;

public abstract class BaseScreen extends Stage implements Screen
{
    private AdGame game;
    private float lastWidth, lastHeight;
    private float clearRed = 0;
    private float clearGreen = 0;
    private float clearBlue = 0;
    private float clearAlpha = 1f;

    public BaseScreen(AdGame game)
    {
        super(game.viewport, game.batch);

        this.game = game;
        this.lastWidth = getWidth();
        this.lastHeight = getHeight();
    }

    private void checkSizeChanged()
    {
        // getWidth and getHeight are the viewport's world size, so a viewport that keeps a fixed
        // world size never triggers onResize.
        if (getWidth() != lastWidth || getHeight() != lastHeight)
        {
            lastWidth = getWidth();
            lastHeight = getHeight();

            onResize();
        }
    }

    public LayoutBuilder layout(Actor actor)
    {
        return LayoutBuilder.forActor(actor, this);
    }

    public void goBack()
    {
        this.game.screens.goBack();
    }

    public void onResize() {}

    @Override
    public void dispose()
    {
        // Removes this screen's class from the game's screen registry and clears the stage.
        game.screens.remove(this.getClass());
        // Stage was handed the shared batch rather than creating one, so it leaves that batch
        // undisposed.
        super.dispose();
    }

    public AdGame getGame()
    {
        return game;
    }

    @Override
    public void hide() {}

    @Override
    public boolean keyDown(int keyCode)
    {
        // Actors get the key first; only an unhandled key falls through to navigation.
        boolean handled = super.keyDown(keyCode);
        if (!handled)
        {
            if (keyCode == Input.Keys.ESCAPE || keyCode == Input.Keys.BACK)
            {
                goBack();
                handled = true;
            }
        }
        return handled;
    }

    public BaseScreen getScreen(Class clazz)
    {
        return game.screens.getScreen(clazz);
    }

    @Override
    public void pause() {}

    @Override
    public void render(float delta)
    {
        Gdx.gl.glClearColor(clearRed, clearGreen, clearBlue, clearAlpha);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        act(delta);
        draw();
    }

    @Override
    public void resize(int width, int height)
    {
        // true recentres the camera on the world.
        getViewport().update(width, height, true);
        checkSizeChanged();
    }

    @Override
    public void resume() {}

    @Override
    public void show()
    {
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(this);
    }
}
