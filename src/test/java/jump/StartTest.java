package jump;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class StartTest {

    @Test
    void theLauncherOpensTheMenuWithTheMusicLooping() {
        Jump jump = Started.launch();
        // Twice the 256x192 screen, as Launcher asks.
        assertEquals(512, jump.getWidth());
        assertEquals(384, jump.getHeight());
        assertTrue(jump.isShowing());
        assertTrue(jump.bmenu);
        assertTrue(jump.menu != null);
        // The music plays past the end of the clip and goes on: it loops.
        Started.waitFor(() -> jump.clip.getLongFramePosition() > jump.clip.getFrameLength());
        assertTrue(jump.clip.isRunning());
        // The game thread runs: it loaded the font and keeps turning the selector.
        Started.waitFor(() -> jump.font != null);
        double angle = jump.menu.angle;
        Started.waitFor(() -> jump.menu.angle != angle);
    }

    @Test
    void stopEndsTheGameThreadAndStartRunsItAgain() {
        Jump jump = Started.onMenu();
        // Kept, since start() replaces jump.thread with a new thread.
        Thread first = jump.thread;
        jump.stop();
        Started.waitFor(() -> !first.isAlive());
        jump.start();
        assertTrue(jump.thread.isAlive());
        double angle = jump.menu.angle;
        Started.waitFor(() -> jump.menu.angle != angle);
    }
}
