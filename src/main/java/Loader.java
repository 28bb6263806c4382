/*
 * Shows a logo and a progress bar while resources load; each advance call moves the bar one of six
 * steps and repaints.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public class Loader extends GameCanvas {
	/* Değişkenler */
	private Image logo;
	private int step;
	private int totalSteps;
	
	private int screenWidth;
	private int screenHeight;
	/* Oluşturucular */
	public Loader(){
		super(false);
		setFullScreenMode(true);
		try {
			this.logo = Image.createImage("/res/logo.png");
		} catch(IOException e) { System.out.println("(Loader): " + e); }
		initLayout();
	}

	/* Fonksiyonlar */
	public final void initLayout() {
		step = 0;
		totalSteps = 6;
		screenWidth = getWidth();
		screenHeight = getHeight();
		if(screenWidth >= 176 && screenHeight < 208) { screenHeight = 208; }
	}
	
	public final void advance() {
		step++;
		this.repaint();
	}
	public void paint(Graphics g) {
		g.setColor(0x000000);
		g.fillRect(0, 0, screenWidth, screenHeight);
		// The logo is centred horizontally, with its top 13 pixels above the vertical centre.
		g.drawImage(logo, screenWidth/2, screenHeight/2-13, Graphics.HCENTER|Graphics.TOP);
		g.setColor(0xFFFFFF);
		g.drawRect((screenWidth-80)/2, 180, 80, 5);
		g.setColor(0xFB6A12);
		// The bar fills up to 76 pixels inside the 80-pixel frame, inset by 2 pixels, so step 3 of
		// 6 gives 38 pixels.
		int barWidth = 76*step/totalSteps;
		// Two lines at y 182 and 183 make a 2-pixel-high bar inside the frame drawn at y 180.
		g.drawLine((screenWidth-80)/2+2, 182, ((screenWidth-80)/2+2)+barWidth, 182);
		g.drawLine((screenWidth-80)/2+2, 183, ((screenWidth-80)/2+2)+barWidth, 183);
	}
}
