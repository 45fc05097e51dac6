/*
 * Shows the end-of-run screen with two choices, Restart and Back, and a spinning cursor beside the
 * selected one. Endless runs also show the reached level and survival time passed in through
 * setStats, while other modes show a shorter message. Up and down keys move the selection with
 * wrap-around. Enter calls restart or backToMenu on the owning game, and update turns the cursor
 * image.
 */
package jump;

import java.awt.AWTEvent;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;

public class GameOver extends MenuSection {

    /**
     * Indices into indexY and the possible values of the selected index.
     */
    private final int RETRY = 0, BACK = 1;
    Game game;
    long levelScore, timeScore;

    public GameOver(BufferedImage[] _sprite, Jump _jump, Game _game) {
        super(_sprite, _jump);
        game = _game;
        index = RETRY;
        deltaFrame = 33333333;
        indexY = new int[2];

        // Cursor rows are 20 pixels apart, matching the option text at 160 and 180.
        indexY[RETRY] = 138;
        indexY[BACK] = 158;
    }

    @Override
    public void draw(Graphics g) {
        if (game instanceof Endless) {
            g.drawString("Game Over", width / 2 - g.getFontMetrics().stringWidth("Game Over") / 2, 50);
            g.drawString("Reached level :" + levelScore, width / 2 - g.getFontMetrics().stringWidth("Reached level :" + levelScore) / 2, height / 2);
            g.drawString("Time survived :" + timeScore, width / 2 - g.getFontMetrics().stringWidth("Time survived :" + timeScore) / 2, height / 2 + 20);

            g.drawString("Restart", width / 2 - g.getFontMetrics().stringWidth("Restart") / 2, 160);
            g.drawString("Back", width / 2 - g.getFontMetrics().stringWidth("Back") / 2, 180);
        } else {
            g.drawString("DIED", width / 2 - g.getFontMetrics().stringWidth("DIED") / 2, 50);

            g.drawString("Restart", width / 2 - g.getFontMetrics().stringWidth("Restart") / 2, 160);
            g.drawString("Back", width / 2 - g.getFontMetrics().stringWidth("Back") / 2, 180);
        }

        // The cursor sprite is rotated about its centre by the current angle before drawing.
        double rotationRequired = Math.toRadians(angle);
        double locationX = imgMenu[1].getWidth() / 2;
        double locationY = imgMenu[1].getHeight() / 2;
        AffineTransform tx = AffineTransform.getRotateInstance(rotationRequired, locationX, locationY);
        AffineTransformOp op = new AffineTransformOp(tx, AffineTransformOp.TYPE_BILINEAR);

        g.drawImage(op.filter(imgMenu[1], null), indexX, indexY[index], null);

    }

    @Override
    public void processEvent(AWTEvent e) {
        switch (e.getID()) {
            case KeyEvent.KEY_PRESSED:

                if (((KeyEvent) e).getKeyCode() == KeyEvent.VK_W || ((KeyEvent) e).getKeyCode() == KeyEvent.VK_UP) {

                    index--;
                    // Wraps upward: from 0, index becomes -1 and then 2 + -1 = 1.
                    if (index < 0) {
                        index = 2 + index;
                    }
                } else if (((KeyEvent) e).getKeyCode() == KeyEvent.VK_S || ((KeyEvent) e).getKeyCode() == KeyEvent.VK_DOWN) {

                    index++;
                    // Wraps downward: from 1, index becomes 2 and then 0.
                    index %= 2;
                } else if (((KeyEvent) e).getKeyCode() == KeyEvent.VK_ENTER) {

                    if (game instanceof Endless) {
                        if (index == RETRY) {
                            game.restart();
                        } else if (index == BACK) {
                            game.backToMenu();
                        }
                    } else {
                        if (index == RETRY) {
                            game.restart();
                        } else if (index == BACK) {
                            game.backToMenu();
                        }
                    }
                }
                break;

        }
    }

    public void update(long timePassed) {

        // Turns the cursor 15 degrees about every 33 ms, a full turn in 24 steps.
        if (((timePassed - lastFrame) - deltaFrame) > 0) {
            if (angle != 345) {
                angle += 15;
            } else {
                angle = 0;
            }
            lastFrame = System.nanoTime();
        }
    }

    /**
     * Filled by Endless when its run ends.
     */
    public void setStats(long _levelScore, long _timeScore) {
        levelScore = _levelScore;
        timeScore = _timeScore;
    }
}
