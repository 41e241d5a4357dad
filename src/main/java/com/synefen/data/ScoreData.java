/*
 * Stores one int per level in a dense array indexed by level number, and unknown levels read as 0.
 * Changes notify under KEY and persist as an int array.
 */
package com.synefen.data;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class ScoreData extends DataSection
{
    public static String KEY = "scores";

    private int[] scores = new int[0];

    private void ensureCapacity(int index)
    {
        if (index >= scores.length)
        {
            int[] newScores = new int[index + 1];
            System.arraycopy(scores, 0, newScores, 0, scores.length);
            scores = newScores;
        }
    }

    public int getScore(int level)
    {
        // Reads grow the array: getScore(5) on an empty array makes it length 6 and returns 0.
        ensureCapacity(level);
        return scores[level];
    }

    public void setScore(int level, int score)
    {
        if (getScore(level) != score)
        {
            ensureCapacity(level);
            scores[level] = score;
            notifyListeners(KEY, level, level);
        }
    }

    @Override
    public void read(Json json, JsonValue jsonValue)
    {
        super.read(json, jsonValue);
        // A missing entry yields an empty array, so every level reads as 0.
        scores = json.readValue(KEY, int[].class, int.class, new int[0], jsonValue);
    }

    @Override
    public void write(Json json)
    {
        super.write(json);
        json.writeValue(KEY, scores);
    }
}
