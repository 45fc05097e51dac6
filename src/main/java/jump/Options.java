package jump;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;

/** Classe che gestisce le opzioni del menu. */
public class Options extends MenuSection {
	/**
	 * Volume is an attenuation step from 0 to 60 in increments of 6; the screen shows 10 -
	 * volume/6, so 0 reads 10.0 and 60 reads 0.0.
	 */
	private float volume;
	private final int MUTE 		= 0;
	private final int VOLUME	= 1;
	private final int BACK		= 2;
	/** Costruttore di default. <br><br>
	 
		<tt>Options pOptions = new Options (jump, imgMenu, menu);</tt>
		@param _jump Motore della grafica.
		@param _sprite Lista delle immagini per lo sfondo.
		@param _menu Menu di default.
		@see Menu.java */
	public Options (Jump _jump, BufferedImage[] _sprite, Menu _menu) {
		super (_sprite, _jump);
		volume		= 0;
		menu 		= _menu;
		// Frame interval in nanoseconds for 30 updates per second, about 33,333,333 ns.
		deltaFrame 	= 1000000000l/30;
		// One Y position per entry, indexed by MUTE, VOLUME and BACK; index must stay within 0..2.
		indexY 		= new int [3];
		indexY[MUTE]	= 52;
		indexY[VOLUME]	= 86;
		indexY[BACK]	= 118;
	}
	/** Disegna tutti i componenti del pannello. 
		@param g Oggetto di default responsabile per il disegno di tutti i componenti. */
	public void draw (Graphics g) {
		g.drawString ("Volume :", width/2-(g.getFontMetrics().stringWidth("Volume :")/2)-30, 40);
		g.drawString ("Mute", width/2-(g.getFontMetrics().stringWidth("Mute")/2), 72);
		// stampa una X se l'audio è disattivato
		if (!jump.clip.isRunning()) {
			Color color = g.getColor();
			g.setColor(Color.red);
			g.drawLine (width/2-(g.getFontMetrics().stringWidth("Mute")/2), 58, width/2+(g.getFontMetrics().stringWidth("Mute")/2), 72);
			g.drawLine (width/2+(g.getFontMetrics().stringWidth("Mute")/2), 58, width/2-(g.getFontMetrics().stringWidth("Mute")/2), 72);
			g.setColor(color);
		}
		// Float concatenation prints one decimal, for example volume 12 shows "8.0".
		g.drawString (10.0f-volume/6+"", width/2-(g.getFontMetrics().stringWidth(10.0f-volume/6+"")/2), 106);
		g.drawString ("Back", width/2-(g.getFontMetrics().stringWidth("Back")/2)-10, 138);
		double rotationRequired = Math.toRadians (angle);
		double locationX = imgMenu[1].getWidth()/2;
		double locationY = imgMenu[1].getHeight()/2;
		AffineTransform tx = AffineTransform.getRotateInstance(rotationRequired, locationX, locationY);
		AffineTransformOp op = new AffineTransformOp(tx, AffineTransformOp.TYPE_BILINEAR);
		// The selector image rotates about its own centre and is drawn at the Y of the selected
		// entry.
		g.drawImage (op.filter(imgMenu[1], null), indexX, indexY[index], null);
	}
	/** Gestisce l'input generato all'interno del motore grafico per questo pannello. 
		@param e Evento composito di default al quale saranno apportate le relative modifiche. */
	public void processEvent (AWTEvent e) {
		switch (e.getID()) {
			case KeyEvent.KEY_PRESSED:
				if(((KeyEvent) e).getKeyCode() == KeyEvent.VK_W || ((KeyEvent) e).getKeyCode() == KeyEvent.VK_UP) {
					// Moving up from the first entry wraps to the last: -1 becomes 2.
					index--;
					if(index < 0)
						index = 3+index;
				} else if(((KeyEvent) e).getKeyCode() == KeyEvent.VK_S || ((KeyEvent) e).getKeyCode() == KeyEvent.VK_DOWN) {
					index++;
					// Moving down from the last entry wraps back to 0.
					index %= 3;
				} else if(((KeyEvent) e).getKeyCode() == KeyEvent.VK_LEFT && index == VOLUME) {
					// LEFT lowers the displayed level by raising the attenuation, stopping at 60.
					if (volume < 60)	{
						volume += 6;
						jump.setVolume(volume);
					}
					// At the lowest level the music is toggled off if it is still running.
					if (volume==60 && jump.clip.isRunning()) {
						jump.setMusic();
					}
				} else if(((KeyEvent) e).getKeyCode() == KeyEvent.VK_RIGHT && index == VOLUME) {
					// RIGHT from the lowest level toggles the music back on before the level is
					// raised.
					if (volume==60 && !jump.clip.isRunning())
						jump.setMusic();
					if (volume > 0) {
						volume -= 6;
						jump.setVolume(volume);
					}
				} else if(((KeyEvent) e).getKeyCode() == KeyEvent.VK_ENTER) {	
					if(index == MUTE)
						jump.setMusic();
					else if(index == BACK)
						menu.backToMenu();
				}
		}
	}
	/** Gestisce la parte grafica, ovvero dello sfondo rotante. 
		@param timePassed Tempo impiegato per il servizio dei frame. */
	void update (long timePassed) {
		// Advances only after more than deltaFrame nanoseconds have passed since the last step.
		if (timePassed-lastFrame-deltaFrame > 0) {
			// Rotates in 15 degree steps and goes from 345 back to 0, giving 24 positions per
			// turn.
			if (angle != 345)	angle += 15;
			else	angle = 0;
			lastFrame = System.nanoTime();
		}
	}
}
