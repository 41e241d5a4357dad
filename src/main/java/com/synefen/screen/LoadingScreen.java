/*
 * Queues assets when constructed. Each frame it then reports progress and advances the
 * AssetManager. Once loading finishes it calls the game's onReady, disposes itself and requests
 * the next screen class.
 */
package com.synefen.screen;

import com.badlogic.gdx.assets.AssetManager;

public abstract class LoadingScreen extends ContextScreen
{
    public LoadingScreen()
    {
        // Runs before subclass field initialisers, so loadAssets must not rely on subclass fields.
        loadAssets(gameContext.assets);
    }

    public abstract void loadAssets(AssetManager assets);

    public abstract Class<? extends BaseScreen> getNextScreen();

    protected abstract void updateProgress(float progress);

    @Override
    public void act(float delta)
    {
        super.act(delta);

        updateProgress(gameContext.assets.getProgress());

        if (gameContext.assets.update())
        {
            gameContext.onReady();
            dispose();
            getScreen(getNextScreen());
        }
    }
}
