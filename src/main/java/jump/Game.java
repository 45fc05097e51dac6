/*
 * Holds the shared state of a game mode: the sprite sets, the entity list with the player at index
 * 0, the lives counter and the game-over flags. Subclasses drive it each tick. checkCollision
 * first costs the player a life on contact with an enemy, at most once per second, and then
 * matches shots against balls and the boss. Removals and additions from that pass are collected
 * and applied after both loops. Entities add enemies through create and shots through createShoot.
 */
package jump;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

@SuppressWarnings("unchecked")
public abstract class Game {

    int width = 256;
    int height = 192;

    Jump jump;
    ArrayList entity;
    BufferedImage[] imgPlayer, imgMap, imgRocket, imgCircle, imgShoot, imgBoss, imgGhost, imgMenu;

    /**
     * Nanosecond stamp of the last lost life; deltaLife of 1 second is the grace period before
     * another life can be lost.
     */
    long lastLife = System.nanoTime(), deltaLife = 1000000000;
    int life = 3;
    boolean alive = true, wait = false;
    int level;

    GameOver gameOver;
    boolean bGameOver = false;
    /**
     * True only while checkCollision runs, and readable through isCheck.
     */
    boolean check = false;

    public Game(ArrayList imgs, Jump _jump) {
        // The list must hold eight sprite arrays in this fixed order.
        imgPlayer = (BufferedImage[]) imgs.get(0);
        imgMap = (BufferedImage[]) imgs.get(1);
        imgRocket = (BufferedImage[]) imgs.get(2);
        imgCircle = (BufferedImage[]) imgs.get(3);
        imgShoot = (BufferedImage[]) imgs.get(4);
        imgBoss = (BufferedImage[]) imgs.get(5);
        imgGhost = (BufferedImage[]) imgs.get(6);
        imgMenu = (BufferedImage[]) imgs.get(7);

        jump = _jump;
        entity = new ArrayList();
        // The player is added first, and the code reads it back as index 0.
        entity.add(new Player(imgPlayer, this));

    }

    public void update() {

    }

    public void draw(Graphics g) {

    }

    public void remove(Entity _entity) {
        entity.remove(_entity);
    }

    void createShoot(int _x, int _y, boolean gravity) {
        entity.add(new Shoot(_x, _y, imgShoot, this, gravity));
    }

    public void checkCollision() {
        check = true;
        Rectangle player = new Rectangle();
        ((Player) entity.get(0)).checkCollision(player);

        for (int i = 1; i < entity.size(); i++) {

            // Shots never hurt the player, and a laser hurts only when its part is not 0.
            if (!(entity.get(i) instanceof Shoot)) {
                if (!(entity.get(i) instanceof Laser)) {

                    Rectangle object = new Rectangle();
                    ((Entity) entity.get(i)).checkCollision(object);

                    if (player.intersects(object)) {

                        // Contact during the 1-second grace costs nothing, so overlapping two
                        // enemies at once takes only one life.
                        if (((System.nanoTime() - lastLife) - deltaLife) > 0) {
                            life--;
                            lastLife = System.nanoTime();
                        }

                    }
                } else if (((Laser) entity.get(i)).part != 0) {

                    Rectangle object = new Rectangle();
                    ((Entity) entity.get(i)).checkCollision(object);

                    if (player.intersects(object)) {

                        if (((System.nanoTime() - lastLife) - deltaLife) > 0) {
                            life--;
                            lastLife = System.nanoTime();
                        }

                    }
                }
            }

        }
        // Changes are gathered here and applied after the loops, so the list is not altered while
        // it is being indexed.
        ArrayList deleting = new ArrayList();
        ArrayList creating = new ArrayList();

        for (int i = 0; i < entity.size(); i++) {
            for (int l = 0; l < entity.size(); l++) {

                if (entity.get(i) instanceof Shoot && entity.get(l) instanceof Circle) {

                    if (entity.get(i) != entity.get(l)) {
                        Rectangle shootBounds = new Rectangle();
                        Rectangle otherBounds = new Rectangle();

                        ((Entity) entity.get(i)).checkCollision(shootBounds);
                        ((Entity) entity.get(l)).checkCollision(otherBounds);

                        if (shootBounds.intersects(otherBounds)) {
                            deleting.add(entity.get(i));
                            deleting.add(entity.get(l));

                            // Only a full-size ball splits, into a left-moving and a right-moving
                            // half; the inner loop then stops, so this shot splits no second ball.
                            if (((Circle) entity.get(l)).scale == 1) {
                                creating.add(new Circle((Circle) entity.get(l), this, 1));
                                creating.add(new Circle((Circle) entity.get(l), this, 0));
                                break;
                            }
                        }
                    }

                } else if (entity.get(i) instanceof Shoot && entity.get(l) instanceof Boss) {
                    Rectangle shootBounds = new Rectangle();
                    Rectangle otherBounds = new Rectangle();

                    ((Entity) entity.get(i)).checkCollision(shootBounds);
                    ((Entity) entity.get(l)).checkCollision(otherBounds);

                    if (shootBounds.intersects(otherBounds)) {
                        // The shot is removed but the boss stays; each contact costs the boss one
                        // life.
                        deleting.add(entity.get(i));
                        ((Boss) entity.get(l)).hit();
                    }
                }
            }
        }

        // removeAll drops every listed entity, so an entity listed twice is still removed.
        entity.removeAll(deleting);
        entity.addAll(creating);
        check = false;

    }

    public void stopRunning() {
        alive = false;
        bGameOver = true;
    }

    public Point getPlayerXY() {

        int _x = ((Player) entity.get(0)).x;
        int _y = ((Player) entity.get(0)).y;
        return new Point(_x, _y);
    }

    public void restart() {

        bGameOver = false;
        alive = true;
        life = 3;
        entity.clear();
        entity.add(new Player(imgPlayer, this));
        // Resets to 3 lives, a lone player and level 0.
        level = 0;
    }

    public void backToMenu() {
        jump.setBmenu(true);
    }

    public void create(int n) {
        // 0 adds a Rocket, 1 a Circle and 2 a Laser; any other value adds nothing.
        switch (n) {
            case 0:
                entity.add(new Rocket(imgRocket, this));
                break;
            case 1:
                entity.add(new Circle(imgCircle, this));
                break;
            case 2:
                entity.add(new Laser(this));
                break;
        }
    }

    public boolean isCheck() {
        return check;
    }

}
