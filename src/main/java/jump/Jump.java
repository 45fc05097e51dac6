/*
 * Applet that loads every sprite, the font and the looping music, then runs a game thread. On each
 * pass the thread updates whichever screen is active (endless, story or menu), paints it into a
 * 256x192 off-screen image, and blits that image at double size. Three boolean flags select the
 * screen. Menu, Endless and Story switch screens through the setters and the create methods, and
 * keyboard and mouse events are routed the same way. The thread runs from start() until stop()
 * clears the thread field.
 */
package jump;

import java.applet.Applet;
import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

public class Jump extends Applet implements Runnable{

    Endless endless;
    Story story;
    Menu menu;
    private int width = 256;
    private int height = 192;
    boolean bmenu=true;
    BufferedImage imgPlayer[];
    BufferedImage imgMap[];
    BufferedImage imgRocket[];
    BufferedImage imgCircle[];
    BufferedImage imgShoot[];
    BufferedImage imgBoss[];
    BufferedImage imgGhost[];
    BufferedImage imgCharity;
    /**
     * Raw list of the sprite arrays; Endless and Story receive it, so the order of the adds in
     * start() fixes each array's position.
     */
    ArrayList imgs;
    BufferedImage imgMenu[];
    Font font;
    private boolean bEndless=false;
    private boolean bStory=false;
    private boolean audio=false;
    InputStream inputFont, inputSound;
    Clip clip;
    volatile Thread thread;

