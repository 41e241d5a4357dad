/*
 * Handles for the game's sound and music files. Audio looks each one up by its path, and the two
 * arrays gather them so they can be used as a group.
 */
package com.synefen.bounce;

import com.synefen.core.MusicAsset;
import com.synefen.core.SoundAsset;

public class GameAssets {
    public static final SoundAsset CLICK = new SoundAsset("sounds/click.wav");
    public static final SoundAsset burstSound = new SoundAsset("sounds/burst.wav");
    public static final MusicAsset MUSIC = new MusicAsset("music/music.wav");

    public static final SoundAsset[] sounds = {CLICK, burstSound};
    public static final MusicAsset[] music = {MUSIC};
}
