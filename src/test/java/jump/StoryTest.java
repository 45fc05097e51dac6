/*
 * Checks the story mode in two ways: through keys on the launched game, and on separate Story
 * objects that the test updates itself. timeUp runs a level's countdown to 0. After that, update
 * ends the level, and Enter starts the next one until level 10 brings the boss. A win and a death
 * each stop the run, and Enter then goes to the menu or restarts. The last test calls Level.spawn
 * directly to show that each second's wave comes back only once.
 */
package jump;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

import static java.awt.event.KeyEvent.*;
import static jump.Started.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class StoryTest {

    /** Runs the level's countdown down to 0. */
    static void timeUp(Level level) {
        // duration is in seconds; moving timeStart back by all of it leaves 0 on the countdown.
        level.timeStart = System.nanoTime() - level.duration * 1_000_000_000L;
    }

    static void enter(Story story) {
        // Keys are sent to the Story itself, which answers them without the game loop.
        story.processEvent(pressed(VK_ENTER));
    }

    /** Plays levels 1-9 through to their ends and starts level 10. */
    static Story toTheBoss(Story story) {
        for (int level = 1; level < 10; level++) {
            timeUp(story.levels[level - 1]);
            // This update ends the level, and Enter starts the next one. The update after the loop
            // spawns level 10's boss.
            story.update();
            enter(story);
        }
        story.update();
        return story;
    }

    @Test
    void tenLevelsEndInABossFightAndEnterReturnsToTheMenu() {
        Jump jump = Started.onMenu();
        press(jump, VK_ENTER, VK_S, VK_ENTER);
        Story story = jump.story;
        assertTrue(story.bStory);
        // This Enter leaves the opening story screen and starts level 1.
        press(jump, VK_ENTER);
        assertEquals(1, story.level);
        assertTrue(story.running);

        for (int level = 1; level < 10; level++) {
            timeUp(story.levels[level - 1]);
            waitFor(() -> story.nextLevel);
            assertFalse(story.running);
            assertFalse(story.end);
            // An Enter that came during the frame that ended the level could be lost.
            waitForTheFrameToEnd(jump);
            press(jump, VK_ENTER);
            assertEquals(level + 1, story.level);
        }

        waitFor(() -> new ArrayList<Object>(story.entity).stream().anyMatch(e -> e instanceof Boss));
        // The boss comes right after the player, at index 1.
        Boss boss = (Boss) story.entity.get(1);
        assertEquals(50, boss.getLife());
        for (int i = 0; i < 50; i++) boss.hit();
        waitFor(() -> story.end && !story.running);
        // At the win, the defeated boss stays in the entity list.
        assertTrue(story.entity.contains(boss));
        press(jump, VK_ENTER);
        assertTrue(jump.bmenu);
    }

    @Test
    void deathShowsDiedAndRestartBeginsAgainWithTheBossOrBackLeaves() {
        Jump jump = Started.jump();
        Story story = new Story(jump.imgs, jump);
        enter(story);
        assertTrue(toTheBoss(story).entity.get(1) instanceof Boss);

        story.life = 0;
        story.update();
        assertTrue(story.bGameOver);
        assertFalse(story.alive);
        // Restarting begins again at level 1 with 3 lives.
        enter(story);
        assertEquals(1, story.level);
        assertTrue(story.running && story.alive);
        assertEquals(3, story.life);

        // The restarted story has its boss again at level 10.
        assertTrue(toTheBoss(story).entity.get(1) instanceof Boss);

        story.life = 0;
        story.update();
        // Down moves the game-over selector to its second entry, which returns to the menu.
        story.processEvent(pressed(VK_DOWN));
        enter(story);
        assertTrue(jump.bmenu);
    }

    @Test
    void aLevelHandsBackTheWaveOfItsSecondOnce() {
        Jump jump = Started.jump();
        Story story = new Story(jump.imgs, jump);
        Level first = story.levels[0];
        // Setting timeStart back 24.5 s puts level 1 in its 24th second. Moving lastSpawn back one
        // interval makes a spawn due.
        first.timeStart = System.nanoTime() - 24_500_000_000L;
        first.lastSpawn -= first.deltaSpawn;
        ArrayList wave = first.spawn(System.nanoTime());
        assertEquals(2, wave.size());
        assertTrue(wave.get(0) instanceof Rocket && wave.get(1) instanceof Rocket);
        // The second call in the same second returns nothing, and 25.5 s also brings nothing, so
        // that second has no wave.
        assertEquals(0, first.spawn(System.nanoTime()).size());
        first.timeStart -= 1_000_000_000L;
        first.lastSpawn -= first.deltaSpawn;
        assertEquals(0, first.spawn(System.nanoTime()).size());

        Level last = story.levels[9];
        last.setTimeStart(System.nanoTime());
        wave = last.spawn(System.nanoTime());
        assertEquals(1, wave.size());
        assertTrue(wave.get(0) instanceof Boss);
        assertEquals(0, last.spawn(System.nanoTime()).size());
        // Three seconds into level 10, its wave is a single circle, handed back once.
        last.timeStart -= 3_000_000_000L;
        wave = last.spawn(System.nanoTime());
        assertEquals(1, wave.size());
        assertTrue(wave.get(0) instanceof Circle);
        assertEquals(0, last.spawn(System.nanoTime()).size());
    }
}
