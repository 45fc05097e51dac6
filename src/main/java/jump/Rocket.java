package jump;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Random;

/** Classe che gestisce il Rocket. */
public class Rocket extends Entity {
	boolean dir = true;
	Random ran = new Random();
	/** Costruttore di default. <br><br> 
	
	<tt>Rocket rocket = new Rocket (imgRocket, game);</tt>
	
	@param _sprite Array per il Rocket.
	@param _game Lista di elementi base per il game.
	@see Game.java */
	public Rocket (BufferedImage _sprite[], Game _game) {
		super (_game);
		sprite = _sprite;
		deltaFrame = 1000000000l/3;
		deltaMov = 1000000000l/30;
		// Enters from the left edge moving right, or from the right edge moving left, with equal
		// chance.
		if (ran.nextBoolean()) {
			x = 0;
			dir = true;
		} else {
			x = width;
			dir = false;
		}
		// Random y between the 8-pixel top edge and the floor area, so the rocket stays inside the
		// playfield.
		y = 8+(int)(Math.random()*(height-32-8-8-8+1));
	}
	/** Disegna il Rocket. 
		@param g Oggetto di default responsabile per il disegno di tutti i componenti. */
	public void draw(Graphics g) {
		// When dir is true, x is the right edge of the sprite; otherwise the sprite is drawn
		// mirrored to the right of x.
		if (dir)
			g.drawImage (sprite[frame], x-sprite[frame].getWidth(), y, sprite[frame].getWidth(), sprite[frame].getHeight(), null);
		else
			g.drawImage (sprite[frame], x+sprite[frame].getWidth(), y, -sprite[frame].getWidth(), sprite[frame].getHeight(), null);
	}
	/** Muove il Rocket in orizzontale e lo rimuove quando esce dallo schermo. 
		@param timePassed Tempo impiegato per il servizio dei frame. */
	public void update(long timePassed) {
		// Removal needs an exact match because x moves one pixel per step.
		if (dir && x-sprite[frame].getWidth() == width)
			game.remove(this);
		if (!dir && x+sprite[frame].getWidth() == 0)
			game.remove(this);
		if (timePassed-lastMov-deltaMov > 0) {
			if (dir)
				x++;
			else
				x--;
			lastMov = System.nanoTime();
		}
	}
	/** Setta i frame per la gestione dell'animazione. 
		@param timePassed Tempo impiegato per il servizio dei frame. */
	public void setFrame (long timePassed) {
		super.setFrame (timePassed);
	}
	/** Imposta i limiti del Rocket per il controllo delle collisioni. */
	public void checkCollision (Rectangle a) {
		// The collision box follows the same x anchor as draw for each direction.
		if (dir)
			a.setBounds(x-sprite[frame].getWidth(), y, sprite[frame].getWidth(), sprite[frame].getHeight());
		else
			a.setBounds(x,y,sprite[frame].getWidth(), sprite[frame].getHeight());
	}
}
