/*
 * Runs the endless mode: enemies spawn on a timer that shortens as the level rises every 10
 * seconds, and every tenth level clears the field for a boss whose death lets normal spawning
 * resume. Each update advances the level, spawns, resolves collisions, and then updates and
 * animates every entity. The player at list index 0 receives key input. When lives reach zero, the
 * reached level and survival time go to the game-over screen, which then takes drawing and input
 * until a restart or a return to the menu.
 */
package jump;

import java.awt.AWTEvent;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

@SuppressWarnings("unchecked")
public class Endless extends Game {

    /**
     * Spawn timer in microseconds: 5 seconds at start and 10 seconds after restart, reduced on
     * each level-up.
     */
    long lastSpawn = 0, deltaSpawn = 5000000;
    boolean pauseSpawn = true;
    long deltaPause = 5000000;
    /**
     * lastLevel and deltaTime are in microseconds, giving a level-up every 10 seconds; the two
     * scores are filled when the run ends.
     */
    long lastLevel = System.nanoTime() / 1000, deltaTime = 10000000, levelScore, timeScore;
    /**
     * Nanosecond start of the run, used for the elapsed-time display and the score.
     */
    long timeStart = System.nanoTime();
    /**
     * Set while a boss is on the field; it freezes level-ups and ordinary spawns.
     */
    private boolean boss;

    public Endless(ArrayList imgs, Jump _jump) {
        super(imgs, _jump);
        level = 1;
        gameOver = new GameOver(imgMenu, jump, this);
    }

    @Override
    public void update() {
        if (alive && !bGameOver) {
            // The level is checked before spawning, so once the boss flag clears and 10 seconds
            // have passed, the level moves off the multiple of ten before the next spawn check.
            checkLevel(System.nanoTime());
            spawn(System.nanoTime());
            // Collisions are resolved against positions from the previous update, before entities
            // move.
            checkCollision();
            for (int i = 0; i < entity.size(); i++) {
                ((Entity) entity.get(i)).update(System.nanoTime());
            }
            for (int i = 0; i < entity.size(); i++) {
                ((Entity) entity.get(i)).setFrame(System.nanoTime());
            }
        } else if (bGameOver) {
            gameOver.update(System.nanoTime());
        }
    }

    @Override
    public void draw(Graphics g) {

        if (alive) {
            for (int i = 0; i < entity.size(); i++) {
                ((Entity) entity.get(i)).draw(g);
            }

            for (int _x = 0; _x < 4; _x++) {
                // Negative height flips the map tile vertically so it ends at y 8 as the ceiling;
                // the second row sits directly on the HUD at y 160.
                g.drawImage(imgMap[0], _x * imgMap[0].getWidth(), 8, imgMap[0].getWidth(), -imgMap[0].getHeight(), null);
                g.drawImage(imgMap[0], _x * imgMap[0].getWidth(), 160 - imgMap[0].getHeight(), imgMap[0].getWidth(), imgMap[0].getHeight(), null);
            }

            for (int i = 0; i < 4; i++) {
                // Four nested outlines give a 4-pixel border around the 32-pixel HUD strip from y
                // 160 to 191.
                g.drawRect(i, 160 + i, width - 1 - 2 * i, 31 - 2 * i);
            }
            // Pads the level to two digits, e.g. "Level : 07".
            if (level < 10) {
                g.drawString("Level : 0" + level, 10, 182);
            } else {
                g.drawString("Level : " + level, 10, 182);
            }
            g.drawLine(98, 164, 98, 188);
            // Elapsed whole seconds are zero-padded to three digits and centred, e.g. 7 seconds
            // shows "007" and 42 shows "042".
            if ((((System.nanoTime() - timeStart) / 1000000000L) - 10) < 0) {
                g.drawString("00" + (System.nanoTime() - timeStart) / 1000000000L, (width / 2) - (g.getFontMetrics().stringWidth("00" + (System.nanoTime() - timeStart) / 1000000000L) / 2), 182);
            } else if ((((System.nanoTime() - timeStart) / 1000000000L) - 100) < 0) {
                g.drawString("0" + (System.nanoTime() - timeStart) / 1000000000L, (width / 2) - (g.getFontMetrics().stringWidth("0" + (System.nanoTime() - timeStart) / 1000000000L) / 2), 182);
            } else {
                g.drawString("" + (System.nanoTime() - timeStart) / 1000000000L, (width / 2) - (g.getFontMetrics().stringWidth("" + (System.nanoTime() - timeStart) / 1000000000L) / 2), 182);
            }

            g.drawLine(158, 164, 158, 188);
            for (int i = 0; i < life; i++) {
                // Each life icon advances by the sprite width plus 10 pixels; with a 16-pixel icon
                // the third starts at 180 + 32 + 20 = 232.
                g.drawImage(imgPlayer[0], 180 + i * imgPlayer[0].getWidth() + (i == 0 ? 0 : i * 10), 172, null);
            }
        } else {
            gameOver.draw(g);
        }
    }

