/*
 * Base class for a timed story level: subclasses return the entities to spawn, and time left is
 * counted in seconds from timeStart.
 */
package jump;

import java.util.ArrayList;

public abstract class Level {

	Story story;
	long duration;//timpul
	long timeStart;
	long lastSpawn=System.nanoTime();
	long deltaSpawn=1000000000;

	public Level(int _duration, Story _story) {
		story=_story;
		duration=_duration;
	}

	public ArrayList spawn(long timePassed) {
		return null;
	}

	public long getTimeLeft(){
		// Whole seconds are truncated: for duration 30 and 12.7 s elapsed, this returns 18.
		return duration-(System.nanoTime()-timeStart)/1000000000;
	}

	public void setTimeStart(long _timeStart) {
		timeStart=_timeStart;
	}
}
