/*
 * Produces the obstacle batches for a denser level. A call made more than deltaSpawn after
 * lastSpawn matches the whole-number time left against many close case values and returns that
 * round's Rocket, Circle and Laser objects. It then restarts the gap from System.nanoTime(). Case
 * values run from 5 to 60, often one or two apart, so how many of them fire depends on how rounds
 * line up with the time left.
 */
package jump;

import java.util.ArrayList;

public class Level6 extends Level{
	public Level6(Story _story) {
		// Passes 60 and the story to Level, the same value as the highest case below.
		super(60, _story);
	}
	/**
	 * Always returns a new list, empty when no round is due or the value has no case. The raw type
	 * hands elements back as Object.
	 */
	public ArrayList spawn(long timePassed) {
        ArrayList add = new ArrayList();
        // The test is strictly greater: with lastSpawn 2000 and deltaSpawn 300, timePassed 2301
        // spawns and 2300 does not.
        if  (timePassed-this.lastSpawn - this.deltaSpawn > 0) {
        	// Format: spawntime->n*spawned obst.
        	// Its also possible not to spawn an object of a spawnround.
            switch ((int)this.getTimeLeft()) {
                // Five obstacles: four circles, then one laser, in that list order.
                case 5: add.add(new Circle(story.imgCircle, story));add.add(new Circle(story.imgCircle, story));add.add(new Circle(story.imgCircle, story));add.add(new Circle(story.imgCircle, story));
                		add.add(new Laser(story));
                		break;
                // Neighbouring values such as 5 and 6 fire only if separate rounds land on each
                // one. This method does not guarantee one round per value, so either can be
                // skipped or repeated.
                case 6: add.add(new Circle(story.imgCircle, story));
            			add.add(new Laser(story));
            			add.add(new Circle(story.imgCircle, story));
            			break;
   			 	// Seven obstacles: a circle, two lasers and four rockets.
   			 	case 10: add.add(new Circle(story.imgCircle, story));add.add(new Laser(story));add.add(new Laser(story));add.add(new Rocket(story.imgRocket, story));add.add(new Rocket(story.imgRocket, story));add.add(new Rocket(story.imgRocket, story));add.add(new Rocket(story.imgRocket, story));break;
   			 	case 12: add.add(new Rocket(story.imgRocket, story));add.add(new Rocket(story.imgRocket, story));break;
   			 	case 14: add.add(new Circle(story.imgCircle, story));add.add(new Laser(story));break;
   			 	case 15: add.add(new Circle(story.imgCircle, story));
						add.add(new Circle(story.imgCircle, story));
						add.add(new Rocket(story.imgRocket, story));
            			add.add(new Laser(story));
            			add.add(new Laser(story));
            			add.add(new Rocket(story.imgRocket, story));
            			break;
   			 	case 20: add.add(new Rocket(story.imgRocket, story));add.add(new Rocket(story.imgRocket, story));break;
   			 	case 21: add.add(new Circle(story.imgCircle, story));break;
   			 	case 22: add.add(new Rocket(story.imgRocket, story));add.add(new Laser(story));break;
   			 	case 24: add.add(new Rocket(story.imgRocket, story));break;
   			 	case 25: add.add(new Circle(story.imgCircle, story));add.add(new Circle(story.imgCircle, story));add.add(new Laser(story));break;
   			 	case 26: add.add(new Rocket(story.imgRocket, story));add.add(new Laser(story));break;
   			 	case 28: add.add(new Circle(story.imgCircle, story));add.add(new Laser(story));break;
   			 	case 29: add.add(new Rocket(story.imgRocket, story));add.add(new Rocket(story.imgRocket, story));break;
   			 	case 30: add.add(new Rocket(story.imgRocket, story));add.add(new Laser(story));add.add(new Laser(story));break;
   			 	// Nine obstacles, the largest batch in these levels: four circles, a laser and
   			 	// four rockets.
   			 	case 35: add.add(new Circle(story.imgCircle, story));add.add(new Circle(story.imgCircle, story));add.add(new Circle(story.imgCircle, story));add.add(new Circle(story.imgCircle, story));add.add(new Laser(story));add.add(new Rocket(story.imgRocket, story));add.add(new Rocket(story.imgRocket, story));add.add(new Rocket(story.imgRocket, story));add.add(new Rocket(story.imgRocket, story));break;
   			 	// Cases 36 to 60 repeat cases 6 to 30 shifted by 30: 36 matches 6, 40 matches 10,
   			 	// 45 matches 15, and 50 to 60 match 20 to 30. Only 35 differs from 5, adding four
   			 	// rockets.
   			 	case 36: add.add(new Circle(story.imgCircle, story));add.add(new Laser(story));add.add(new Circle(story.imgCircle, story));break;
   		 		case 40: add.add(new Circle(story.imgCircle, story));add.add(new Laser(story));add.add(new Laser(story));add.add(new Rocket(story.imgRocket, story));add.add(new Rocket(story.imgRocket, story));add.add(new Rocket(story.imgRocket, story));add.add(new Rocket(story.imgRocket, story));break;
		 		case 42: add.add(new Rocket(story.imgRocket, story));add.add(new Rocket(story.imgRocket, story));break;
		 		case 44: add.add(new Circle(story.imgCircle, story));add.add(new Laser(story));break;
		 		case 45: add.add(new Circle(story.imgCircle, story));add.add(new Circle(story.imgCircle, story));add.add(new Rocket(story.imgRocket, story));add.add(new Laser(story));add.add(new Laser(story));add.add(new Rocket(story.imgRocket, story));break;
		 		case 50: add.add(new Rocket(story.imgRocket, story));add.add(new Rocket(story.imgRocket, story));break;
		 		case 51: add.add(new Circle(story.imgCircle, story));break;
		 		case 52: add.add(new Rocket(story.imgRocket, story));add.add(new Laser(story));break;
		 		case 54: add.add(new Rocket(story.imgRocket, story));break;
		 		case 55: add.add(new Circle(story.imgCircle, story));add.add(new Circle(story.imgCircle, story));add.add(new Laser(story));break;
		 		case 56: add.add(new Rocket(story.imgRocket, story));add.add(new Laser(story));break;
		 		case 58: add.add(new Circle(story.imgCircle, story));add.add(new Laser(story));break;
		 		case 59: add.add(new Rocket(story.imgRocket, story));add.add(new Rocket(story.imgRocket, story));break;
		 		// Case 60 only fires if getTimeLeft() reaches 60 while rounds are still being
		 		// checked.
		 		case 60: add.add(new Rocket(story.imgRocket, story));add.add(new Laser(story));add.add(new Laser(story));break;
   			}
            // Reset after the switch whether or not a case matched, so the gap always restarts
            // from the latest round.
            this.lastSpawn=System.nanoTime();
        }
        // An empty list here means no round was due or the value had no case.
        return add;
    }
}
