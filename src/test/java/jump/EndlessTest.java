/*
 * Drives Endless runs two ways and checks what they do. Some tests press keys on the shared
 * launched game and wait for its loop to act. Others build a separate Endless that the test steps
 * itself through update, checkCollision and processEvent. Those set the clock fields (lastLevel,
 * lastLife, timeStart, lastMov) back so that a level change, a life loss or a boss move is due on
 * the very next call. Steering the clock this way means no test has to sleep.
 */
package jump;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import static java.awt.event.KeyEvent.*;
import static jump.Started.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class EndlessTest {

    /** An Endless run as Jump.createEndless makes it, that the test drives instead of the game loop. */
    static Endless endless() {
        // This Endless shares the launched game's images, but the game loop never updates it, so
        // each update happens only when the test calls it.
        Jump jump = Started.jump();
        return new Endless(jump.imgs, jump);
    }

    static long micros() {
        // These are microseconds, the unit of lastLevel, deltaTime and deltaSpawn, because
        // levelTimeUp and the spawn test subtract those fields from this value.
        return System.nanoTime() / 1000;
    }

    /** Moves the last level change back past the level's 10 seconds. */
    static void levelTimeUp(Endless endless) {
        // Going back deltaTime + 1 µs makes the elapsed time exceed the level length by one, so
        // the next update raises the level.
        endless.lastLevel = micros() - endless.deltaTime - 1;
    }

    @Test
    void thePlayerMovesFlipsGravityShootsAndTheLevelRises() {
        Jump jump = Started.onMenu();
        // The first Enter opens Play and the second picks its first entry, Endless.
        press(jump, VK_ENTER, VK_ENTER);
        Endless endless = jump.endless;
        Player player = (Player) endless.entity.get(0);

        int x = player.x;
        hold(jump, VK_D);
        waitFor(() -> player.x > x);
        release(jump, VK_D);
        int right = player.x;
        hold(jump, VK_LEFT);
        waitFor(() -> player.x < right);
        release(jump, VK_LEFT);

        hold(jump, VK_W);
        waitFor(() -> !player.gravity);
        release(jump, VK_W);
        // Flipped gravity carries the player to the ceiling, where it rests at y 8 and is no
        // longer in the air.
        waitFor(() -> player.y == 8 && !player.inAir);

        hold(jump, VK_SPACE);
        // A copy is streamed because the game thread adds and removes entities while the test
        // looks.
        waitFor(() -> new ArrayList<Object>(endless.entity).stream().anyMatch(e -> e instanceof Shoot));
        release(jump, VK_SPACE);
        Shoot shot = (Shoot) new ArrayList<Object>(endless.entity).stream().filter(e -> e instanceof Shoot).findFirst().get();
        assertTrue(shot.dir, "from the ceiling a shot goes down");

        levelTimeUp(endless);
        waitFor(() -> endless.level == 2);
    }

    @Test
    void atZeroLivesGameOverShowsTheScoreAndBackReturnsToPlay() {
        Jump jump = Started.onMenu();
        press(jump, VK_ENTER, VK_ENTER);
        Endless endless = jump.endless;
        // Moving timeStart 42 s back makes the run look 42 s old, so the game-over screen shows a
        // time score of 42 at level 1.
        endless.timeStart -= 42_000_000_000L;
        endless.life = 0;
        waitFor(() -> endless.bGameOver);
        // A key that arrives in the middle of the frame that ended the run could be lost, so the
        // test waits for the frame to finish.
        waitForTheFrameToEnd(jump);
        assertEquals(1, endless.gameOver.levelScore);
        assertEquals(42, endless.gameOver.timeScore);

        // The game-over selector has two entries, so Up from 0 wraps to 1 and Down from 0 wraps
        // back to 0.
        press(jump, VK_UP);
        assertEquals(1, endless.gameOver.index);
        press(jump, VK_DOWN);
        assertEquals(0, endless.gameOver.index);
        press(jump, VK_S, VK_ENTER);
        assertTrue(jump.bmenu);
        // The menu comes back on its Play screen, so S moves the Play selector from 0 to 1.
        press(jump, VK_S);
        assertEquals(1, jump.menu.play.index);
    }

    @Test
    void restartAfterDyingToABossStartsARunThatLevelsUp() {
        Endless endless = endless();
        endless.level = 10;
        // setBoss(true) holds the level at 10, so the restart checked below must release that hold
        // for the level to rise again.
        endless.entity.add(new Boss(endless.imgBoss, endless, 1));
        endless.setBoss(true);
        endless.life = 0;
        endless.update();
        assertTrue(endless.bGameOver);

        endless.processEvent(pressed(VK_ENTER));
        assertFalse(endless.bGameOver);
        assertEquals(3, endless.life);
        // Only the player is left after the restart; the boss is gone.
        assertEquals(1, endless.entity.size());
        int level = endless.level;
        levelTimeUp(endless);
        endless.update();
        assertEquals(level + 1, endless.level);
    }

    @Test
    void contactCostsOneLifeASecondAndALaserHitsOnlyAsAFullBar() {
        Endless endless = endless();
        Player player = (Player) endless.entity.get(0);
        Rocket rocket = new Rocket(endless.imgRocket, endless);
        rocket.dir = false;
        rocket.x = player.x;
        rocket.y = player.y;
        endless.entity.add(rocket);

        // Moving lastLife back one full interval makes a contact cost a life at once.
        endless.lastLife -= endless.deltaLife;
        endless.checkCollision();
        assertEquals(2, endless.life);
        // A second contact inside the same interval costs nothing.
        endless.checkCollision();
        assertEquals(2, endless.life);
        endless.lastLife -= endless.deltaLife;
        endless.checkCollision();
        assertEquals(1, endless.life);

        endless.entity.remove(rocket);
        Laser laser = new Laser(endless);
        laser.x = player.x;
        laser.deltaX = 4;
        endless.entity.add(laser);
        endless.lastLife -= endless.deltaLife;
        // Parts 0 and 1 of the laser do not hit; only part 2, the full bar, takes a life. Reaching
        // 0 lives ends the run within checkCollision itself.
        laser.part = 0;
        endless.checkCollision();
        laser.part = 1;
        endless.checkCollision();
        assertEquals(1, endless.life);
        laser.part = 2;
        endless.checkCollision();
        assertEquals(0, endless.life);
        assertTrue(endless.bGameOver);
    }

    @Test
    void aShotSplitsABigCircleRemovesASmallOneAndWearsTheBossDown() {
        Endless endless = endless();
        Circle circle = new Circle(endless.imgCircle, endless);
        circle.x = 100;
        circle.y = 50;
        endless.entity.add(circle);
        // The shot at (104, 54) lands inside the circle placed at (100, 50).
        endless.createShoot(104, 54, true);
        endless.checkCollision();
        List<Circle> small = circles(endless);
        assertEquals(2, small.size());
        // The remaining entities are the player and the two halves, so the shot and the big circle
        // are both gone. Each half is drawn at scale 2 with its frame moved on by 6.
        assertEquals(2, endless.entity.size() - 1);
        for (Circle c : small) {
            assertEquals(2, c.scale);
            assertEquals(circle.frame + 6, c.frame);
        }

        Circle child = small.get(0);
        endless.createShoot(child.x, child.y, true);
        endless.checkCollision();
        assertEquals(List.of(small.get(1)), circles(endless));

        endless.entity.remove(small.get(1));
        Boss boss = new Boss(endless.imgBoss, endless, 1);
        endless.entity.add(boss);
        endless.setBoss(true);
        // A shot flying the other way still hits the boss. It costs one of the boss's 50 lives,
        // and the shot is used up, leaving the player and the boss.
        endless.createShoot(boss.x, boss.y, false);
        endless.checkCollision();
        assertEquals(49, boss.getLife());
        assertEquals(2, endless.entity.size());

        // Its death removes it, and the level rises again.
        for (int i = 0; i < 49; i++) boss.hit();
        boss.update(System.nanoTime());
        assertFalse(endless.entity.contains(boss));
        levelTimeUp(endless);
        endless.update();
        assertEquals(2, endless.level);
    }

    @Test
    void levelsRiseEveryTenSecondsAndSpawnFaster() {
        Endless endless = endless();
        levelTimeUp(endless);
        endless.update();
        assertEquals(2, endless.level);
        assertEquals(4_750_000, endless.deltaSpawn);
        assertEquals(1, endless.entity.size(), "no spawn right after a new level");

        // The last level change now lies one spawn interval back but short of deltaTime, so one
        // entity spawns and the level stays at 2.
        endless.lastLevel = micros() - endless.deltaSpawn - 1;
        endless.update();
        assertEquals(2, endless.level);
        assertEquals(2, endless.entity.size());
        endless.update();
        assertEquals(2, endless.entity.size(), "one spawn an interval");

        // The interval shrinks by less as the level rises, and not at all on reaching 30.
        long[][] steps = {{10, 100_000}, {20, 25_000}, {30, 0}, {31, 10_000}};
        for (long[] step : steps) {
            // Each step starts one level below its target, so the update lands on that level. For
            // example, 9 becomes 10 and deltaSpawn drops by 100,000 µs.
            endless.level = (int) step[0] - 1;
            long before = endless.deltaSpawn;
            levelTimeUp(endless);
            endless.update();
            assertEquals(step[1], before - endless.deltaSpawn);
        }
    }

    @Test
    void everyTenthLevelClearsTheFieldForABossAndHoldsTheLevel() {
        Endless endless = endless();
        endless.entity.add(new Rocket(endless.imgRocket, endless));
        endless.level = 9;
        levelTimeUp(endless);
        endless.update();
        assertEquals(10, endless.level);

        // The extra second past the spawn interval lets the boss arrive. Before that, reaching
        // level 10 removed the rocket that was added.
        endless.lastLevel = micros() - endless.deltaSpawn - 1_000_000;
        endless.update();
        // The player, the boss and the boss's first volley of 4.
        assertEquals(2 + 4, endless.entity.size());
        assertTrue(endless.entity.get(1) instanceof Boss);

        levelTimeUp(endless);
        endless.update();
        assertEquals(10, endless.level);
    }

    @Test
    void theBossPausesThreeSecondsBetweenVolleysAndWalksAfterTwo() {
        Endless endless = endless();
        Boss boss = new Boss(endless.imgBoss, endless, 1);
        long t = System.nanoTime();
        // The clock is handed in ahead: a volley, 9 s later a pause, 4 s later a volley, a pause.
        for (long ahead : new long[] {0, 9_000_000_000L, 13_000_000_000L, 22_000_000_000L}) {
            // The boss itself is never added to the entity list, so the count below is the player
            // plus two volleys of 4 shots.
            boss.update(t + ahead);
        }
        assertEquals(1 + 8, endless.entity.size());

        int x = boss.x;
        // Setting lastMov to 0 makes a movement tick due. In a pause the boss stays put, and 3.1 s
        // later it walks one pixel left.
        boss.lastMov = 0;
        boss.update(System.nanoTime());
        assertEquals(x, boss.x);
        boss.lastMov = 0;
        boss.update(System.nanoTime() + 3_100_000_000L);
        assertEquals(x - 1, boss.x);

        // As the game loop calls it, many times within one 10 ms movement tick: the attack that
        // ends a pause still fires its volley before the next call can end it.
        Boss looped = new Boss(endless.imgBoss, endless, 1);
        int before = endless.entity.size();
        t = System.nanoTime();
        callsWithinOneTick(looped, t);
        assertEquals(before + 4, endless.entity.size());
        looped.update(t + 9_000_000_000L);
        callsWithinOneTick(looped, t + 13_000_000_000L);
        assertEquals(before + 8, endless.entity.size());
    }

    private static void callsWithinOneTick(Boss boss, long clock) {
        // With lastMov set to clock, none of the five calls 1 ms apart reaches a 10 ms movement
        // tick.
        boss.lastMov = clock;
        for (long ms = 0; ms < 5; ms++) boss.update(clock + ms * 1_000_000);
    }

    private static List<Circle> circles(Game game) {
        List<Circle> circles = new ArrayList<>();
        // Each Circle is collected in list order, so index 0 is the first half the split made.
        for (Object e : game.entity) if (e instanceof Circle) circles.add((Circle) e);
        return circles;
    }
}
