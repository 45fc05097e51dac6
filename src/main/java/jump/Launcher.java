package jump;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Plays the applet viewer's part: opens a window of twice the 256x192 screen and starts Jump in it.
 */
public class Launcher {

    public static void main(String[] args) {
        Frame frame = new Frame("Jump");
        Jump jump = new Jump();
        // pack() sizes the frame around this, so the applet itself is 512x384, twice the 256x192
        // screen, as StartTest checks.
        jump.setPreferredSize(new Dimension(512, 384));
        frame.add(jump);
        frame.pack();
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
        // The game loop draws through getGraphics(), which is null until the window shows.
        frame.setVisible(true);
        // Called only after setVisible, so the loop started here has a window to draw into.
        jump.init();
        jump.start();
        jump.requestFocus();
    }
}
