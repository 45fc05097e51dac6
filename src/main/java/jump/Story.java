package jump;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

/** Classe che gestisce la modalità storia. */
public class Story extends Game {
	/**
	 * Levels are numbered from 1, so level N is stored at levels[N-1].
	 */
	Level levels[] = new Level[10];
	boolean 
			bStory 				= true,	    		
			nextLevel 			= false,
			running 				= false,
			end						= false;
	StoryLine storyLine;
	
	public Story (ArrayList imgs, Jump _jump) {
		super (imgs, _jump);
		gameOver = new GameOver(imgMenu, this.jump, this);
		// Level 0 means no level has started; setNewLevel moves it to 1.
		level = 0;
		initLevels();
		storyLine = new StoryLine(imgMenu, this.jump, this);
	}
	/** Aggiorna la grafica di gioco(levels). */
	public void update() {
		// The game advances only while a level is running, with no game-over screen and no story
		// screen.
		if (alive && running && !bGameOver && !bStory) {
			checkLevel();
			spawn (System.nanoTime());
			checkCollision();
			for (int i = 0; i < entity.size(); i++) {
				((Entity)entity.get(i)).update(System.nanoTime());
			}
			for (int i = 0; i < entity.size(); i++) {
				((Entity)entity.get(i)).setFrame(System.nanoTime());
			}
		} else if (bGameOver) {
			gameOver.update(System.nanoTime());
		}
	}
	/** Disegna tutti i componenti del pannello. 
		@param g Oggetto di default responsabile per il disegno di tutti i componenti. */
	public void draw(Graphics g) {
		if (bStory) {
			storyLine.draw(g);
		} else if (alive && running) {
			for(int i = 0; i < entity.size(); i++) {
				((Entity)entity.get(i)).draw(g);
			}
			//Sopra e sotto
			for (int _x = 0; _x < 4; _x++) {
				// The negative height mirrors the top border vertically so it hangs down from y 8.
				g.drawImage (imgMap[0], _x*imgMap[0].getWidth(), 8, imgMap[0].getWidth(), -imgMap[0].getHeight(), null);
				g.drawImage (imgMap[0], _x*imgMap[0].getWidth(), 160-imgMap[0].getHeight(), imgMap[0].getWidth(), imgMap[0].getHeight(), null);
			} 
			//Cornice della barra inferiore
			for (int i = 0; i < 4; i++) {
				g.drawRect (i, 160+i, width-1-2*i, 31-2*i);
			}
			// The level number is padded to two digits.
			if (level < 10)
				g.drawString ("Level : 0" + level, 10, 160+8+14);
			else
				g.drawString ("Level : " + level, 10, 160+8+14);
			g.drawLine (98, 160+4, 98, 160+4+24);
			// The remaining time is padded to three digits, for example 7 shows as "007".
			if (levels[level-1].getTimeLeft()-10 < 0)
				g.drawString ("00" + levels[level-1].getTimeLeft(), width/2-(g.getFontMetrics().stringWidth("00" + levels[level-1].getTimeLeft())/2), 160+8+14);
			else if (levels[level-1].getTimeLeft()-100 < 0)
				g.drawString ("0" + levels[level-1].getTimeLeft(), width/2-(g.getFontMetrics().stringWidth("0" + levels[level-1].getTimeLeft())/2), 160+8+14);
			else
				g.drawString ("" + levels[level-1].getTimeLeft(), width/2-(g.getFontMetrics().stringWidth(levels[level-1].getTimeLeft()+"")/2), 160+8+14);
			g.drawLine (158, 160+4, 158, 160+4+24);
			for (int i = 0; i < life; i++) {
				// Each life icon after the first is shifted by an extra 10 pixels per index.
				g.drawImage (imgPlayer[0], 180+i*imgPlayer[0].getWidth()+(i == 0 ? 0 : i*10), 160+12, null);
			}
			// On level 10, entity 1 is taken to be the Boss. The bar width scales its life out of
			// 50.
			if(level == 10 && entity.size() > 1) {
				// disegna la barra della vita del boss
				g.setColor (Color.red);
				g.drawRect (4, 8+4, width-8, 5);
				g.fillRect (5, 8+5, (width-8)*((Boss)entity.get(1)).getLife()/50, 4);
				g.setColor (Color.orange);
			}
		} else if (!alive) {
			gameOver.draw(g);
		} else if(!running) {
			//story completa
			if (level == 10) {
				g.drawImage(imgMenu[2], width/2-imgMenu[2].getWidth()/2, height/2-(imgMenu[2].getHeight()), imgMenu[2].getWidth(), imgMenu[2].getHeight(), null);
				g.drawString ("Congratz! you've finished", width/2-(g.getFontMetrics().stringWidth("Congratz! you've finished")/2), 80*2);
				g.drawString ("the game!", width/2-(g.getFontMetrics().stringWidth("the game!")/2), 90*2);
			} else {		
				// domanda per continuare livelli
				g.drawImage (imgPlayer[0], width/2-(imgPlayer[0].getWidth()/2), 20*2, null);
				g.drawImage (imgShoot[0], 60, 20*2, null);
				g.drawImage (imgShoot[0], 80, 20*2, null);
				g.drawImage (imgShoot[0], 100, 20*2, null);
				g.drawImage (imgShoot[0], 156+imgShoot[0].getWidth(), 20*2, -imgShoot[0].getWidth(), imgShoot[0].getHeight(), null);
				g.drawImage (imgShoot[0], 176+imgShoot[0].getWidth(), 20*2, -imgShoot[0].getWidth(), imgShoot[0].getHeight(), null);
				g.drawImage (imgShoot[0], 196+imgShoot[0].getWidth(), 20*2, -imgShoot[0].getWidth(), imgShoot[0].getHeight(), null);
				g.drawString ("Level "+ (level)+" completed, go ahead!", width/2-(g.getFontMetrics().stringWidth("Level "+ (level)+" completed, go ahead!")/2), height/2);
				g.drawString ("press enter to proceed", width/2-(g.getFontMetrics().stringWidth("press enter to proceed")/2), 80*2);
			}
		}
	}
	/** Gestisce l'input generato all'interno del motore grafico. 
		@param e Evento composito di default al quale saranno apportate le relative modifiche. */
	public void processEvent (AWTEvent e) {
		// Entity 0 is always the player while a level is active; the key handlers rely on this.
		if (!bGameOver && !bStory) {
			switch (e.getID()) {
				case KeyEvent.KEY_PRESSED:
					if(((KeyEvent) e).getKeyCode() == KeyEvent.VK_A || ((KeyEvent) e).getKeyCode() == KeyEvent.VK_LEFT) {
						((Player) entity.get(0)).setLeft (true);
					} else if(((KeyEvent) e).getKeyCode() == KeyEvent.VK_D || ((KeyEvent) e).getKeyCode() == KeyEvent.VK_RIGHT) {
						((Player) entity.get(0)).setRight (true);
					} else if(((KeyEvent) e).getKeyCode() == KeyEvent.VK_W  || ((KeyEvent) e).getKeyCode() == KeyEvent.VK_UP || 
										((KeyEvent) e).getKeyCode() == KeyEvent.VK_S || ((KeyEvent) e).getKeyCode() == KeyEvent.VK_DOWN) {
						((Player) entity.get(0)).setJump (true);
					} else if(((KeyEvent) e).getKeyCode() == KeyEvent.VK_SPACE) {
						((Player) entity.get(0)).setShoot (true);	
					} else if (((KeyEvent) e).getKeyCode() == KeyEvent.VK_ENTER && nextLevel) {
						// After the last level, Enter returns to the menu instead of starting a
						// new level.
						if (!end) {
							setNewLevel (level);
							nextLevel = false;
							running = true;
						} else {
							backToMenu();
						}
					}
					break;
				case KeyEvent.KEY_RELEASED:
					if(((KeyEvent) e).getKeyCode() == KeyEvent.VK_A || ((KeyEvent) e).getKeyCode() == KeyEvent.VK_LEFT) {
						((Player) entity.get(0)).setLeft (false);
					} else if(((KeyEvent) e).getKeyCode() == KeyEvent.VK_D || ((KeyEvent) e).getKeyCode() == KeyEvent.VK_RIGHT) {
						((Player) entity.get(0)).setRight (false);
					} else if(((KeyEvent) e).getKeyCode() == KeyEvent.VK_W  || ((KeyEvent) e).getKeyCode() == KeyEvent.VK_UP 
											|| ((KeyEvent) e).getKeyCode() == KeyEvent.VK_S || ((KeyEvent) e).getKeyCode() == KeyEvent.VK_DOWN) {
						((Player) entity.get(0)).setJump (false);
					}
					if(((KeyEvent) e).getKeyCode() == KeyEvent.VK_SPACE) {
						((Player) entity.get(0)).setShoot (false);
					}
					break;
			}
		} else if (bStory) {
			storyLine.processEvent (e);
		} else if (bGameOver) {
			gameOver.processEvent (e);
		}
	}
	/** Controlla il level. */
	private void checkLevel() {
		// A level ends when its timer reaches exactly 0.
		if(levels[level-1].getTimeLeft() == 0) {
			running = false;
			nextLevel = true;
			// end is set once level 10 finishes, the last.
			if (level >= 10)
				end = true;
		}
	}
	/** Settaggio Spawn per ogni singolo livello. 
		@param timePassed Tempo impiegato per il servizio dei frame. */
	private void spawn (long timePassed) {
		// Level objects produce the new entities, which join the shared entity list.
		entity.addAll (levels[level-1].spawn(timePassed));
	}
	/** Gestisce la collisione tra oggetti. */
	public void checkCollision() {
		super.checkCollision();
		if (life == 0) {
			stopRunning();
		}
	}
	/** Ferma il gioco. */
	public void stopRunning() {
		super.stopRunning();
	}
	/** Costruttore dei singoli levels del gioco. */
	private void initLevels() {
		levels[0] = new Level1(this);
		levels[1] = new Level2(this);
		levels[2] = new Level3(this);
		levels[3] = new Level4(this);
		levels[4] = new Level5(this);
		levels[5] = new Level6(this);
		levels[6] = new Level7(this);
		levels[7] = new Level8(this);
		levels[8] = new Level9(this);
		levels[9] = new Level10(this);
	}
	/** Avvia il level successivo a quello indicato, con un nuovo player e tre vite. 
		@param _level Numero del level appena concluso. */
	private void setNewLevel(int _level) {
		level = _level;
		// Level 0 becomes 1 and index 0 is used; calling this after level 10 would go past the
		// array.
		level++;
		levels[level-1].setTimeStart(System.nanoTime());
		// Clears all entities and puts a new player at index 0.
		entity.clear();
		entity.add(new Player(imgPlayer, this));
		life = 3;
	}
	/** Restart del gioco. */
	public void restart() {
		super.restart();
		// The levels are made anew, so level 10 brings its boss again; then the parent's level 0
		// is raised to 1 and its timer restarted.
		initLevels();
		level++;
		levels[level-1].setTimeStart(System.nanoTime());
	}
	/** Torna al menu. */
	public void backToMenu() {
		super.backToMenu();
		jump.setbStory (false);
	}
	/** Avvia il gioco: passa al level successivo e chiude la parte di storia. */
	public void startGame() {
		setNewLevel (level);
		bStory = false;
		running = true;
	}
	/** Ferma il gioco e segna la partita come conclusa. */
	public void stopGame() {
		running = false;
		nextLevel = true;
		end = true;
	}
}
