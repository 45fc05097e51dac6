/*
 * Holds the state shared by the menu screens: a 256×192 drawing size, the selector's index and
 * positions, its angle and frame timing, and the images. draw and processEvent do nothing unless
 * overridden.
 */
package jump;

import java.awt.AWTEvent;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

public abstract class MenuSection {
    int width=256, height=192;
    Jump jump;
    Menu menu;
    int index=0;
    int indexX=width/2/2-20;
    int[]indexY;
    double angle;
    long lastFrame=System.nanoTime();
    long deltaFrame;
    BufferedImage[]imgMenu;

    public MenuSection(BufferedImage[] _imgMenu,Jump _jump){
        imgMenu=_imgMenu;
        jump=_jump;
    }

    public void draw(Graphics g) {
    }

    public void processEvent(AWTEvent e) {
    }
}
