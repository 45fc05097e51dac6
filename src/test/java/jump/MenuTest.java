/*
 * Presses keys on the shared launched game and checks the menu's screens. It covers the wrapping
 * selectors of the main menu, Play and Options, the Credits screen that holds the keys, the
 * charity badge click, the music toggle and the volume steps. Each test starts from
 * Started.onMenu, which rebuilds the menu, so indexes start at 0. Play offers Endless (0), Story
 * (1) and Back (2); Options offers Mute (0), Volume (1) and Back (2).
 */
package jump;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.sound.sampled.FloatControl;

import org.junit.jupiter.api.Test;

import static java.awt.event.KeyEvent.*;
import static jump.Started.press;
import static jump.Started.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MenuTest {

    @Test
    void theSelectorWrapsAndEnterOpensEachEntry() {
        Jump jump = Started.onMenu();
        Menu menu = jump.menu;
        // The main menu has three entries: W from 0 wraps to 2, Down from 2 wraps to 0, and Up,
        // Up, S goes 0, 2, 1, 2.
        press(jump, VK_W);
        assertEquals(2, menu.index);
        press(jump, VK_DOWN);
        assertEquals(0, menu.index);
        press(jump, VK_UP, VK_UP, VK_S);
        assertEquals(2, menu.index);

        // Play: its own selector now takes the keys, and Back returns.
        press(jump, VK_S, VK_ENTER, VK_S);
        assertEquals(0, menu.index);
        assertEquals(1, menu.play.index);
        // S picks Back, Enter returns, and S moves the main selector from 0 to 1.
        press(jump, VK_S, VK_ENTER, VK_S);
        assertEquals(1, menu.index);

        // Options: likewise.
        press(jump, VK_ENTER, VK_UP);
        assertEquals(1, menu.index);
        assertEquals(2, menu.options.index);
        press(jump, VK_ENTER, VK_S);
        assertEquals(2, menu.index);
    }

    @Test
    void creditsHoldTheKeysUntilEnterReturnsToTheMenu() {
        Jump jump = Started.onMenu();
        // Up wraps to Credits, and the two S presses there do not move the selector.
        press(jump, VK_UP, VK_ENTER, VK_S, VK_S);
        assertEquals(2, jump.menu.index);
        press(jump, VK_ENTER, VK_S);
        assertEquals(0, jump.menu.index);
    }

    @Test
    void aClickOnTheCharityBadgeOpensTheDonationPageAndElsewhereNothing() throws Exception {
        Jump jump = Started.onMenu();
        Path log = Path.of(System.getenv().getOrDefault("TMPDIR", "/tmp"), "stand-in-browser.log");
        Files.deleteIfExists(log);

        // The window is 512x384, so (300, 350) lies on the badge and (400, 350) lies off it.
        Started.click(jump, 300, 350);
        Started.click(jump, 400, 350);

        waitFor(() -> lines(log).size() > 0);
        // Exactly one line shows that the first click opened the donation page and the second
        // opened nothing.
        assertEquals(List.of("stand-in browser opened http://www.gamesforchange.org/donate-now/"), lines(log));
    }

    @Test
    void mPausesAndResumesTheMusicOnEveryScreen() {
        Jump jump = Started.onMenu();
        press(jump, VK_M);
        waitFor(() -> !jump.clip.isRunning());
        press(jump, VK_M);
        waitFor(jump.clip::isRunning);

        // S and Enter open Options before M is tried there.
        press(jump, VK_S, VK_ENTER, VK_M);
        waitFor(() -> !jump.clip.isRunning());
        press(jump, VK_M);
        waitFor(jump.clip::isRunning);

        // A game: the story screen, which holds still until Enter.
        jump.createStory();
        press(jump, VK_M);
        waitFor(() -> !jump.clip.isRunning());
        press(jump, VK_M);
        waitFor(jump.clip::isRunning);
    }

    @Test
    void optionsMuteAndSetTheVolumeAndBackReturns() {
        Jump jump = Started.onMenu();
        FloatControl gain = (FloatControl) jump.clip.getControl(FloatControl.Type.MASTER_GAIN);
        press(jump, VK_S, VK_ENTER);

        // Mute, where the red X shows while the music is off.
        press(jump, VK_ENTER);
        waitFor(() -> !jump.clip.isRunning());
        press(jump, VK_ENTER);
        waitFor(jump.clip::isRunning);

        // Volume: ten steps down to 0.0, where the music stops, and no further.
        press(jump, VK_DOWN, VK_LEFT);
        assertEquals(-6f, gain.getValue(), 0.01f);
        for (int i = 0; i < 10; i++) press(jump, VK_LEFT);
        assertEquals(-60f, gain.getValue(), 0.01f);
        waitFor(() -> !jump.clip.isRunning());
        press(jump, VK_RIGHT);
        waitFor(jump.clip::isRunning);
        assertEquals(-54f, gain.getValue(), 0.01f);
        for (int i = 0; i < 10; i++) press(jump, VK_RIGHT);
        assertEquals(0f, gain.getValue(), 0.01f);
        assertTrue(jump.clip.isRunning());

        // The selector wraps; Back returns to the menu.
        press(jump, VK_DOWN, VK_DOWN);
        assertEquals(0, jump.menu.options.index);
        press(jump, VK_UP);
        assertEquals(2, jump.menu.options.index);
        press(jump, VK_ENTER, VK_S);
        assertEquals(2, jump.menu.index);
    }

    @Test
    void playOffersEndlessStoryAndBack() {
        Jump jump = Started.onMenu();
        press(jump, VK_ENTER, VK_UP);
        assertEquals(2, jump.menu.play.index);
        press(jump, VK_DOWN);
        assertEquals(0, jump.menu.play.index);

        // Down and Enter choose Story, which opens its story screen instead of the menu.
        press(jump, VK_DOWN, VK_ENTER);
        assertFalse(jump.bmenu);
        assertTrue(jump.story.bStory);
        // The menu is rebuilt so that Enter, Enter can pick Endless, which starts at level 1.
        Started.onMenu();
        press(jump, VK_ENTER, VK_ENTER);
        assertFalse(jump.bmenu);
        assertEquals(1, jump.endless.level);
    }

    private static List<String> lines(Path log) {
        try {
            return Files.readAllLines(log);
        } catch (java.io.IOException e) {
            // A log that is not written yet reads as empty, so waitFor keeps polling instead of
            // failing.
            return List.of();
        }
    }
}
