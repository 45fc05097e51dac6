/*
 * Turns elapsed time into waves of enemies, with the whole schedule held in one switch. Each call
 * to spawn passes a timestamp. Once more than deltaSpawn has passed since lastSpawn, the whole
 * part of getTimeLeft() selects a fixed set of Laser, Circle, Rocket and Ghost objects, which the
 * caller receives in a new list. lastSpawn, deltaSpawn, getTimeLeft() and story are inherited from
 * Level. The Circle, Rocket and Ghost constructors take their images from story.
 */
package jump;

import java.util.ArrayList;

/**
 * The schedule repeats with a stride of 30. The waves at 7 to 25 recur at 37 to 55 and at 67 to
 * 85, and the copies differ only in Ghosts: 7 has none, 37 has one and 67 has two, while 9 and 50
 * gain a Ghost and 85 gains two. The waves at 30 and 60 repeat the one at 7.
 */
public class Level8 extends Level{

    /**
     * Forwards 90 and the story to Level; every object spawned below is built from this same
     * story.
     */
    public Level8(Story _story) {
        super(90, _story);
    }

    @Override
    public ArrayList spawn(long timePassed) {
        ArrayList add= new ArrayList();
        // The test is strictly greater. With deltaSpawn at 1e9 and lastSpawn at 5e9, a timePassed
        // of 6e9 spawns nothing, while 6e9 + 1 passes.
        if(timePassed - lastSpawn - deltaSpawn > 0){
            // The whole-number part of getTimeLeft() picks the wave. For example, 7.9 still
            // matches case 7.
            switch((int)getTimeLeft()){
                // Six objects, as at 30 and 60; only 37, with seven, and 67, with eight, are
                // larger.
                case 7:
                    add.add(new Laser(story));
                    add.add(new Laser(story));
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Rocket(story.imgRocket,story));
                    add.add(new Rocket(story.imgRocket,story));
                    break;
                case 8:
                    add.add(new Rocket(story.imgRocket,story));
                    add.add(new Rocket(story.imgRocket,story));
                    add.add(new Rocket(story.imgRocket,story));
                    break;
                case 9:
                    add.add(new Ghost(story.imgGhost,story));
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Laser(story));
                    break;
                case 10:
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Circle(story.imgCircle,story));
                    break;
                case 13:
                    add.add(new Rocket(story.imgRocket,story));
                    add.add(new Laser(story));
                    break;
                case 15:
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Circle(story.imgCircle,story));
                    break;
                case 18:
                    add.add(new Rocket(story.imgRocket,story));
                    add.add(new Laser(story));
                    break;
                case 20:
                    add.add(new Rocket(story.imgRocket,story));
                    break;
                case 22:
                    add.add(new Circle(story.imgCircle,story));
                    break;
                case 25:
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Rocket(story.imgRocket,story));
                    add.add(new Laser(story));
                    break;
                case 30:
                    add.add(new Laser(story));
                    add.add(new Laser(story));
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Rocket(story.imgRocket,story));
                    add.add(new Rocket(story.imgRocket,story));
                    break;
                case 37:
                    add.add(new Ghost(story.imgGhost,story));
                    add.add(new Laser(story));
                    add.add(new Laser(story));
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Rocket(story.imgRocket,story));
                    add.add(new Rocket(story.imgRocket,story));
                    break;
                case 38:
                    add.add(new Rocket(story.imgRocket,story));
                    add.add(new Rocket(story.imgRocket,story));
                    add.add(new Rocket(story.imgRocket,story));
                    break;
                case 39:
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Laser(story));
                    break;
                case 40:
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Circle(story.imgCircle,story));
                    break;
                case 43:
                    add.add(new Rocket(story.imgRocket,story));
                    add.add(new Laser(story));
                    break;
                case 45:
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Circle(story.imgCircle,story));
                    break;
                case 48:
                    add.add(new Rocket(story.imgRocket,story));
                    add.add(new Laser(story));
                    break;
                case 50:
                    add.add(new Ghost(story.imgGhost,story));
                    add.add(new Rocket(story.imgRocket,story));
                    break;
                case 52:
                    add.add(new Circle(story.imgCircle,story));
                    break;
                case 55:
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Rocket(story.imgRocket,story));
                    add.add(new Laser(story));
                    break;
                case 60:
                    add.add(new Laser(story));
                    add.add(new Laser(story));
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Rocket(story.imgRocket,story));
                    add.add(new Rocket(story.imgRocket,story));
                    break;
                case 67:
                    add.add(new Ghost(story.imgGhost,story));
                    add.add(new Ghost(story.imgGhost,story));
                    add.add(new Laser(story));
                    add.add(new Laser(story));
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Rocket(story.imgRocket,story));
                    add.add(new Rocket(story.imgRocket,story));
                    break;
                case 68:
                    add.add(new Rocket(story.imgRocket,story));
                    add.add(new Rocket(story.imgRocket,story));
                    add.add(new Rocket(story.imgRocket,story));
                    break;
                case 69:
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Laser(story));
                    break;
                case 70:
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Circle(story.imgCircle,story));
                    break;
                case 73:
                    add.add(new Rocket(story.imgRocket,story));
                    add.add(new Laser(story));
                    break;
                case 75:
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Circle(story.imgCircle,story));
                    break;
                case 78:
                    add.add(new Rocket(story.imgRocket,story));
                    add.add(new Laser(story));
                    break;
                case 80:
                    add.add(new Rocket(story.imgRocket,story));
                    break;
                case 82:
                    add.add(new Circle(story.imgCircle,story));
                    break;
                case 85:
                    add.add(new Ghost(story.imgGhost,story));
                    add.add(new Ghost(story.imgGhost,story));
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Rocket(story.imgRocket,story));
                    add.add(new Laser(story));
                    break;
                
            }
            // This runs whenever the gap has elapsed, even when no case matched and the list is
            // empty, so the next check waits a full deltaSpawn again. If deltaSpawn is shorter
            // than one unit of getTimeLeft(), the same whole value can match again on the next
            // check and its wave is added a second time.
            lastSpawn=System.nanoTime();
        }
        // Only lastSpawn carries over between calls; each call builds a new list.
        return add;
    }
    
}
