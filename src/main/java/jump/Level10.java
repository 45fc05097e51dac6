/*
 * Boss level whose 9999-second duration leaves the clock effectively unbounded; it adds one Boss
 * at the start and a Circle every fourth second.
 */
package jump;

import java.util.ArrayList;

public class Level10 extends Level {

    boolean createBoss = true;
    boolean circle = true;

    public Level10(Story _story) {
        super(9999, _story);
    }

    @Override
    public ArrayList spawn(long timePassed) {

        ArrayList add = new ArrayList();

        if (getTimeLeft() == duration && createBoss) {
            add.add(new Boss(story.imgBoss, story, 1));
            createBoss = false;
        }

        // circle lets only one Circle through per matching second: at 9996 seconds left it adds
        // one, and at 9995 it re-arms.
        if (getTimeLeft() % 4 == 0) {
            if (circle) {
                add.add(new Circle(story.imgCircle, story));
                circle = false;
            }
        } else {
            circle = true;
        }

        return add;
    }

}
