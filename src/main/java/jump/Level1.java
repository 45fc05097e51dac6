/*
 * First story level: thirty seconds of one or two rockets at a time, spawned at fixed counts of
 * seconds left.
 */
package jump;

import java.util.ArrayList;

public class Level1 extends Level {

    public Level1(Story _story) {
        super(30, _story);
    }

    @Override
    public ArrayList spawn(long timePassed) {
        ArrayList add = new ArrayList();

        // Checks come more than a second apart, so each listed second fires at most once, and a
        // second can be skipped when a check drifts past it.
        if (timePassed - lastSpawn - deltaSpawn > 0) {

            // Seconds 25, 20 and 15 add one rocket each, and 10, 8 and 6 add two each; that is
            // nine rockets.
            switch ((int) getTimeLeft()) {
                case 6:
                    add.add(new Rocket(story.imgRocket, story));
                    add.add(new Rocket(story.imgRocket, story));
                    break;
                case 8:
                    add.add(new Rocket(story.imgRocket, story));
                    add.add(new Rocket(story.imgRocket, story));
                    break;
                case 10:
                    add.add(new Rocket(story.imgRocket, story));
                    add.add(new Rocket(story.imgRocket, story));
                    break;
                case 15:
                    add.add(new Rocket(story.imgRocket, story));
                    break;
                case 20:
                    add.add(new Rocket(story.imgRocket, story));
                    break;
                case 25:
                    add.add(new Rocket(story.imgRocket, story));
                    break;
            }

            // The timer resets even when no case matches, and a new, possibly empty, list is
            // returned rather than null.
            lastSpawn = System.nanoTime();
        }
        return add;
    }
}
