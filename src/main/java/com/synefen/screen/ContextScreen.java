/*
 * Lets subclasses construct with no arguments: the game comes from AdGame.setInstance(null) and is
 * exposed as gameContext.
 */
package com.synefen.screen;

import com.synefen.core.AdGame;

public class ContextScreen extends BaseScreen
{
    public AdGame gameContext;

    public ContextScreen()
    {
        super(
                AdGame.setInstance(null)
        );

        gameContext = getGame();
    }
}
