/*
 * Holds two on/off flags, both on by default. Each flag notifies under its own key with the
 * previous and new value, but only when it actually changes. Missing JSON entries fall back to on.
 */
package com.synefen.data;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class SoundSettings extends DataSection
{
    public static String MUSIC_KEY = "musicOn";
    public static String SOUND_KEY = "soundOn";

    private boolean musicEnabled = true;
    private boolean soundEnabled = true;

    public void setMusicOn(boolean on)
    {
        // Setting the current value again is a no-op and fires no notification.
        if (musicEnabled != on)
        {
            boolean o = musicEnabled;
            musicEnabled = on;
            notifyListeners(MUSIC_KEY, o, musicEnabled);
        }
    }

    public boolean isMusicOn()
    {
        return musicEnabled;
    }

    public void setSoundOn(boolean on)
    {
        if (soundEnabled != on)
        {
            boolean o = soundEnabled;
            soundEnabled = on;
            notifyListeners(SOUND_KEY, o, soundEnabled);
        }
    }

    public boolean isSoundOn()
    {
        return soundEnabled;
    }

    @Override
    public void read(Json json, JsonValue jsonValue)
    {
        super.read(json, jsonValue);
        // The defaults match the field initialisers, so an absent key gives the same value as a
        // new instance.
        musicEnabled = json.readValue(MUSIC_KEY, boolean.class, true, jsonValue);
        soundEnabled = json.readValue(SOUND_KEY, boolean.class, true, jsonValue);
    }

    @Override
    public void write(Json json)
    {
        super.write(json);
        json.writeValue(MUSIC_KEY, musicEnabled);
        json.writeValue(SOUND_KEY, soundEnabled);
    }
}
