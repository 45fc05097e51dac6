/*
 * Spawns enemy waves for a second 90-unit schedule, denser than Level8's, by the same mechanism. A
 * spawn call that gets past the deltaSpawn gap picks a case by the whole part of getTimeLeft(),
 * builds Circle, Laser, Rocket and Ghost objects from the shared story, and returns them in a new
 * list. The inherited lastSpawn and deltaSpawn hold all the timing state.
 */
package jump;

import java.util.ArrayList;

/**
 * Waves cluster at and just after multiples of five, and the stretches 20–30, 50–60 and 80–90
 * share one skeleton. That skeleton is two Rockets at 20, 50 and 80, a Circle at 21, 51 and 81, a
 * Rocket at 24, 54 and 84, two Circles and a Laser at 25, 55 and 85, a Circle and a Laser at 28,
 * 58 and 88, and two Rockets at 29, 59 and 89. The stretches differ in a few places: only the
 * first has 22, 56 lacks the Laser that 26 and 86 have, 60 has one Laser where 30 has two, and 90
 * adds three Ghosts.
 */
public class Level9 extends Level{

    /**
     * Same 90 as Level8. Here the last wave is keyed at 90, so it only spawns if getTimeLeft()
     * reaches that whole value.
     */
    public Level9(Story _story) {
        super(90, _story);
    }

    @Override
    public ArrayList spawn(long timePassed) {
        ArrayList add= new ArrayList();
        // The spawn gap still applies between adjacent values. If deltaSpawn is longer than one
        // unit of getTimeLeft(), a wave such as 6 that directly follows 5 can be skipped.
        if(timePassed - lastSpawn - deltaSpawn > 0){
            // The (int) cast truncates toward zero, so 4.99 gives 4 and spawns nothing, while 5.0
            // through 5.99 select case 5.
            switch((int)getTimeLeft()){
                case 5:
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Laser(story));
                    break;
                case 6:
                    add.add(new Circle(story.imgCircle,story));
                    break;
                // Seven objects, the largest wave in this schedule. Cases 40 and 70 repeat it with
                // two Rockets instead of four.
                case 10:
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Laser(story));
                    add.add(new Laser(story));
                    add.add(new Rocket(story.imgRocket,story));
                    add.add(new Rocket(story.imgRocket,story));
                    add.add(new Rocket(story.imgRocket,story));
                    add.add(new Rocket(story.imgRocket,story));
                    break;
                case 14:
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Laser(story));
                    break;
                // This is one of four waves with Ghosts, at 15, 45, 66 and 90. Case 90 has the
                // most, with three.
                case 15:
                    add.add(new Ghost(story.imgGhost,story));
                    add.add(new Ghost(story.imgGhost,story));
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Laser(story));
                    add.add(new Laser(story));
                    add.add(new Rocket(story.imgRocket,story));
                    break;
                case 20:
                    add.add(new Rocket(story.imgRocket,story));
                    add.add(new Rocket(story.imgRocket,story));
                    break;
                case 21:
                    add.add(new Circle(story.imgCircle,story));
                    break;
                case 22:
                    add.add(new Rocket(story.imgRocket,story));
                    add.add(new Laser(story));
                    break;
                case 24:
                    add.add(new Rocket(story.imgRocket,story));
                    break;
                case 25:
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Laser(story));
                    break;
                case 26:
                    add.add(new Rocket(story.imgRocket,story));
                    add.add(new Laser(story));
                    break;
                case 28:
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Laser(story));
                    break;
                case 29:
                    add.add(new Rocket(story.imgRocket,story));
                    add.add(new Rocket(story.imgRocket,story));
                    break;
                case 30:
                    add.add(new Rocket(story.imgRocket,story));
                    add.add(new Laser(story));
                    add.add(new Laser(story));
                    break;
                case 35:
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Laser(story));
                    break;
                case 36:
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Laser(story));
                    add.add(new Circle(story.imgCircle,story));
                    break;
                // This matches case 10 minus two of its Rockets, and case 70 repeats it exactly.
                case 40:
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Laser(story));
                    add.add(new Laser(story));
                    add.add(new Rocket(story.imgRocket,story));
                    add.add(new Rocket(story.imgRocket,story));
                    break;
                case 42:
                    add.add(new Rocket(story.imgRocket,story));
                    add.add(new Rocket(story.imgRocket,story));
                    break;
                case 44:
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Laser(story));
                    break;
                case 45:
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Laser(story));
                    add.add(new Laser(story));
                    add.add(new Ghost(story.imgGhost,story));
                    break;
                case 50:
                    add.add(new Rocket(story.imgRocket,story));
                    add.add(new Rocket(story.imgRocket,story));
                    break;
                case 51:
                    add.add(new Circle(story.imgCircle,story));
                    break;
                case 54:
                    add.add(new Rocket(story.imgRocket,story));
                    break;
                case 55:
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Laser(story));
                    break;
                case 56:
                    add.add(new Rocket(story.imgRocket,story));
                    break;
                case 58:
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Laser(story));
                    break;
                case 59:
                    add.add(new Rocket(story.imgRocket,story));
                    add.add(new Rocket(story.imgRocket,story));
                    break;
                case 60:
                    add.add(new Rocket(story.imgRocket,story));
                    add.add(new Laser(story));
                    break;
                // Same as 35 without its Laser. Case 66 likewise repeats 36 and adds two Ghosts.
                case 65:
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Circle(story.imgCircle,story));
                    break;
                case 66:
                    add.add(new Ghost(story.imgGhost,story));
                    add.add(new Ghost(story.imgGhost,story));
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Laser(story));
                    add.add(new Circle(story.imgCircle,story));
                    break;
                case 70:
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Laser(story));
                    add.add(new Laser(story));
                    add.add(new Rocket(story.imgRocket,story));
                    add.add(new Rocket(story.imgRocket,story));
                    break;
                case 74:
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Laser(story));
                    break;
                case 75:
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Rocket(story.imgRocket,story));
                    add.add(new Laser(story));
                    add.add(new Laser(story));
                    add.add(new Rocket(story.imgRocket,story));
                    break;
                case 80:
                    add.add(new Rocket(story.imgRocket,story));
                    add.add(new Rocket(story.imgRocket,story));
                    break;
                case 81:
                    add.add(new Circle(story.imgCircle,story));
                    break;
                case 84:
                    add.add(new Rocket(story.imgRocket,story));
                    break;
                case 85:
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Laser(story));
                    break;
                case 86:
                    add.add(new Rocket(story.imgRocket,story));
                    add.add(new Laser(story));
                    break;
                case 88:
                    add.add(new Circle(story.imgCircle,story));
                    add.add(new Laser(story));
                    break;
                case 89:
                    add.add(new Rocket(story.imgRocket,story));
                    add.add(new Rocket(story.imgRocket,story));
                    break;
                case 90:
                    add.add(new Ghost(story.imgGhost,story));
                    add.add(new Ghost(story.imgGhost,story));
                    add.add(new Ghost(story.imgGhost,story));
                    add.add(new Rocket(story.imgRocket,story));
                    add.add(new Laser(story));
                    add.add(new Laser(story));
                    break;
                
            }
            // Set whether or not a case matched. An empty check at 23, for example, still restarts
            // the gap and can push the next check past 24.
            lastSpawn=System.nanoTime();
        }
        return add;
    }
    
}
