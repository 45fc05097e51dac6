/*
 * Decides which obstacles this level adds on each call. Once more than deltaSpawn has passed since
 * lastSpawn, both inherited from Level, spawn() takes the whole-number time left and returns the
 * fixed batch of Rocket, Circle and Laser objects listed for that value. It then restarts the gap
 * from System.nanoTime(), so calls between rounds return nothing.
 */
package jump;

import java.util.ArrayList;

public class Level4 extends Level{
	public Level4(Story _story) {
		// The 60 is the only per-level value handed to Level here; the case values in spawn stay
		// below it, running from 5 up to 55.
		super(60, _story);
	}
	
	/**
	 * Returns a new list on every call, never null. It is empty when no round is due or the time
	 * left matches no case. The list is a raw ArrayList, so callers receive its elements as
	 * Object.
	 */
	public ArrayList spawn(long timePassed) {
        ArrayList add = new ArrayList();
        // Strict gap test: with lastSpawn 1000 and deltaSpawn 500, timePassed 1600 gives 100 and
        // opens a round, while 1500 gives 0 and does not.
        if  (timePassed-this.lastSpawn - this.deltaSpawn > 0) {
        	// Format: spawntime->n*spawned obst.
        	// Its also possible not to spawn an object of a spawnround.
            switch ((int)this.getTimeLeft()) {
                // The (int) cast drops any fraction before matching. Each round that lands on a
                // listed value spawns that batch. Two rounds within the same value spawn it twice,
                // and a value that no round lands on spawns nothing.
                case 5: add.add(new Rocket(story.imgRocket, story));
            			add.add(new Rocket(story.imgRocket, story));
            			break;
            	case 9: add.add(new Circle(story.imgCircle, story));
            			add.add(new Circle(story.imgCircle, story));
            			add.add(new Laser(story));
            			break;
            	case 10: add.add(new Rocket(story.imgRocket, story));
            			add.add(new Rocket(story.imgRocket, story));
            			break;
            	case 13: add.add(new Circle(story.imgCircle, story));
            			add.add(new Laser(story));
            			add.add(new Laser(story));
            			break;
            	case 15: add.add(new Rocket(story.imgRocket, story));
            			break;
            	case 18: add.add(new Circle(story.imgCircle, story));
            			add.add(new Rocket(story.imgRocket, story));
            			add.add(new Rocket(story.imgRocket, story));
            			break;
            	case 20: add.add(new Rocket(story.imgRocket, story));
            			add.add(new Laser(story));
            			break;
            	case 22: add.add(new Circle(story.imgCircle, story));
            			add.add(new Circle(story.imgCircle, story));
            			break;
            	case 25: add.add(new Rocket(story.imgRocket, story));
            			add.add(new Circle(story.imgCircle, story));
            			break;
            	// Largest batch in this level: four lasers at once.
            	case 30: add.add(new Laser(story));
            			add.add(new Laser(story));
            			add.add(new Laser(story));
            			add.add(new Laser(story));
            			break;
            	case 35: add.add(new Rocket(story.imgRocket, story));
            			add.add(new Rocket(story.imgRocket, story));
            			break;
            	case 39: add.add(new Circle(story.imgCircle, story));
            			add.add(new Circle(story.imgCircle, story));
            			add.add(new Laser(story));
            			break;
            	case 40: add.add(new Rocket(story.imgRocket, story));
            			add.add(new Rocket(story.imgRocket, story));
            			break;
            	case 43: add.add(new Circle(story.imgCircle, story));
            			add.add(new Laser(story));
            			add.add(new Laser(story));
            			break;
            	case 45: add.add(new Rocket(story.imgRocket, story));
            			break;
            	case 48: add.add(new Circle(story.imgCircle, story));
            			add.add(new Rocket(story.imgRocket, story));
            			add.add(new Rocket(story.imgRocket, story));
            			break;
            	case 50: add.add(new Rocket(story.imgRocket, story));
            			add.add(new Laser(story));
            			break;
            	case 52: add.add(new Circle(story.imgCircle, story));
            			add.add(new Circle(story.imgCircle, story));
            			break;
            	case 55: add.add(new Rocket(story.imgRocket, story));
            			add.add(new Circle(story.imgCircle, story));
            			break;
            }
            // Reset after every round, even one that matched no case, so the next round waits a
            // full deltaSpawn again; timePassed is compared against this System.nanoTime() value.
            this.lastSpawn=System.nanoTime();
        }
        return add;
    }
}
