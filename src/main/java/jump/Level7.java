/*
 * Picks the obstacles for this level's longer timeline. Each call that falls more than deltaSpawn
 * after lastSpawn matches the whole-number time left against the cases below, returns that batch
 * and restarts the gap from System.nanoTime(). Cases 5 to 22 and 35 to 52 give the same batches as
 * Level4, and 65 to 82 repeat 35 to 52 shifted by 30. Two cases run on into the next one without a
 * break.
 */
package jump;

import java.util.ArrayList;

public class Level7 extends Level{
	public Level7(Story _story) {
		// Passes 90 to Level rather than the 60 used by the other levels; case values here reach
		// 85.
		super(90, _story);
	}
	
	/**
	 * Returns a new list on each call, empty when no round is due or the value matches nothing.
	 * Elements come back as Object through the raw type.
	 */
	public ArrayList spawn(long timePassed) {
        ArrayList add = new ArrayList();
        // Worked case: with lastSpawn 5000 and deltaSpawn 1000, timePassed 6001 opens a round;
        // 6000 leaves 0 and does not.
        if  (timePassed-this.lastSpawn - this.deltaSpawn > 0) {
        	// Format: spawntime->n*spawned obst.
        	// Its also possible not to spawn an object of a spawnround.
            switch ((int)this.getTimeLeft()) {
                // The (int) cast drops any fraction. A batch fires once for each round that lands
                // on its value, so rounds closer together than one whole value can repeat it.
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
            	// No break here: a round at 30 runs on into case 25 and spawns rocket, rocket,
            	// circle, rocket, circle, which is three rockets and two circles. A round at 25
            	// spawns only the last two.
            	case 30: add.add(new Rocket(story.imgRocket, story));
            			add.add(new Rocket(story.imgRocket, story));
            			add.add(new Circle(story.imgCircle, story));
            	case 25: add.add(new Rocket(story.imgRocket, story));
            			add.add(new Circle(story.imgCircle, story));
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
            	// Same run-on as case 30: 60 spawns three rockets and two circles, while 55 spawns
            	// only a rocket and a circle.
            	case 60: add.add(new Rocket(story.imgRocket, story));
    			add.add(new Rocket(story.imgRocket, story));
    			add.add(new Circle(story.imgCircle, story));
            	case 55: add.add(new Rocket(story.imgRocket, story));
            			add.add(new Circle(story.imgCircle, story));
            			break;
            	case 65: add.add(new Rocket(story.imgRocket, story));
            			add.add(new Rocket(story.imgRocket, story));
            			break;
            	case 69: add.add(new Circle(story.imgCircle, story));
            			add.add(new Circle(story.imgCircle, story));
            			add.add(new Laser(story));
            			break;
            	case 70: add.add(new Rocket(story.imgRocket, story));
            			add.add(new Rocket(story.imgRocket, story));
            			break;
            	case 73: add.add(new Circle(story.imgCircle, story));
            			add.add(new Laser(story));
            			add.add(new Laser(story));
            			break;
            	case 75: add.add(new Rocket(story.imgRocket, story));
            			break;
            	case 78: add.add(new Circle(story.imgCircle, story));
            			add.add(new Rocket(story.imgRocket, story));
            			add.add(new Rocket(story.imgRocket, story));
            			break;
            	case 80: add.add(new Rocket(story.imgRocket, story));
            			add.add(new Laser(story));
            			break;
            	case 82: add.add(new Circle(story.imgCircle, story));
            			add.add(new Circle(story.imgCircle, story));
            			break;
            	// The only case in these levels that spawns a Ghost, built from story.imgGhost the
            	// same way the other image-based obstacles use their images.
            	case 85: add.add(new Ghost(story.imgGhost, story));
            			add.add(new Rocket(story.imgRocket, story));
            			add.add(new Circle(story.imgCircle, story));
            			break;
            }
            // Reset even after an unmatched value, so the next round always waits a full
            // deltaSpawn.
            this.lastSpawn=System.nanoTime();
        }
        // Empty when no round was due or the time left had no case.
        return add;
    }
}
