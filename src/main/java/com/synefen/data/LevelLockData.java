/*
 * Stores per-level lock state as a bit array, 32 levels per int, where a set bit means unlocked,
 * so any level never written reads as locked. Changes notify listeners under KEY and persist as a
 * plain int array.
 */
package com.synefen.data;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class LevelLockData extends DataSection
{
    public static String KEY = "levelLockData";

    private int[] bits = new int[0];

    /**
     * Grows to index/32 + 1 words; level 40 needs word 1, so an array shorter than 2 becomes
     * length 2.
     */
    private void ensureCapacity(int index)
    {
        if ((index / 32) >= bits.length)
        {
            int[] arr = new int[(index / 32) + 1];
            System.arraycopy(bits, 0, arr, 0, bits.length);
            bits = arr;
        }
    }

    public void setLocked(int level, boolean locked)
    {
        if (isLocked(level) != locked)
        {
            ensureCapacity(level);
            int current = bits[level / 32];
            int offset = level % 32;

            // Clears the level's bit, then sets it only when unlocking; level 40 touches bit 8 of
            // word 1.
            bits[level / 32] = (current & ~(1 << offset)) | ((locked ? 0 : 1) << offset);

            notifyListeners(KEY, level, level);
        }
    }

    public boolean isLocked(int level)
    {
        // Even a read grows the array to cover the level.
        ensureCapacity(level);
        int bit = bits[level / 32];
        return ((bit >> (level % 32)) & 1) == 0;
    }

    @Override
    public void read(Json json, JsonValue jsonValue)
    {
        super.read(json, jsonValue);
        bits = json.readValue(KEY, int[].class, int.class, new int[0], jsonValue);
    }

    @Override
    public void write(Json json)
    {
        super.write(json);
        json.writeValue(KEY, bits);
    }
}