    @Override
    public void start(){

        // A fresh list and fresh arrays are built on every start(), so a restarted applet reloads
        // all images.
        imgs=new ArrayList();
        imgPlayer=new BufferedImage[2];
        imgMap=new BufferedImage[1];
        imgRocket=new BufferedImage[4];
        imgCircle=new BufferedImage[12];
        imgShoot=new BufferedImage[1];
        imgBoss=new BufferedImage[1];
        imgGhost=new BufferedImage[6];
        imgMenu=new BufferedImage[6];
        // One try covers every read: a failing read is logged, the images after it stay null, and
        // imgs keeps only the arrays added before the failure.
        try {
            imgPlayer[0]=ImageIO.read(Jump.class.getResource("stuff/player.png"));
            imgPlayer[1]=ImageIO.read(Jump.class.getResource("stuff/player1.png"));
            imgMap[0]=ImageIO.read(Jump.class.getResource("stuff/floor.png"));
            imgRocket[0]=ImageIO.read(Jump.class.getResource("stuff/rocket0.png"));
            imgRocket[1]=ImageIO.read(Jump.class.getResource("stuff/rocket3.png"));
            imgRocket[2]=ImageIO.read(Jump.class.getResource("stuff/rocket4.png"));
            imgRocket[3]=ImageIO.read(Jump.class.getResource("stuff/rocket5.png"));
            imgCircle[0]=ImageIO.read(Jump.class.getResource("stuff/redCir.png"));
            imgCircle[1]=ImageIO.read(Jump.class.getResource("stuff/blueCir.png"));
            imgCircle[2]=ImageIO.read(Jump.class.getResource("stuff/greenCir.png"));
            imgCircle[3]=ImageIO.read(Jump.class.getResource("stuff/yellowCir.png"));
            imgCircle[4]=ImageIO.read(Jump.class.getResource("stuff/cyanCir.png"));
            imgCircle[5]=ImageIO.read(Jump.class.getResource("stuff/purpleCir.png"));
            imgCircle[6]=ImageIO.read(Jump.class.getResource("stuff/redCirSmall.png"));
            imgCircle[7]=ImageIO.read(Jump.class.getResource("stuff/blueCirSmall.png"));
            imgCircle[8]=ImageIO.read(Jump.class.getResource("stuff/greenCirSmall.png"));
            imgCircle[9]=ImageIO.read(Jump.class.getResource("stuff/yellowCirSmall.png"));
            imgCircle[10]=ImageIO.read(Jump.class.getResource("stuff/cyanCirSmall.png"));
            imgCircle[11]=ImageIO.read(Jump.class.getResource("stuff/purpleCirSmall.png"));
            imgShoot[0]=ImageIO.read(Jump.class.getResource("stuff/shoot.png"));
            imgBoss[0]=ImageIO.read(Jump.class.getResource("stuff/boss.png"));
            imgGhost[0]=ImageIO.read(Jump.class.getResource("stuff/redGhost.png"));
            imgGhost[1]=ImageIO.read(Jump.class.getResource("stuff/blueGhost.png"));
            imgGhost[2]=ImageIO.read(Jump.class.getResource("stuff/greenGhost.png"));
            imgGhost[3]=ImageIO.read(Jump.class.getResource("stuff/yellowGhost.png"));
            imgGhost[4]=ImageIO.read(Jump.class.getResource("stuff/cyanGhost.png"));
            imgGhost[5]=ImageIO.read(Jump.class.getResource("stuff/purpleGhost.png"));
            imgMenu[0]=ImageIO.read(Jump.class.getResource("stuff/logo.png"));
            imgMenu[1]=ImageIO.read(Jump.class.getResource("stuff/index.png"));
            imgMenu[2]=ImageIO.read(Jump.class.getResource("stuff/menu1.png"));
            imgMenu[3]=ImageIO.read(Jump.class.getResource("stuff/menu2.png"));
            imgMenu[4]=ImageIO.read(Jump.class.getResource("stuff/menu3.png"));
            imgMenu[5]=ImageIO.read(Jump.class.getResource("stuff/menu4.png"));
            imgCharity=ImageIO.read(Jump.class.getResource("stuff/charity.png"));
            imgs.add(imgPlayer);
            imgs.add(imgMap);
            imgs.add(imgRocket);
            imgs.add(imgCircle);
            imgs.add(imgShoot);
            imgs.add(imgBoss);
            imgs.add(imgGhost);
            imgs.add(imgMenu);
        } catch (IOException ex) {
            Logger.getLogger(Jump.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        // The menu is built after loading because it takes imgMenu and imgCharity; it is the first
        // screen, since bmenu starts true.
        menu=new Menu(imgMenu, imgCharity, this);

        // Without these masks, AWT would not deliver key and mouse events to processEvent below.
        enableEvents(AWTEvent.KEY_EVENT_MASK | AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
        // run() keeps looping only while this field still holds the thread it was started with.
        thread=new Thread(this);
        thread.start();
    }

    @Override
    public void stop(){
        // Ends the game thread; start() makes a new one.
        thread=null;
    }

    @Override
    public void run(){

        long lastDraw=System.nanoTime();
        // The frame is painted at 256x192 and scaled up 2x in the blit below, so drawing code
        // works in the small coordinates.
        BufferedImage image=new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics gi = image.getGraphics();
        Graphics ga=getGraphics();

        inputFont = Jump.class.getResourceAsStream("stuff/game_over.ttf");

        try (InputStream in=inputFont) {
            // Size 50 is applied to the off-screen Graphics, together with the orange colour; if
            // loading fails, the default font stays.
            font= Font.createFont(Font.TRUETYPE_FONT, in).deriveFont(50f);
            gi.setFont(font);
            gi.setColor(Color.ORANGE);
        } catch (FontFormatException | IOException ex) {
            Logger.getLogger(Jump.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        // Unthrottled loop: it updates and redraws as fast as possible until stop().
        while(thread==Thread.currentThread()){

            // The audio flag makes music() run once, on the first pass of the loop, rather than in
            // start().
            if(audio==false){
                audio=true;
                music();
            }

            // Update priority is endless, then story, then menu; draw() checks the menu first, so
            // the flags are meant to be exclusive.
            if(bEndless){
                endless.update();
            }else if(bStory){
                story.update();
            }else if(bmenu){
                menu.update(System.nanoTime());
            }

            gi.clearRect(0, 0, width, height);

            draw(gi, System.nanoTime()-lastDraw);

            // The whole frame is scaled to 512x384 in one call, which avoids flicker from drawing
            // straight onto the applet.
            ga.drawImage(image, 0, 0, width*2, height*2, null);

            lastDraw=System.nanoTime();
        }
    }

    private void draw(Graphics g, long frameTime){

        if(bmenu) menu.draw(g);
        else if(bEndless) endless.draw(g);
        else if(bStory) story.draw(g);
    }

    @Override
    public void processEvent(AWTEvent e){
        
        // M toggles the music on every screen, before the event is passed on.
        if(e.getID()==KeyEvent.KEY_PRESSED && ((KeyEvent)e).getKeyCode()==KeyEvent.VK_M){
            setMusic();
        }

        // With neither mode flag set, the menu gets the event; otherwise endless takes precedence
        // over story, matching the update order.
        if(bEndless==false && bStory==false) menu.processEvent(e);
        else if(bEndless==true) endless.processEvent(e);
        else story.processEvent(e);
    }

    public void setbEndless(boolean bEndless) {
        this.bEndless = bEndless;
    }

    public void setbStory(boolean bStory) {
        this.bStory = bStory;
    }

    public void setBmenu(boolean bmenu) {
        this.bmenu = bmenu;
    }

    /**
     * The mode object is built before its flag is raised, and the menu flag is cleared, so the
     * next pass updates and draws the new mode.
     */
    void createEndless(){
        endless=new Endless(imgs, this);
        setBmenu(false);
        setbEndless(true);
    }

    void createStory(){
        story=new Story(imgs, this);
        setBmenu(false);
        setbStory(true);
    }

    /**
     * A new clip is opened from sound1.wav and looped forever; errors are only logged, and clip
     * can then stay null or unopened.
     */
    public void music(){
        try {
            AudioInputStream as1=AudioSystem.getAudioInputStream(Jump.class.getResourceAsStream("stuff/sound1.wav"));
            AudioFormat af=as1.getFormat();
            clip=AudioSystem.getClip();
            DataLine.Info info=new DataLine.Info(Clip.class, af);

            Line line=AudioSystem.getLine(info);
            // Playback starts only if the line for this format is not already open; otherwise the
            // clip is assigned but never opened.
            if(line.isOpen()==false){
                clip.open(as1);
                clip.loop(Clip.LOOP_CONTINUOUSLY);
                clip.start();
            }
        } catch (UnsupportedAudioFileException | IOException | LineUnavailableException ex) {
            Logger.getLogger(Jump.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
    }

    public void setMusic(){
        // Pauses or resumes at the current position; clip is null until music() succeeds.
        // stop() ends the looping, so it is resumed by loop() rather than start().
        if(clip==null) return;
        if(clip.isRunning()) clip.stop();
        else clip.loop(Clip.LOOP_CONTINUOUSLY);
    }

    /**
     * vol is an attenuation in decibels: 10 sets MASTER_GAIN to -10 dB. clip must already exist,
     * and FloatControl rejects values outside its range with an IllegalArgumentException.
     */
    public void setVolume(Float vol){
        FloatControl gainControl=(FloatControl)clip.getControl(FloatControl.Type.MASTER_GAIN);
        gainControl.setValue(-vol);
    }
}
