package jump;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

/**
 * This class is used as controller of the story screen: it shows the story
 * images and starts the game when enter is pushed.
 */
public class StoryLine extends MenuSection {
	// Link to the Game instance
	Game game;

	// Constructor
	public StoryLine(BufferedImage[] _sprite, Jump _jump, Game _game) {
		super(_sprite, _jump);
		game = _game;
	}

	/**
	 * Draw the story images, the lines that divide them and the prompt.
	 */
	@Override
	public void draw(Graphics g) {
		// The four story images form a 2x2 grid: image 2 sits top-left and sets the column split
		// and row split, image 3 top-right, image 4 bottom-left, image 5 bottom-right placed at
		// image 3's width.
		g.drawImage(imgMenu[2], 0, 0, imgMenu[2].getWidth(), imgMenu[2]
				.getHeight(), null);
		g.drawImage(imgMenu[3], imgMenu[2].getWidth(), 0, imgMenu[3]
				.getWidth(), imgMenu[3].getHeight(), null);
		g.drawImage(imgMenu[4], 0, imgMenu[2].getHeight(), imgMenu[4]
				.getWidth(), imgMenu[4].getHeight(), null);
		g.drawImage(imgMenu[5], imgMenu[3].getWidth(), imgMenu[2].getHeight(),
				imgMenu[5].getWidth(), imgMenu[5].getHeight(), null);
		g.setColor(Color.white);
		g.drawLine(imgMenu[2].getWidth(), 0, imgMenu[2].getWidth(), imgMenu[2]
				.getHeight());
		g.drawLine(0, imgMenu[2].getHeight(), width, imgMenu[2].getHeight());
		// The lower divider follows image 4's width, so it lines up with the upper one only when
		// images 2 and 4 are equally wide.
		g.drawLine(imgMenu[4].getWidth(), imgMenu[2].getHeight(), imgMenu[4]
				.getWidth(), height);
		g.setColor(Color.orange);
		// The prompt is centred horizontally by subtracting half its measured width from the
		// screen centre.
		g.drawString("Press enter to continue", width / 2
				- g.getFontMetrics().stringWidth("Press enter to continue") / 2,
				96);
	}

	/**
	 * Start the game after enter is pushed.
	 */
	@Override
	public void processEvent(AWTEvent e) {
		// Only key presses are handled; the cast to KeyEvent is reached only after this ID check.
		if (e.getID() == KeyEvent.KEY_PRESSED) {
			if (((KeyEvent) e).getKeyCode() == KeyEvent.VK_ENTER) {
				((Story) game).startGame();
			}
		}
	}
}
