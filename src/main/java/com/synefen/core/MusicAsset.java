/*
 * Holds one music file path; the final field fixes it at construction.
 */
package com.synefen.core;

/**
 * A music track loaded by the splash screen and played through the game's audio.
 */
public class MusicAsset {
    public final String path;

    public MusicAsset(String path) {
        this.path = path;
    }
}
