/*
 * Holds one sound file path; the final field fixes it at construction.
 */
package com.synefen.core;

/**
 * A sound file loaded by the splash screen and played through the game's audio.
 */
public class SoundAsset {
    public final String path;

    public SoundAsset(String path) {
        this.path = path;
    }
}
