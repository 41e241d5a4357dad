/*
 * Common base type for this game's screens; it adds nothing to ContextScreen.
 */
package com.synefen.bounce.screen;

import com.synefen.screen.ContextScreen;

public class BaseScreen extends ContextScreen{
}
