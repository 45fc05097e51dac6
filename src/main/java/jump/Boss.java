/*
 * Drives a boss enemy through a timed cycle of pauses, projectile volleys and walks across the
 * screen, and ends the game or removes itself when its life runs out. update reads a microsecond
 * timer for attacks and pauses and a nanosecond timer for the walk. It switches mode first and
 * then acts on the new mode in the same call. Shots reach hit through the game's collision pass,
 * which reads the bounds from checkCollision. Since frame is set to 0 and never advanced, the
 * first sprite is the one drawn.
 */
package jump;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Random;

public class Boss extends Entity {

    /**
     * Current state, one of the four constants below; MOVE is entered only after two attacks.
     */
    private int mode;
    private final int PAUSE = 0, ATT1 = 1, ATT2 = 2, MOVE = 3;
    /**
     * lastATT and lastPause hold microsecond stamps, so deltaPause is 3 seconds and deltaATT is 8
     * seconds in those units.
     */
    private long lastATT, lastPause, deltaPause, deltaATT;
    /**
     * Counts volleys since the last walk; after the second volley, the next pause leads to MOVE.
     */
    private int att;
    private Random ran = new Random();
    /**
     * True while walking left toward x 0; false walks right back to the starting edge and also
     * draws the sprite mirrored.
     */
    private boolean dir;
    private int life;
    private int level;

    public Boss(BufferedImage[] _sprite, Game game, int _level) {
        super(game);
        sprite = _sprite;
        deltaFrame = 100000000;
        deltaMov = 10000000;
        dir = true;
        // Starts flush with the right edge and vertically centred, e.g. a 64-pixel-tall sprite
        // gives y = 96 - 32 = 64.
        x = width - sprite[0].getWidth();
        y = (height / 2) - (sprite[0].getHeight() / 2);
        frame = 0;
        mode = PAUSE;
        lastATT = 0;
        lastPause = 0;
        deltaPause = 3000000;
        deltaATT = 8000000;
        att = 0;
        level = _level;
        // Level scales both health and volley size: level 2 gives 100 hits to kill and 5
        // projectiles per volley.
        life = 50 * level;
    }

    @Override
    public void draw(Graphics g) {
        if (dir) {
            g.drawImage(sprite[frame], x, y, sprite[frame].getWidth(), sprite[frame].getHeight(), null);
        } else {
            // A negative width flips the image horizontally, so x is shifted by one width to keep
            // it over the same area.
            g.drawImage(sprite[frame], x + sprite[frame].getWidth(), y, -sprite[frame].getWidth(), sprite[frame].getHeight(), null);
        }
    }

    @Override
    public void update(long timePassed) {

        // Attack and pause timers both compare microseconds (timePassed / 1000).
        if ((mode == ATT1 || mode == ATT2) && ((((timePassed / 1000) - lastATT) - deltaATT) > 0)) {
            mode = PAUSE;
            // This stamp is the only place lastPause is set, so a pause entered from MOVE is timed
            // from the end of the last attack.
            lastPause = System.nanoTime() / 1000;
        } else if (mode == PAUSE && ((((timePassed / 1000) - lastPause) - deltaPause) > 0)) {
            if (att == 2) {
                mode = MOVE;
                att = 0;
            } else {
                // Picks ATT1 or ATT2 with equal chance, since nextInt(2) gives 0 or 1.
                mode = 1 + ran.nextInt(2);
            }
        }

        // An attack fires its volley on the call that starts it, before the check above can end
        // it; only the walk waits for the movement tick.
        if (mode == ATT1 || mode == ATT2 || (((timePassed - lastMov) - deltaMov) > 0)) {
            switch (mode) {
                case ATT1:
                    // Fires only when 8 seconds have passed since the previous volley; otherwise
                    // the boss idles in this mode until the check above returns it to PAUSE.
                    if ((((timePassed / 1000) - lastATT) - deltaATT) > 0) {
                        lastATT = timePassed / 1000;
                        for (int i = 0; i < 4 + (level - 1); i++) {
                            // Each call adds one projectile through the game's factory; type 0 is
                            // a Rocket.
                            game.create(0);
                        }
                        att++;
                    }
                    break;
                case ATT2:
                    if ((((timePassed / 1000) - lastATT) - deltaATT) > 0) {
                        lastATT = timePassed / 1000;
                        for (int i = 0; i < 4 + (level - 1); i++) {
                            // Type 2 makes the game add a Laser.
                            game.create(2);
                        }
                        att++;
                    }
                    break;
                case MOVE:
                    if (dir) {
                        // Reaching an edge flips direction and pauses, so each walk covers the
                        // full width at one pixel per 10 ms tick.
                        if (x == 0) {
                            dir = false;
                            mode = PAUSE;
                        } else {
                            x--;
                        }
                    } else {
                        if (x == width - sprite[0].getWidth()) {
                            dir = true;
                            mode = PAUSE;
                        } else {
                            x++;
                        }
                    }
                    break;
            }

            // Reset on every pass through this block, including attack calls, so the walk timer
            // restarts after an attack.
            lastMov = System.nanoTime();
        }

        // Only an exact zero ends the boss: in Story mode the whole game stops, while in Endless
        // the boss flag is cleared so spawning resumes, and the boss removes itself.
        if (life == 0) {
            if (game instanceof Story) {

                ((Story) game).stopGame();

            } else {
                if (game instanceof Endless) {
                    ((Endless) game).setBoss(false);
                    game.remove(this);
                }
            }

        }

    }

    @Override
    public void setFrame(long timePassed) {

    }

    @Override
    public void checkCollision(Rectangle bounds) {
        // The hit box is the unrotated sprite rectangle at the current position.
        bounds.setBounds(x, y, sprite[frame].getWidth(), sprite[frame].getHeight());
    }

    public void hit() {
        life--;
    }

    public int getLife() {
        return life;
    }
}
