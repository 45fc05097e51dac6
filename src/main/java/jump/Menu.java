/*
 * Runs the title menu as a small state machine over four screens. Three flags decide where draw,
 * processEvent and update go: to the Options or Play object, to the credits text, or to the entry
 * list with its spinning selector. Options and Play are built with this Menu and the shared image
 * array. backToMenu clears their flags, and credits clear their own flag on Enter. Drawing uses a
 * 256×192 surface, while mouse clicks arrive in coordinates twice that size.
 */
package jump;

import java.awt.AWTEvent;
import java.awt.Desktop;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.logging.Logger;

public class Menu extends MenuSection{
    
    Options options;
    Play play;
    /**
     * At most one flag is true at a time, because each is set only from the list, and the list's
     * keys are ignored once any flag is set.
     */
    private boolean bPlay=false,  bOptions =false, bCredits=false;
    /**
     * These index both indexY and the Enter switch. index wraps over indexY.length, so adding an
     * entry means growing indexY too.
     */
    private final int PLAY=0, OPTIONS=1, CREDITS=2;
    BufferedImage imgCharity;

    public Menu(BufferedImage[] _imgMenu, BufferedImage _imgCharity,Jump _jump) {
        super(_imgMenu,_jump);
        imgCharity=_imgCharity;
        options = new Options(jump,imgMenu,this);
        play = new Play(jump,imgMenu,this);
        // The selector starts turned by 15 degrees. 33333333 ns is about 1/30 s between rotation
        // steps.
        angle=15;
        deltaFrame=33333333L;
        // One y position per entry, indexed by PLAY, OPTIONS and CREDITS.
        indexY= new int[3];
        // With a height of 192 these are 86, 116 and 146, each 20 above the label baselines 106,
        // 136 and 166 used in drawMenu.
        indexY[PLAY]=height/2-10;
        indexY[OPTIONS]=height/2+20;
        indexY[CREDITS]=height/2+20+30;
    }
    
    @Override
    public void draw(Graphics g){
        if(bOptions)
            options.draw(g);
        else if(bPlay)
            play.draw(g);
        else if(bCredits)
            drawCredits(g);
        else
            drawMenu(g);
    }
    
    private void drawCredits(Graphics g){
        // Each line is centred by subtracting half its measured width from the middle of the
        // 256-pixel width.
        g.drawString("Credits", width/2-g.getFontMetrics().stringWidth("Credits")/2, 40);
        g.drawString("Code by : me!", width/2-g.getFontMetrics().stringWidth("Code by : me!")/2, 40+20);
        g.drawString("Art by : me!", width/2-g.getFontMetrics().stringWidth("Art by : me!")/2, 40+20+20);
        g.drawString("Sound by : Sam Rowe", width/2-g.getFontMetrics().stringWidth("Sound by : Sam Rowe")/2, 40+20+20+20);
        g.drawString("Font by : Lena Varga", width/2-g.getFontMetrics().stringWidth("Font by : Lena Varga")/2, 40+20+20+20+20);
        
        g.drawString("press enter", width/2-g.getFontMetrics().stringWidth("press enter")/2, 160);
        g.drawString("to returne to the menu", width/2-g.getFontMetrics().stringWidth("to returne to the menu")/2, 180);
    }
    
    private void drawMenu(Graphics g){   
        //menu
        g.drawString("Play",width/2-g.getFontMetrics().stringWidth("Play")/2,height/2+10);
        g.drawString("Options",width/2-g.getFontMetrics().stringWidth("Options")/2,height/2+40);
        g.drawString("Credits",width/2-g.getFontMetrics().stringWidth("Credits")/2,height/2+40+30);
        
        //title
        g.drawImage(imgMenu[0], width/2-imgMenu[0].getWidth()/2, 24, imgMenu[0].getWidth(), imgMenu[0].getHeight(),null);
        
        //rotating selector next to the chosen entry
        double rotationRequired = Math.toRadians (angle);
        double locationX = imgMenu[1].getWidth() / 2;
        double locationY = imgMenu[1].getHeight() / 2;
        AffineTransform tx = AffineTransform.getRotateInstance(rotationRequired, locationX, locationY);
        AffineTransformOp op = new AffineTransformOp(tx, AffineTransformOp.TYPE_BILINEAR);
        // filter with a null destination allocates a new rotated image on every draw. The image
        // turns about its own centre, and indexX is 44.
        g.drawImage(op.filter(imgMenu[1], null), indexX, indexY[index], null);
        
        //jam
        g.drawString("Speccy JAM1", 4, 185);
        
        //charity
        g.drawImage(imgCharity, 170, 165, 86, 24, null);
        
    }
    
