package jump;

import java.awt.AWTEvent;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;

/** Classe che gestisce il pannello di play. */
public class Play extends MenuSection {
	/**
	 * Entry indexes; they must match the indexY slots and the wrap-around modulo 3.
	 */
	private final int ENDLESS		= 0;
	private final int STORY	= 1;
	private final int BACK		= 2;
	/** Costruttore di default. <br><br>
	 
		<tt>Play pPlay = new Play (jump, imgMenu, menu);</tt>
		@param _jump Motore della grafica.
		@param _sprite Lista delle immagini per lo sfondo.
		@param _menu Menu di default.
		@see Menu.java */
	public Play (Jump _jump, BufferedImage[] _sprite, Menu _menu) {
		super (_sprite, _jump);
		menu 		= _menu;
		// Frame interval in nanoseconds for 30 updates per second.
		deltaFrame 	= 1000000000l/30;
		indexY 		= new int [3];
		indexY[ENDLESS]		= 58;
		indexY[STORY]	= 88;
		indexY[BACK]	= 136;
	}
	/** Disegna tutti i componenti del pannello. 
		@param g Oggetto di default responsabile per il disegno di tutti i componenti. */
	public void draw (Graphics g) {
		g.drawString ("Mode :", width/2-(g.getFontMetrics().stringWidth("Mode :")/2)-50, height/5);
		g.drawString ("Endless", width/2-(g.getFontMetrics().stringWidth("Endless")/2), 80);
		g.drawString ("Story", width/2-(g.getFontMetrics().stringWidth("Story")/2), 112);
		g.drawString ("Back", width/2-(g.getFontMetrics().stringWidth("Back")/2)-10, 156);
		double rotationRequired = Math.toRadians (angle);
		double locationX = imgMenu[1].getWidth()/2;
		double locationY = imgMenu[1].getHeight()/2;
		AffineTransform tx = AffineTransform.getRotateInstance(rotationRequired, locationX, locationY);
		AffineTransformOp op = new AffineTransformOp(tx, AffineTransformOp.TYPE_BILINEAR);
		g.drawImage (op.filter(imgMenu[1], null), indexX, indexY[index], null);
	}
	/** Fornisce la possiblità di poter scegliere sia la modalità infinita, sia quella a lvl.
		@param e Evento composito di default al quale saranno apportate le relative modifiche. */
	public void processEvent (AWTEvent e) {
		switch (e.getID()) {
			case KeyEvent.KEY_PRESSED:
				if(((KeyEvent) e).getKeyCode() == KeyEvent.VK_W || ((KeyEvent) e).getKeyCode() == KeyEvent.VK_UP) {
					index--;
					// Moving up from the first entry wraps to the last.
					if(index < 0)
						index = 3+index;
				} else if(((KeyEvent) e).getKeyCode() == KeyEvent.VK_S || ((KeyEvent) e).getKeyCode() == KeyEvent.VK_DOWN) {
					index++;
					// Moving down from the last entry wraps back to the first.
					index %= 3;
				} else if(((KeyEvent) e).getKeyCode() == KeyEvent.VK_ENTER) {
					if(index == ENDLESS)
						jump.createEndless();
					else if(index == STORY)
						jump.createStory();
					else if(index == BACK)
						menu.backToMenu();
				}
		}
	}
	/** Gestisce la parte grafica, ovvero dello sfondo rotante. 
		@param timePassed Tempo impiegato per il servizio dei frame. */
	void update (long timePassed) {
		// Rotates the selector only once the frame interval has elapsed.
		if (timePassed-lastFrame-deltaFrame > 0) {
			if (angle != 345)	angle += 15;
			else	angle = 0;
			lastFrame = System.nanoTime();
		}
	}
}