    public void processEvent(AWTEvent e) {

        // Keys drive the player only while the run is active; afterwards they go to the game-over
        // menu.
        if (!bGameOver) {
            switch (e.getID()) {
                case KeyEvent.KEY_PRESSED:
                    // Entity 0 is the player, because the list is rebuilt with it first and the
                    // boss wave keeps it.
                    if (((KeyEvent) e).getKeyCode() == KeyEvent.VK_A || ((KeyEvent) e).getKeyCode() == KeyEvent.VK_LEFT) {
                        ((Player) entity.get(0)).setLeft(true);
                    } else if (((KeyEvent) e).getKeyCode() == KeyEvent.VK_D || ((KeyEvent) e).getKeyCode() == KeyEvent.VK_RIGHT) {
                        ((Player) entity.get(0)).setRight(true);
                    } else if (((KeyEvent) e).getKeyCode() == KeyEvent.VK_W || ((KeyEvent) e).getKeyCode() == KeyEvent.VK_UP || ((KeyEvent) e).getKeyCode() == KeyEvent.VK_S || ((KeyEvent) e).getKeyCode() == KeyEvent.VK_DOWN) {
                        ((Player) entity.get(0)).setJump(true);
                    } else if (((KeyEvent) e).getKeyCode() == KeyEvent.VK_SPACE) {
                        ((Player) entity.get(0)).setShoot(true);
                    }
                    break;
                case KeyEvent.KEY_RELEASED:
                    if (((KeyEvent) e).getKeyCode() == KeyEvent.VK_A || ((KeyEvent) e).getKeyCode() == KeyEvent.VK_LEFT) {
                        ((Player) entity.get(0)).setLeft(false);
                    } else if (((KeyEvent) e).getKeyCode() == KeyEvent.VK_D || ((KeyEvent) e).getKeyCode() == KeyEvent.VK_RIGHT) {
                        ((Player) entity.get(0)).setRight(false);
                    } else if (((KeyEvent) e).getKeyCode() == KeyEvent.VK_W || ((KeyEvent) e).getKeyCode() == KeyEvent.VK_UP || ((KeyEvent) e).getKeyCode() == KeyEvent.VK_S || ((KeyEvent) e).getKeyCode() == KeyEvent.VK_DOWN) {
                        ((Player) entity.get(0)).setJump(false);
                    }

                    if (((KeyEvent) e).getKeyCode() == KeyEvent.VK_SPACE) {
                        ((Player) entity.get(0)).setShoot(false);
                    }
                    break;
            }
        } else {
            gameOver.processEvent(e);
        }
    }

    private void checkLevel(long timePassed) {
        // There are no level-ups while a boss is present, so the level stays on its multiple of
        // ten until the boss dies.
        if ((((timePassed / 1000) - lastLevel) - deltaTime) > 0 && !boss) {
            level++;
            lastLevel = System.nanoTime() / 1000;
            // The interval shrinks in smaller steps as the level rises: 0.25 s below level 10, 0.1
            // s below 20, 25 ms below 30, 10 ms above 30, and none at exactly 30. Starting from 5
            // s at level 1, level 9 spawns every 3 s.
            if (level < 10) {
                deltaSpawn -= 250000;
            } else if (level < 20) {
                deltaSpawn -= 100000;
            } else if (level < 30) {
                deltaSpawn -= 25000;
            } else if (level > 30) {
                deltaSpawn -= 10000;
            }
        }
    }

    private void spawn(long timePassed) {
        // Spawning also waits deltaSpawn after each level-up, leaving a quiet gap after every
        // level change.
        if ((((timePassed / 1000) - lastSpawn) - deltaSpawn) > 0 && (((timePassed / 1000) - lastLevel) - deltaSpawn) > 0) {

            // A uniform draw from 0 to 99 gives 50% Rocket, 30% Circle, 10% Laser and 10% Ghost.
            int ind = (int) (100 * Math.random());
            System.out.println(ind);

            // Removing from the end down to index 1 keeps the player and avoids shifting unvisited
            // indices; the boss level is the tens count, e.g. level 20 gives a level-2 boss.
            if (!boss && (level % 10) == 0) {
                // keep only the player before the boss appears
                for (int i = entity.size() - 1; i >= 1; i--) {
                    entity.remove(i);
                }
                entity.add(new Boss(imgBoss, this, level / 10));
                boss = true;

            } else if (!boss) {

                if (ind < 50) {
                    entity.add(new Rocket(imgRocket, this));
                } else if (ind < 80) {
                    entity.add(new Circle(imgCircle, this));
                } else if (ind < 90) {
                    entity.add(new Laser(this));
                } else if (ind < 100) {
                    entity.add(new Ghost(imgGhost, this));
                }

            }

            // The spawn stamp advances even while a boss blocks spawning.
            lastSpawn = System.nanoTime() / 1000;
        }
    }

    @Override
    public void checkCollision() {
        super.checkCollision();

        // Lives are lost in the base collision pass; reaching zero ends the run here.
        if (life == 0) {
            stopRunning();
        }

    }

    @Override
    public void stopRunning() {

        super.stopRunning();

        levelScore = level;
        // Whole seconds since the run began, the same value the HUD shows.
        timeScore = (System.nanoTime() - timeStart) / 1000000000L;
        gameOver.setStats(levelScore, timeScore);

    }

    @Override
    public void restart() {
        // The base reset puts the level at 0, and the timers below start a fresh run with a
        // 10-second spawn interval.
        super.restart();

        boss = false;
        lastSpawn = 0L;
        deltaSpawn = 10000000;
        pauseSpawn = true;
        deltaPause = 5000000;
        // Restamped so the first level-up comes 10 seconds after the restart.
        lastLevel = System.nanoTime() / 1000;
        deltaTime = 10000000;
        timeStart = System.nanoTime();
    }

    @Override
    public void backToMenu() {
        super.backToMenu();
        // Also clears the endless flag on the host while returning to the menu.
        jump.setbEndless(false);
    }

    /**
     * Called by the Boss when its life reaches zero, so that level-ups and spawns resume.
     */
    public void setBoss(boolean isBoss) {
        this.boss = isBoss;
    }
}
