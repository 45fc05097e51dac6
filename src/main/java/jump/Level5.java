/*
 * Chooses the obstacles this level adds. Each call tests whether more than deltaSpawn has passed
 * since lastSpawn, both inherited from Level. If so, it matches the truncated time left against
 * the table below and restarts the gap from System.nanoTime(). The biggest bursts are six
 * obstacles, at 7, 30 and 37.
 */
package jump;

import java.util.ArrayList;

/**
 * Timeline level: each case is a whole value of getTimeLeft() and lists the obstacles spawned
 * when a round lands on it.
 */
public class Level5 extends Level{
	public Level5(Story _story) {
		// Passes 60 and the shared story to Level; every case value below is under 60.
		super(60, _story);
	}
	
	/**
	 * Builds a fresh list on each call and returns it empty when no round is due or no case
	 * matches. Callers read the raw list's elements as Object.
	 */
	public ArrayList spawn(long timePassed) {
        ArrayList add = new ArrayList();
        // timePassed must exceed lastSpawn by more than deltaSpawn. An exact match gives 0, so no
        // round opens and the method returns an empty list.
        if  (timePassed-this.lastSpawn - this.deltaSpawn > 0) {
        	// Format: spawntime->n*spawned obst.
        	// Its also possible not to spawn an object of a spawnround.
            switch ((int)this.getTimeLeft()) {
                // Six obstacles at once, two of each kind; cases 30 and 37 spawn the same mix.
                case 7: add.add(new Laser(story));add.add(new Laser(story));add.add(new Circle(story.imgCircle, story));add.add(new Circle(story.imgCircle, story));add.add(new Rocket(story.imgRocket, story));add.add(new Rocket(story.imgRocket, story));break;
                // The switch keeps no record of values already used. If getTimeLeft() returns
                // fractions and two rounds both truncate to 8, say 8.9 and 8.2, the three rockets
                // spawn twice.
                case 8: add.add(new Rocket(story.imgRocket, story));
            			add.add(new Rocket(story.imgRocket, story));
            			add.add(new Rocket(story.imgRocket, story));
            			break;
            	case 9: add.add(new Circle(story.imgCircle, story));
            			add.add(new Laser(story));
            			break;
            	case 10: add.add(new Circle(story.imgCircle, story));
            			add.add(new Circle(story.imgCircle, story));
            			break;
            	case 13: add.add(new Rocket(story.imgRocket, story));
            			add.add(new Laser(story));
            			break;
            	case 15: add.add(new Circle(story.imgCircle, story));
            			add.add(new Circle(story.imgCircle, story));
            			break;
            	case 18: add.add(new Rocket(story.imgRocket, story));
            			add.add(new Laser(story));
            			break;
            	case 20: add.add(new Rocket(story.imgRocket, story));
            			break;
            	case 22: add.add(new Circle(story.imgCircle, story));
            			break;
            	case 25: add.add(new Circle(story.imgCircle, story));
            			add.add(new Rocket(story.imgRocket, story));
            			add.add(new Laser(story));
            			break;
            	case 30: add.add(new Laser(story));
            			add.add(new Laser(story));
            			add.add(new Circle(story.imgCircle, story));
            			add.add(new Circle(story.imgCircle, story));
            			add.add(new Rocket(story.imgRocket, story));
            			add.add(new Rocket(story.imgRocket, story));
            			break;
            	// Cases 38, 37 and 35 sit out of numeric order. A switch matches by value, so this
            	// order does not change which batch runs, and each case still ends in its own
            	// break.
            	case 38: add.add(new Rocket(story.imgRocket, story));add.add(new Rocket(story.imgRocket, story));add.add(new Rocket(story.imgRocket, story));break;
            	case 37: add.add(new Laser(story));add.add(new Laser(story));add.add(new Circle(story.imgCircle, story));add.add(new Circle(story.imgCircle, story));add.add(new Rocket(story.imgRocket, story));add.add(new Rocket(story.imgRocket, story));break;
            	case 35: add.add(new Laser(story));add.add(new Laser(story));break;
            	case 39: add.add(new Circle(story.imgCircle, story));
            			add.add(new Laser(story));
            			break;
            	case 40: add.add(new Circle(story.imgCircle, story));
            			add.add(new Circle(story.imgCircle, story));
            			break;
            	case 43: add.add(new Rocket(story.imgRocket, story));
            			add.add(new Laser(story));
            			break;
            	case 45: add.add(new Circle(story.imgCircle, story));
            			add.add(new Circle(story.imgCircle, story));
            			break;
            	case 48: add.add(new Rocket(story.imgRocket, story));
            			add.add(new Laser(story));
            			break;
            	case 50: add.add(new Rocket(story.imgRocket, story));
            			break;
            	case 52: add.add(new Circle(story.imgCircle, story));
            			break;
            	case 55: add.add(new Circle(story.imgCircle, story));
            			add.add(new Rocket(story.imgRocket, story));
            			add.add(new Laser(story));
            			break;
            }
            // Reset even when no case matched, so values without a batch still cost a full
            // deltaSpawn before the next round.
            this.lastSpawn=System.nanoTime();
        }
        // The caller gets the same list whether or not anything was added, so it has to handle an
        // empty result.
        return add;
    }
}
