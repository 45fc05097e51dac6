/*
 * Vertical laser hazard at a random column that goes through four timed phases. It shows as a thin
 * warning line, widens about one pixel every quarter second, stays at full width for two seconds,
 * narrows again, and then removes itself. It reports a hit box only while at full width.
 */
package jump;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

public class Laser extends Entity{

	boolean dir;
	boolean move=true;
	int part=0;
	long lastPart=System.nanoTime();
	private final int LINE=0;
	private final int LINE_TO_RECT=1;
	private final int RECT=2;
	private final int RECT_TO_LINE=3;
	int deltaX;

	public Laser(Game game) {
		super(game);
		// x falls between 4 and width-4, so the beam keeps a margin from the sides.
		x=4+(int)(Math.random()*(width-8+1));
		deltaX=0;
		deltaMov=250000000;
	}

	@Override
    public void draw(Graphics g) {
		g.setColor(Color.red);
		// The cases fall through, so LINE_TO_RECT and RECT paint the same red band (2*deltaX wide)
		// with its white core (deltaX-1) repeatedly, and the final picture matches RECT_TO_LINE.
		switch(part){
			case LINE: 
				g.drawLine(x, 8, x, 152); 
			break;
			case LINE_TO_RECT:
				g.fillRect(x-deltaX, 8, 2*deltaX, 152);
				g.setColor(Color.white);
				g.fillRect(x-deltaX/2, 8, deltaX-1, 152);
				g.setColor(Color.red);
			case RECT:
				g.fillRect(x-deltaX, 8, 2*deltaX, 152);
				g.setColor(Color.white);
				g.fillRect(x-deltaX/2, 8, deltaX-1, 152);
				g.setColor(Color.red);
			case RECT_TO_LINE:
				g.fillRect(x-deltaX, 8, 2*deltaX, 152);
				g.setColor(Color.white);
				g.fillRect(x-deltaX/2, 8, deltaX-1, 152);
				g.setColor(Color.red);
			break;
		}
		// Orange is restored because Jump.run gives the off-screen Graphics orange as its text
		// colour.
		g.setColor(Color.orange);
    }

	@Override
    public void update(long timePassed) {

		if(timePassed-lastMov-deltaMov>0){
			switch(part){
				case LINE_TO_RECT: deltaX++; break;
				case RECT_TO_LINE: deltaX--; break;
			}
			lastMov=System.nanoTime();
		}

		// Every phase except RECT lasts one second and RECT lasts two; widening by one every 0.25
		// s gives deltaX about 4 by the full phase.
		if(timePassed-lastPart-1000000000>0&&part!=RECT){
			part++;
			lastPart=System.nanoTime();
		}else if(timePassed/1000-lastPart/1000-2000000>0&&part==RECT){
			part++;
			lastPart=System.nanoTime();
		}

		if(part==4) game.remove(this);
	}

	@Override
	public void checkCollision(Rectangle bounds) {
		// Outside RECT, bounds is left as the caller passed it, so the warning and shrinking
		// phases do not collide.
		if(part==RECT) bounds.setBounds(x-deltaX, 8, 2*deltaX, 152);
	}

	@Override
	public void setFrame(long timePassed) {
	}
}
