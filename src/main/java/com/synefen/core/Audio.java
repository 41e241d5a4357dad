/*
 * Reads the sound settings on every call, so a change takes effect at the next play. An asset that
 * is not loaded yet is skipped without error. Only one music track is current at a time.
 */
package com.synefen.core;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.synefen.data.SoundSettings;

/**
 * Plays loaded sounds and music as the sound settings allow. Music that is off is stopped.
 */
public class Audio {
    private final AssetManager assets;
    private final SoundSettings settings;
    private Music current;

    public Audio(AssetManager assets, SoundSettings settings) {
        this.assets = assets;
        this.settings = settings;
    }

    public void play(SoundAsset sound) {
        if (settings.isSoundOn() && assets.isLoaded(sound.path)) {
            assets.get(sound.path, Sound.class).play();
        }
    }

    public void play(MusicAsset music) {
        play(music, false);
    }

    public void play(MusicAsset music, boolean loop) {
        if (!assets.isLoaded(music.path)) return;
        Music track = assets.get(music.path, Music.class);
        // Switching tracks stops the old one. The same track, if already playing, is not
        // restarted; only its looping is set.
        if (current != null && current != track) current.stop();
        current = track;
        if (settings.isMusicOn()) {
            track.setLooping(loop);
            if (!track.isPlaying()) track.play();
        } else {
            track.stop();
        }
    }
}
