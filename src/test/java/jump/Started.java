package jump;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.jupiter.api.Assertions.assertTrue;

/** The game as the launcher starts it, once for all tests, and the input a player gives it. */
final class Started {

    /**
     * Launched once and shared, since every launch opens a window and starts music and a game
     * thread.
     */
    private static Jump jump;

    static synchronized Jump jump() {
        if (jump == null) jump = launch();
        return jump;
    }

    /** Starts the game as the launcher does, and hands back its applet once the music plays. */
    static Jump launch() {
        // Frames already open, so the new window can be told apart from them.
        List<Frame> before = Arrays.asList(Frame.getFrames());
        Launcher.main(new String[0]);
        for (Frame frame : Frame.getFrames()) {
            if (!before.contains(frame)) {
                // The only component is the Jump that Launcher added.
                Jump jump = (Jump) frame.getComponent(0);
                waitFor(() -> jump.clip != null && jump.clip.isRunning());
                return jump;
            }
        }
        throw new AssertionError("no window opened");
    }

    /** Back on the main menu as start() leaves it, with the music on. */
    static Jump onMenu() {
        Jump jump = jump();
        // Clears every screen flag and builds a fresh Menu, so all selectors begin at index 0.
        jump.setbEndless(false);
        jump.setbStory(false);
        jump.menu = new Menu(jump.imgMenu, jump.imgCharity, jump);
        jump.setBmenu(true);
        if (!jump.clip.isRunning()) jump.setMusic();
        waitFor(jump.clip::isRunning);
        return jump;
    }

    static void press(Jump jump, int... keys) {
        for (int key : keys) {
            hold(jump, key);
            release(jump, key);
        }
    }

    static void hold(Jump jump, int key) {
        jump.processEvent(pressed(key));
    }

    /** A key press as Jump.processEvent receives it, also for a game that the test drives itself. */
    static KeyEvent pressed(int key) {
        // Its source is always the shared Jump, even when a test's own Endless or Story handles
        // the event.
        return new KeyEvent(jump(), KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED);
    }

    static void release(Jump jump, int key) {
        jump.processEvent(new KeyEvent(jump, KeyEvent.KEY_RELEASED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
    }

    static void click(Jump jump, int x, int y) {
        jump.processEvent(new MouseEvent(jump, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false));
    }

    /** Waits until the game loop is out of its update, as a player's key comes after the frame that ended a level or a run. */
    static void waitForTheFrameToEnd(Jump jump) {
        Thread loop = jump.thread;
        // The loop is out of its update once no frame on its stack is named update.
        waitFor(() -> Arrays.stream(loop.getStackTrace()).noneMatch(f -> f.getMethodName().equals("update")));
    }

    /** Waits for what another thread (the game loop, the sound line) does; never for a time to pass. */
    static void waitFor(BooleanSupplier condition) {
        // Fails after 20 s rather than hanging when the state never comes.
        long end = System.nanoTime() + 20_000_000_000L;
        while (!condition.getAsBoolean()) {
            assertTrue(System.nanoTime() < end, "the game did not get there");
            // A busy-wait with no sleep, so the condition is seen as soon as it holds.
            Thread.onSpinWait();
        }
    }
}
