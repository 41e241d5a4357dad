/*
 * Instances are cached by class and the stack holds classes, so a popped screen is kept and reused
 * when it is shown again; goBack re-shows the new top through getScreen.
 */
package com.synefen.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.reflect.ClassReflection;
import com.badlogic.gdx.utils.reflect.ReflectionException;
import com.synefen.screen.BaseScreen;

/**
 * Makes each screen class once, shows it and keeps the back stack. Going back from the last
 * screen leaves the game.
 */
public class ScreenManager {
    private final AdGame game;
    private final ObjectMap<Class, BaseScreen> screens = new ObjectMap<>();
    private final Array<Class> stack = new Array<>();

    public ScreenManager(AdGame game) {
        this.game = game;
    }

    /**
     * Returns the screen of this class, made on first use, and shows it on top of the stack.
     */
    public BaseScreen getScreen(Class clazz) {
        BaseScreen screen = screens.get(clazz);
        if (screen == null) {
            try {
                screen = (BaseScreen) ClassReflection.newInstance(clazz);
            } catch (ReflectionException e) {
                throw new RuntimeException(e);
            }
            screens.put(clazz, screen);
            // onResize runs only when the screen is first made, before it is first shown.
            screen.onResize();
        }
        // Skips when the class is already on top; otherwise removing it first keeps each class on
        // the stack once, e.g. [Menu, Select, Game] with Select shown becomes [Menu, Game,
        // Select].
        if (stack.size == 0 || stack.peek() != clazz) {
            stack.removeValue(clazz, true);
            stack.add(clazz);
        }
        game.setScreen(screen);
        return screen;
    }

    public void goBack() {
        if (stack.size > 1) {
            stack.pop();
            getScreen(stack.peek());
        } else {
            Gdx.app.exit();
        }
    }

    public void remove(Class clazz) {
        screens.remove(clazz);
        stack.removeValue(clazz, true);
    }
}
