package jump;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

/** Classe che gestisce il player. */
public class Player extends Entity {
	/**
	 * gravity true means the player stands on the floor; false means the player stands on the
	 * ceiling.
	 */
	boolean	gravity = true,
			inAir = false,
			left  = false,
			right = false,
			jump  = false,
			shoot = false,
			mov;
	/**
	 * Vertical speed in pixels per second; a step is taken every 1e9/deltaMovY ns.
	 */
	int deltaMovY;
	long lastMovY,
			lastShoot = System.nanoTime(),
			deltaShoot;
	/** Costruttore di default. <br><br> 
	
	<tt>Player player = new Player (imgPlayer, game);</tt>
	
	@param _sprite Lista di immagine per il player (ha due frame: 0 = fermo; 1 = sta muovendosi).
	@param _game Lista di elementi base per il game.
	@see Game.java */
	public Player (BufferedImage _sprite[], Game _game) {
		super (_game);
		sprite = _sprite;
		x = width/2-sprite[0].getWidth()/2;
		// Starts on the floor, above the 32-pixel bar and the 8-pixel edge.
		y = height-32-8-sprite[0].getHeight();
		deltaFrame = 1000000000l/3;
		deltaMov = 1000000000l/100;
		deltaMovY = 180;
		deltaShoot = 1000000000l/3;
	}
	/** Disegna il player sia con un gravità positiva che negativa. 
		@param g Oggetto di default responsabile per il disegno di tutti i componenti. */
	public void draw(Graphics g) {
		if (gravity) {
			if(right) {
				g.drawImage (sprite[frame], x, y, sprite[frame].getWidth(), sprite[frame].getHeight(), null); 
			} else if (left) { 
				g.drawImage (sprite[frame], x+sprite[frame].getWidth(), y, -sprite[frame].getWidth(), sprite[frame].getHeight(), null); 
			} else {
				g.drawImage (sprite[frame], x, y, sprite[frame].getWidth(), sprite[frame].getHeight(), null); 
			}
		} else {
			if(right) {
				g.drawImage (sprite[frame], x, y+sprite[frame].getHeight(), sprite[frame].getWidth(), -sprite[frame].getHeight(), null); 
			} else if (left) { 
				g.drawImage (sprite[frame], x+sprite[frame].getWidth(), y+sprite[frame].getHeight(), -sprite[frame].getWidth(), -sprite[frame].getHeight(), null); 
			} else {
				g.drawImage (sprite[frame], x, y+sprite[frame].getHeight(), sprite[frame].getWidth(), -sprite[frame].getHeight(), null); 
			}
		}
	}
	/** Fornisce la possibilità di voler spostare verso sinistra e verso desta il player, la possibilità di poter saltare e anche 
		  la possibilità di poter sparare. 
		@param timePassed Tempo impiegato per il servizio dei frame. */
	public void update(long timePassed) {
		if (inAir) {
			// Landing is detected by exact equality, so y must move one pixel per step to hit 8 or
			// 152.
			if (y == 8 && !gravity) {
				inAir = false;
				deltaMovY = 180;
			} else if (y+10 == 160-8 && gravity) {
				inAir = false;
				deltaMovY = 180;
			}
		}
		// Stops horizontal motion at the screen edges, 0 and 256.
		if(left && x-1 < 0) {
			left = false;
		}
		if(right && x+1+10 > width) {
			right = false;
		}
		// A jump flips gravity, so the player crosses to the opposite surface.
		if (jump && !inAir) {
			gravity = !gravity;
			inAir = true;
			lastMovY = System.nanoTime();
		}
		if (timePassed-lastMov-deltaMov > 0) {
			if (left) {
				x--;
			}
			if (right) {
				x++;
			}
			lastMov = System.nanoTime();
		}
		// Starts at 180 px/s, about 5.5 ms per pixel. The speed then drops by 5, 20 or 40 per
		// step. If it reaches 0 the division throws, and a negative value is taken as its absolute
		// size.
		if (timePassed-lastMovY-Math.abs(1000000000/deltaMovY) > 0 && inAir) {
			if (gravity)
				y++;
			else
				y--;
			if (Math.abs(deltaMovY) > 40)
				deltaMovY -= 5;
			else if (Math.abs(deltaMovY) > 20)
				deltaMovY -= 20;
			else if (Math.abs(deltaMovY) > 0)
				deltaMovY -= 40;
			lastMovY = System.nanoTime();
		}
		// Fires at most three shots per second while shoot is held.
		if (shoot && timePassed-lastShoot-deltaShoot > 0) {
			int _y;
			// The shot starts 8 pixels toward the opposite surface and travels that way.
			if (gravity)
				_y = y-8;
			else
				_y = y+8;
			game.createShoot (x, _y, !gravity);
			lastShoot = System.nanoTime();
		}
		if (!left && !right)
			mov = false;
		else
			mov = true;
	}
	/** Setta i frame per la gestione dell'animazione. Se il player non si sta muovendo, entra nella porzione di frame numero zero, altrimenti entra nella 
		 porzione del frame uno. 
		@param timePassed Tempo impiegato per il servizio dei frame. */
	public void setFrame(long timePassed) {
		super.setFrame (timePassed);
		if (!mov)
			frame = 0;
		else
			frame = 1;
	}
	/** Sposta verso sinistra. */
	public void setLeft(boolean _left) {
		left = _left;
	}
	/** Sposta verso destra. */
	public void setRight(boolean _right) {
		right = _right;
	}
	/** Salta (permette di poter saltare). */
	public void setJump (boolean _jump) {
		jump = _jump;
	}
	/** Spara (permette di poter sparare). */
	public void setShoot (boolean _shoot) {
		shoot = _shoot;
	}
	/** Imposta i limiti del player per il controllo delle collisioni. */
	public void checkCollision(Rectangle a) {
		// The collision box always uses frame 0, so its size does not follow the animation.
		a.setBounds(x,y,sprite[0].getWidth(), sprite[0].getHeight());
	}
}
