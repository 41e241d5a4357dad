/*
 * Names two libGDX swing interpolations by the motion they give, so callers pick enter or exit
 * easing by name.
 */
package com.synefen.motion.ease;

import com.badlogic.gdx.math.Interpolation;

public class Easing {
    /** Slides in past the end and settles back. */
    public static final Interpolation slideIn = Interpolation.swingOut;
    /** Pulls back a little, then slides away. */
    public static final Interpolation slideOut = Interpolation.swingIn;
}
