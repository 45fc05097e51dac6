/*
 * Second story level: thirty seconds mixing rockets and circles, scheduled by seconds left and
 * checked at most once a second.
 */
package jump;

import java.util.ArrayList;

public class Level2 extends Level {

    public Level2(Story _story) {
        super(30, _story);
    }

    @Override
    public ArrayList spawn(long timePassed) {
        ArrayList add = new ArrayList();

        // The same throttle as Level1 applies: each check resets lastSpawn whether or not it
        // matched, so a listed second can fire at most once.
        if (timePassed - lastSpawn - deltaSpawn > 0) {

            // In total, 8 circles and 11 rockets arrive at seconds 25, 22, 20, 18, 15, 13, 10, 9,
            // 8 and 7, with the densest waves at the end.
            switch ((int) getTimeLeft()) {
                // The last wave mixes both kinds, two circles and two rockets; once time left
                // drops below 7, nothing more spawns.
                case 7:
                    add.add(new Circle(story.imgCircle, story));
                    add.add(new Circle(story.imgCircle, story));
                    add.add(new Rocket(story.imgRocket, story));
                    add.add(new Rocket(story.imgRocket, story));
                    break;
                case 8:
                    add.add(new Rocket(story.imgRocket, story));
                    add.add(new Rocket(story.imgRocket, story));
                    add.add(new Rocket(story.imgRocket, story));
                    break;
                case 9:
                    add.add(new Circle(story.imgCircle, story));
                    break;
                case 10:
                    add.add(new Circle(story.imgCircle, story));
                    add.add(new Circle(story.imgCircle, story));
                    break;
                case 13:
                    add.add(new Rocket(story.imgRocket, story));
                    break;
                case 15:
                    add.add(new Circle(story.imgCircle, story));
                    add.add(new Circle(story.imgCircle, story));
                    break;
                case 18:
                    add.add(new Rocket(story.imgRocket, story));
                    break;
                case 20:
                    add.add(new Rocket(story.imgRocket, story));
                    add.add(new Rocket(story.imgRocket, story));
                    break;
                case 22:
                    add.add(new Circle(story.imgCircle, story));
                    break;
                case 25:
                    add.add(new Rocket(story.imgRocket, story));
                    add.add(new Rocket(story.imgRocket, story));
                    break;
            }

            lastSpawn = System.nanoTime();
        }
        return add;
    }
}
