/*
 * Tests the saved data sections and their change notifications: defaults for missing or broken
 * sections in DataGroup, the per-level lock, star and score stores, the sound flags, and the order
 * in which listeners hear a change.
 */
package com.synefen.data;

import static org.junit.Assert.*;

import com.badlogic.gdx.utils.Json;
import com.synefen.bounce.BounceGame;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;

public class DataTest {
    @BeforeClass
    public static void register() throws Exception {
        // The game's own registration, in BounceGame's static block.
        Class.forName(BounceGame.class.getName());
    }

    /**
     * Listens on every key and records key, old and new; the level stores report the level index
     * as both, as in "stars:20:20".
     */
    private static List<String> record(ObservableData data) {
        List<String> seen = new ArrayList<>();
        data.addListener((d, key, o, n) -> seen.add(key + ":" + o + ":" + n));
        return seen;
    }

    @Test
    public void missingOrBrokenSectionsFallBackAndAllForwardChanges() {
        // The stars section holds a String and the others are absent, yet each reads as a default:
        // score 0, no stars, level locked.
        DataGroup read = new Json().fromJson(DataGroup.class, "{stars:{class:java.lang.String}}");
        assertEquals(0, read.getSection(ScoreData.class).getScore(4));
        assertEquals(0, read.getSection(StarData.class).getStars(4));
        assertTrue(read.getSection(LevelLockData.class).isLocked(0));

        DataGroup fresh = new DataGroup();
        fresh.reset();
        // Both the read group and a freshly reset group forward section changes to their own
        // listeners, in the order made.
        for (DataGroup group : new DataGroup[]{read, fresh}) {
            List<String> seen = new ArrayList<>();
            group.addListener((d, key, o, n) -> seen.add(key));
            group.getSection(StarData.class).setStars(1, 1);
            group.getSection(ScoreData.class).setScore(1, 10);
            assertEquals(List.of(StarData.KEY, ScoreData.KEY), seen);
        }
    }

    @Test
    public void levelLocksAreBitsLockedByDefaultAndNotifyOnlyOnChange() {
        LevelLockData locks = new LevelLockData();
        List<String> seen = record(locks);
        assertTrue(locks.isLocked(0));
        assertTrue(locks.isLocked(70));
        locks.setLocked(37, false);
        // Repeating a value, or locking a level already locked, sends nothing.
        locks.setLocked(37, false);
        locks.setLocked(36, true);
        assertFalse(locks.isLocked(37));
        assertTrue(locks.isLocked(36));
        assertTrue(locks.isLocked(5));
        assertEquals(List.of("levelLockData:37:37"), seen);
        locks.setLocked(37, true);
        assertTrue(locks.isLocked(37));
    }

    @Test
    public void starsAreTwoBitsGrowPastTheEndAndNotifyOnlyOnChange() {
        StarData stars = new StarData();
        List<String> seen = record(stars);
        stars.setStars(20, 3);
        // Only two bits are kept, so 6 is stored as 2 and the next setStars(21, 2) sends no event.
        stars.setStars(21, 6);
        stars.setStars(21, 2);
        stars.setStars(20, 1);
        assertEquals(1, stars.getStars(20));
        assertEquals(2, stars.getStars(21));
        assertEquals(0, stars.getStars(19));
        assertEquals(List.of("stars:20:20", "stars:21:21", "stars:20:20"), seen);
    }

    @Test
    public void listenersAddedDuringANotificationHearOnlyTheNextChange() {
        ScoreData scores = new ScoreData();
        List<String> seen = new ArrayList<>();
        // On the first change, the keyed listener adds a second keyed one, and the all-key one
        // logs "all 1" and adds "later"; neither new listener hears that change. The second change
        // runs keyed listeners before all-key ones, each in the order added.
        scores.addListener(ScoreData.KEY, (d, key, o, n) -> scores.addListener(ScoreData.KEY, (d2, k2, o2, n2) -> seen.add("keyed " + o2)));
        scores.addListener((d, key, o, n) -> {
            seen.add("all " + o);
            scores.addListener((d2, k2, o2, n2) -> seen.add("later " + o2));
        });
        scores.setScore(1, 5);
        scores.setScore(2, 5);
        assertEquals(List.of("all 1", "keyed 2", "all 2", "later 2"), seen);
    }

    @Test
    public void scoresGrowPastTheEndAndNotifyOnlyOnChange() {
        ScoreData scores = new ScoreData();
        List<String> seen = record(scores);
        // Reading past the end gives 0, and writing 0 where 0 stands sends no event.
        assertEquals(0, scores.getScore(9));
        scores.setScore(12, 700);
        scores.setScore(12, 700);
        scores.setScore(0, 0);
        assertEquals(700, scores.getScore(12));
        assertEquals(List.of("scores:12:12"), seen);
    }

    @Test
    public void soundSettingsDefaultOnAndNotifyWithOldAndNewFlag() {
        // Both flags are on when the JSON has none, and setting the current value sends no event.
        SoundSettings read = new Json().fromJson(SoundSettings.class, "{}");
        assertTrue(read.isMusicOn());
        assertTrue(read.isSoundOn());
        List<String> seen = record(read);
        read.setSoundOn(true);
        read.setSoundOn(false);
        assertEquals(List.of("soundOn:true:false"), seen);
    }
}
