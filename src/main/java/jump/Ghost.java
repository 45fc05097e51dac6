/*
 * Ghost enemy that appears on the left or right edge at a random height and moves one pixel toward
 * the player about fifteen times a second. It is drawn mirrored when heading left, and it removes
 * itself from the game fifteen seconds after it was created.
 */
package jump;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Random;

public class Ghost extends Entity{

	double alfa, X, Y;
	Random ran=new Random();
	/**
	 * born is in microseconds, and so is timePassed/1000 in update, so death = 15000000 means 15
	 * seconds.
	 */
	long born=System.nanoTime()/1000;
	long death=15000000;
	
	public Ghost(BufferedImage[] _sprite, Game game) {
		super(game);
		sprite=_sprite;
		// The colour frame is picked once here, and it stays fixed because setFrame does nothing.
		frame=ran.nextInt(6);
		deltaFrame=100000000;
		deltaMov=1000000000/15;
		if(ran.nextBoolean()) X=0-sprite[frame].getWidth();
		else X=width-sprite[frame].getWidth();
		// Y spans 8 to height-48 minus the sprite height; for example, a height of 192 and a
		// 16-pixel sprite give 8..128.
		Y=8+(int)(Math.random()*(height-32-8-sprite[0].getHeight()-8+1));
		
	}

	@Override
	public void draw(Graphics g) {
		// Flipping follows the last heading: a negative cosine means moving left, so the image is
		// drawn from its right edge with a negative width.
		if(Math.cos(alfa)>=0) g.drawImage(sprite[frame], (int)X, (int)Y, sprite[frame].getWidth(), sprite[frame].getHeight(), null);
		else g.drawImage(sprite[frame], (int)X+sprite[frame].getWidth(), (int)Y, -sprite[frame].getWidth(), sprite[frame].getHeight(), null);
	}

	@Override
	public void update(long timePassed) {

		if(timePassed-lastMov-deltaMov>0){
			Point player= game.getPlayerXY();
			// atan2 gives the heading to the player, so each step below is a unit vector of length
			// 1 pixel.
			alfa=Math.atan2(player.y-Y, player.x-X);
			X+=Math.cos(alfa);
			Y+=Math.sin(alfa);
			lastMov=System.nanoTime();
		}
		
		if(timePassed/1000-born-death>0){
			game.remove(this);
		}
	}

	@Override
	public void setFrame(long timePassed) {
	}

	@Override
	public void checkCollision(Rectangle bounds) {
		bounds.setBounds((int)X, (int)Y, sprite[frame].getWidth(), sprite[frame].getHeight());
	}
}
