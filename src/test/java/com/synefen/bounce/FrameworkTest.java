package com.synefen.bounce;

import static com.synefen.bounce.GameTestSupport.*;
import static org.junit.Assert.*;

import com.synefen.bounce.screen.MenuScreen;
import org.junit.Test;

public class FrameworkTest {
    @Test
    public void splashLoadsEverythingThenHandsOverToTheMenu() {
        Host host = new Host();
        BounceGame game = startGame(host);
        assertTrue(game.getScreen() instanceof MenuScreen);
        assertNotNull(game.skin);
        assertEquals(1f, game.assets.getProgress(), 0f);
    }
}
