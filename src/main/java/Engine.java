/*
 * Drives the app: its constructor starts a thread that, about every 50 ms, updates Main's current
 * canvas if there is one and repaints this full-screen canvas. state picks what is painted: 0
 * centres the first ImageResources image, and 1 centres a loading text in the bitmap font. Any key
 * pressed in state 0 opens Main's translation menu.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public class Engine extends GameCanvas implements Runnable {

	public	Thread thread;
	
	public AppMidlet app;

	// Yarat
	public Engine(AppMidlet appMidlet) {			
		
		super(false);
		setFullScreenMode(true);
		app = appMidlet;
		initLayout();

		thread = new Thread(this);
		thread.start();
	}

	public BitmapFontRenderer font;
	
	public int state;
	private int screenWidth;
	private int screenHeight;

	public final void initLayout() {
		state = 0;
		screenWidth = getWidth();
		screenHeight = getHeight();
		// Screens at least 176 wide but shorter than 208 are treated as 208 high, so 176x180
		// becomes 176x208, and the font renderer gets the same size.
		if(screenWidth >= 176 && screenHeight < 208) { screenHeight = 208; }
		this.font = new BitmapFontRenderer(screenWidth, screenHeight);
	}
	
	public void paint(Graphics g) {

		g.setColor(0x000000);
		g.fillRect(0, 0, screenWidth, screenHeight);
		String LoadingText;
		int LoadingX, LoadingY;
		if(state == 0) {
			// Giriş
			Image image = ImageResources.images[0];
			int imageWidth = image.getWidth(),
				imageHeight = image.getHeight();
			// The image is centred by halving the spare space, so a 100-wide image on a 176-wide
			// screen starts at x 38.
			g.drawImage(ImageResources.images[0], (screenWidth-imageWidth)/2, (screenHeight-imageHeight)/2, 0);
		} else if(state == 1) {
			LoadingText = "Y\u00dcKLEN\u0130YOR";
			LoadingX = (screenWidth-BitmapFontRenderer.measureWidth(LoadingText))/2;
			// 7 is used as the text height for vertical centring.
			LoadingY = (screenHeight-7)/2;
			font.draw(g,LoadingX,LoadingY,1,LoadingText);
		}
	}

	public synchronized void keyPressed(int keyCode) {

		getGameAction(keyCode);

		if(state == 0) {
			// Giriş
			AppMidlet.m_Main.showTranslationMenu();
		}

	}

	public void run(){		
				
		// One update and repaint about every 50 ms, so at most 20 per second. A frame that runs
		// longer is followed by no sleep. destroyApp ends the loop by setting thread to null.
		while (thread != null) {
			long startTime = System.currentTimeMillis();
			
			if(AppMidlet.m_Main.currentCanvas != null) AppMidlet.m_Main.currentCanvas.update();
			repaint();

			int elapsed = (int) (System.currentTimeMillis() - startTime);
			if (elapsed < 50) {
				try {
					Thread.sleep(50 - elapsed);
				}
				catch (InterruptedException ignored) {
				}
			}					

		}
	}

}