    @Override
    public void processEvent(AWTEvent e){
        if(bOptions||bCredits||bPlay){
            if(bOptions){
                options.processEvent(e);
            }
            else if(bPlay){
                play.processEvent(e);
            }
            else if(bCredits){
                // The cast happens only after the ID is KEY_PRESSED, so mouse and other events are
                // ignored while credits show.
                if(e.getID()==KeyEvent.KEY_PRESSED)
                    if(((KeyEvent)e).getKeyCode()==KeyEvent.VK_ENTER){
                        bCredits=false;
                    }
            }
        }
        else{
            switch(e.getID()){
                case KeyEvent.KEY_PRESSED:
                    if(((KeyEvent)e).getKeyCode()==KeyEvent.VK_W || ((KeyEvent)e).getKeyCode()==KeyEvent.VK_UP){
                        // Wraps upward: from 0, index becomes -1 and then 3 + -1 = 2, which is
                        // Credits.
                        index--;
                        if(index<0)
                            index=indexY.length+index;
                    }
                    if(((KeyEvent)e).getKeyCode()==KeyEvent.VK_S || ((KeyEvent)e).getKeyCode()==KeyEvent.VK_DOWN){
                        index++;
                        // From 2, 3 % 3 brings index back to 0, which is Play.
                        index%=indexY.length;

                    }
                    if(((KeyEvent)e).getKeyCode()==KeyEvent.VK_ENTER){
                        switch(index){
                            case PLAY: bPlay=true;
                                break;
                            case OPTIONS: bOptions=true;
                                break;
                            case CREDITS: bCredits=true;
                                break;
                        }
                    }
                    break;
                case MouseEvent.MOUSE_CLICKED:
                    // Prints the coordinates of every click on the list screen to standard output.
                    System.out.println("x:"+((MouseEvent)e).getX());
                    System.out.println("Y:"+((MouseEvent)e).getY());
                    //charity image area in window coordinates
                    if(((MouseEvent)e).getX()>340
                            && ((MouseEvent)e).getX()<512
                            && ((MouseEvent)e).getY()>330
                            && ((MouseEvent)e).getY()<378){
                        System.out.println("casidas");
                        // Reached only inside the charity image doubled: 170×2 = 340, (170+86)×2 =
                        // 512, 165×2 = 330 and (165+24)×2 = 378.
                        Desktop d= Desktop.getDesktop();
                        try {
                            d.browse(new URI("http://www.gamesforchange.org/donate-now/"));
                        } catch (IOException | URISyntaxException ex) {
                            // A failed browse or a malformed URI is logged at SEVERE, and the menu
                            // carries on.
                            Logger.getLogger(Menu.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
                        }
                    }
                    break;
            }
        }
    }
    
    void update(long timePassed){
        if(bOptions||bCredits||bPlay){
            if(bOptions){
                options.update(timePassed);
            }
            else if(bPlay){
                play.update(timePassed);
            }   
        }
        else{
            // Steps 15 degrees per frame and resets to 0 after 345, so 24 steps make a full turn,
            // about 0.8 s at one step per 1/30 s. Nothing updates while credits show, and
            // lastFrame is not refreshed while any sub-screen is open, so the first update back on
            // the list steps at once.
            if(timePassed - lastFrame - deltaFrame >0){
                if(angle!=345){
                    angle+=15;
                }
                else
                    angle=0;
                lastFrame=System.nanoTime();
            }
        }
    }
    
    /**
     * Leaves bCredits and index unchanged, so the selector returns to the entry that was chosen.
     */
    public void backToMenu(){
        bOptions=false;
        bPlay=false;
    }
    
}
