/*
 * Moves a spinning ball diagonally at one pixel per axis per tick, bouncing off the screen sides
 * and off the band between the top margin and the HUD. One constructor creates a full-size ball
 * entering from a random side. The other builds one half of a split ball for the game's collision
 * pass, which splits only balls of scale 1. Spin is shown by rotating the sprite in draw, since
 * frame never changes after construction.
 */
package jump;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.util.Random;

public class Circle extends Entity {

    boolean ver;
    int ori;

    Random ran = new Random();
    double angle;
    int scale;

    public Circle(BufferedImage[] _sprite, Game _game) {
        super(_game);
        sprite = _sprite;
        deltaFrame = 100000000;
        deltaMov = 33333333;

        // Frames 0 to 5 are the full-size variants; halves use the same index plus 6.
        frame = ran.nextInt(6);
        ver = ran.nextBoolean();
        ori = ran.nextInt(2);

        if (ori == 0) {
            x = -sprite[0].getWidth();
        } else {
            x = width;
        }
        // The random top edge keeps the ball between y 8 and height - 40; e.g. a 16-pixel sprite
        // gets y from 8 to 136, with its bottom at 152.
        y = 8 + (int) (Math.random() * ((height - 32 - 8 - sprite[0].getHeight() - 8) + 1));

        angle = 15.0;
        scale = 1;

    }

    //New circle from scatter, ori = 0 -> moving right, ori = 1 -> moving left
    public Circle(Circle circle, Game _game, int _ori) {
        super(_game);
        sprite = circle.sprite;
        deltaFrame = 100000000;
        deltaMov = 33333333;

        // The cast power is -1 for ori 0 and 1 for ori 1, so with a 16-pixel sprite the
        // right-moving half starts at x + 8 and the left-moving one at x - 8.
        x = circle.x - (int) Math.pow(-1, _ori + 1) * sprite[0].getWidth() / 2;
        y = circle.y;
        frame = circle.frame + 6;
        ver = circle.ver;
        ori = _ori;

        angle = 15.0;
        // Scale 2 marks a half, which the collision pass deletes without splitting again.
        scale = 2;

    }

    @Override
    public void draw(Graphics g) {

        // The sign follows ori, so the spin direction matches the horizontal travel direction.
        double rotationRequired = Math.toRadians(Math.pow(-1, ori) * angle);
        double locationX = sprite[frame].getWidth() / 2;
        double locationY = sprite[frame].getHeight() / 2;
        AffineTransform tx = AffineTransform.getRotateInstance(rotationRequired, locationX, locationY);
        AffineTransformOp op = new AffineTransformOp(tx, AffineTransformOp.TYPE_BILINEAR);

        g.drawImage(op.filter(sprite[frame], null), x, y, null);

    }

    @Override
    public void update(long timePassed) {

        // ver true means moving up; the direction flips one pixel before the ball leaves the band.
        if (ver && (y - 1) < 8) {
            ver = false;
        } else if (!ver && (y + 1 + sprite[frame].getHeight()) > height - 32 - 8) {
            ver = true;
        }

        // Exact equality works because x changes by one pixel per tick; a ball spawned at x =
        // -width moving right turns when its right edge reaches 256.
        if (ori == 0 && (x + sprite[frame].getWidth()) == width) {
            ori = 1;
        } else if (ori == 1 && x == 0) {
            ori = 0;
        }

        if ((((timePassed - lastMov) - deltaMov) > 0)) {
            if (ver) {
                y--;
            } else {
                y++;
            }
            if (ori == 0) {
                x++;
            } else {
                x--;
            }
            lastMov = System.nanoTime();
        }

        if (((timePassed - lastFrame) - deltaFrame) > 0) {
            // Steps 15 degrees every 100 ms, wrapping from 345 to 0.
            if (angle != 345) {
                angle += 15;
            } else {
                angle = 0;
            }
            lastFrame = System.nanoTime();
        }
    }

    @Override
    public void setFrame(long timePassed) {

    }

    @Override
    public void checkCollision(Rectangle bounds) {
        bounds.setBounds(x, y, sprite[frame].getWidth(), sprite[frame].getHeight());
    }
}
