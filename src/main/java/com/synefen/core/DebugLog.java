/*
 * Logs under the DebugLog tag, and does nothing while Gdx.app is null.
 */
package com.synefen.core;

import com.badlogic.gdx.Gdx;

public class DebugLog {
    public static void log(String message) {
        if (Gdx.app != null) Gdx.app.log("DebugLog", message);
    }
}
