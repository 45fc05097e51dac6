/*
 * Base for everything on the playfield: a position, a sprite array with a frame index, and
 * nanosecond timers for animation and movement on a fixed 256 by 192 screen. Drawing, updating and
 * the hit box default to doing nothing.
 */
package jump;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

public abstract class Entity {

    Game game;
    int x, y;
    int frame;
    long lastFrame, deltaFrame;
    long lastMov, deltaMov;
    BufferedImage[] sprite;
    int width, height;

    public Entity(Game _game) {
        x = 0;
        y = 0;
        frame = 0;
        lastFrame = System.nanoTime();
        lastMov = System.nanoTime();

        width = 256;
        height = 192;

        game = _game;
    }

    public void draw(Graphics g) {

    }

    public void update(long timePassed) {

    }

    public void setFrame(long timePassed) {
        // Advances one frame per deltaFrame and wraps, e.g. a 4-sprite array goes 0, 1, 2, 3, 0.
        if (((timePassed - lastFrame) - deltaFrame) > 0) {
            frame++;
            frame %= sprite.length;
            lastFrame = System.nanoTime();
        }
    }

    public void checkCollision(Rectangle bounds) {

    }
}
