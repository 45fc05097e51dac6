package jump;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;

/** Classe che gestisce lo Shoot. */
public class Shoot extends Entity {
	double angle;
	boolean dir;
	/** Costruttore di default. <br><br> 
	
	<tt>Shoot shoot = new Shoot (x, y, imgShoot, game, dir);</tt>
	
	@param _sprite Array per la Shoot.
	@param _game Lista di elementi base per il game.
	@see Game.java */
	public Shoot (int _x, int _y, BufferedImage _sprite[], Game _game, boolean _dir) {
		super (_game);
		x = _x;
		y = _y;
		sprite = _sprite;
		deltaFrame = 1000000000l/10;
		deltaMov = 1000000000l/100;
		// Starts at 15 degrees and turns 15 degrees per frame, 10 times per second.
		angle = 15;
		dir = _dir;
	}
	/** Disegna la Shoot. 
		@param g Oggetto di default responsabile per il disegno di tutti i componenti. */
	public void draw(Graphics g) {
		double rotationRequired = Math.toRadians (angle);
		double locationX = sprite[0].getWidth()/2;
		double locationY = sprite[0].getHeight()/2;
		AffineTransform tx = AffineTransform.getRotateInstance(rotationRequired, locationX, locationY);
		AffineTransformOp op = new AffineTransformOp(tx, AffineTransformOp.TYPE_BILINEAR);
		g.drawImage (op.filter(sprite[0], null), x, y, null);
	}
	/** Controlla se deve essere cancellata la Shoot (quando tocca i due limiti stabiliti: Y = 8; Y = 160-8).
		@param timePassed Tempo impiegato per il servizio dei frame. */
	public void update(long timePassed) {
		// A shot is removed at the ceiling (y 8) or when its bottom edge reaches 160; the exact
		// test relies on one-pixel steps.
		if (y == 8) {
			game.remove (this);
		} else if (y+8 == 160) {
			game.remove (this);
		}
		if (timePassed-lastMov-deltaMov > 0) {
			if (dir)
				y++;
			else
				y--;
			lastMov = System.nanoTime();
		}
		if (timePassed-lastFrame-deltaFrame > 0) {
			if (angle != 345)	angle += 15;
			else	angle = 0;
			lastFrame = System.nanoTime();
		}
	}
	/** Imposta i limiti della Shoot per il controllo delle collisioni. */
	public void checkCollision(Rectangle a) {
		a.setBounds(x,y,sprite[0].getWidth(), sprite[0].getHeight());
	}
}
