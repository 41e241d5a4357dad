/*
 * Packs a two-bit value (0 to 3) per index into ints, 16 fields per int, and unset indices read as
 * 0. Changes notify under KEY and persist as the packed int array.
 */
package com.synefen.data;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class StarData extends DataSection
{
    public static String KEY = "stars";

    private int[] stars = new int[0];

    private void ensureCapacity(int index)
    {
        if (index >= stars.length * 16)
        {
            int[] newStars = new int[(index / 16) + 1];
            System.arraycopy(stars, 0, newStars, 0, stars.length);
            stars = newStars;
        }
    }

    public int getStars(int index)
    {
        ensureCapacity(index);
        // Index 18 sits in word 1 at bits 4 and 5: shift right by 4 and keep the low two bits.
        return (stars[index / 16] >> ((index % 16) * 2)) & 3;
    }

    public void setStars(int index, int value)
    {
        int s = getStars(index);
        if (s != value)
        {
            int offset = ((index % 16) * 2);
            int clear = stars[index / 16] & ~(3 << offset);
            // Only value & 3 is stored, so 5 is kept as 1; getStars above has already grown the
            // array.
            stars[index / 16] = clear | ((value & 3) << offset);
            notifyListeners(KEY, index, index);
        }
    }

    @Override
    public void read(Json json, JsonValue jsonValue)
    {
        super.read(json, jsonValue);
        stars = json.readValue(KEY, int[].class, int.class, new int[0], jsonValue);
    }

    @Override
    public void write(Json json)
    {
        super.write(json);
        json.writeValue(KEY, stars);
    }
}
