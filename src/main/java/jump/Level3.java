/*
 * Third story level: thirty seconds with heavier waves of circles and rockets, looked up by
 * seconds left in a switch and throttled to one check per second.
 */
package jump;

import java.util.ArrayList;

public class Level3 extends Level {

	public Level3(Story _story) {
		super(30, _story);
	}

	@Override
	public ArrayList spawn(long timePassed) {
		ArrayList add=new ArrayList();

		// lastSpawn starts when the level object is built and is reset after every check, so
		// checks land more than a second apart.
		if(timePassed-lastSpawn-deltaSpawn>0){

			// The full schedule adds 18 circles and 21 rockets between 30 and 5 seconds left; the
			// largest wave, at 10, has one circle and six rockets.
			switch((int)getTimeLeft()){
				// Four circles at five seconds left close the schedule; under five, the switch
				// matches nothing, and empty lists follow.
				case 5: 
					add.add(new Circle(story.imgCircle, story));
					add.add(new Circle(story.imgCircle, story));
					add.add(new Circle(story.imgCircle, story));
					add.add(new Circle(story.imgCircle, story));
				break;
				case 6: 
					add.add(new Circle(story.imgCircle, story));
					add.add(new Circle(story.imgCircle, story));
				break;
				case 10: 
					add.add(new Circle(story.imgCircle, story));
					add.add(new Rocket(story.imgRocket, story));
					add.add(new Rocket(story.imgRocket, story));
					add.add(new Rocket(story.imgRocket, story));
					add.add(new Rocket(story.imgRocket, story));
					add.add(new Rocket(story.imgRocket, story));
					add.add(new Rocket(story.imgRocket, story));
				break;
				case 12:
					add.add(new Rocket(story.imgRocket, story));
					add.add(new Rocket(story.imgRocket, story));
				break;
				case 14:
					add.add(new Circle(story.imgCircle, story));
				break;
				case 15:
					add.add(new Circle(story.imgCircle, story));
					add.add(new Circle(story.imgCircle, story));
					add.add(new Rocket(story.imgRocket, story));
					add.add(new Rocket(story.imgRocket, story));
					add.add(new Rocket(story.imgRocket, story));
					add.add(new Rocket(story.imgRocket, story));
				break;
				case 20: 
					add.add(new Rocket(story.imgRocket, story));
					add.add(new Rocket(story.imgRocket, story));
					add.add(new Rocket(story.imgRocket, story));
				break;
				case 21: 
					add.add(new Circle(story.imgCircle, story));
					add.add(new Circle(story.imgCircle, story));
					add.add(new Circle(story.imgCircle, story));
				break;
				case 22: 
					add.add(new Rocket(story.imgRocket, story));
				break;
				case 24: 
					add.add(new Rocket(story.imgRocket, story));
				break;
				case 25: 
					add.add(new Circle(story.imgCircle, story));
					add.add(new Circle(story.imgCircle, story));
					add.add(new Circle(story.imgCircle, story));
				break;
				case 26:
					add.add(new Rocket(story.imgRocket, story));
				break;
				case 28:
					add.add(new Circle(story.imgCircle, story));
					add.add(new Circle(story.imgCircle, story));
				break;
				case 29:
					add.add(new Rocket(story.imgRocket, story));
					add.add(new Rocket(story.imgRocket, story));
				break;
				// This case fires only if a check lands in the first second after timeStart, which
				// needs lastSpawn to be over a second old by then.
				case 30: 
					add.add(new Rocket(story.imgRocket, story));
				break;
			}

			lastSpawn=System.nanoTime();
		}
		return add;
	}
	
}
