import java.io.IOException;

import javax.microedition.lcdui.Image;

/** A class that loads and manages the application's image resources. */
public final class ImageResources {

    /**
    * The array of images used by the application.
    */
    public static Image[] images = new Image[20];

    /** 
    * Loads and caches all image resources into the images array. 
    */
    public static void loadImages() {
        try {
            // Slot numbers are fixed; SurahListCanvas draws images[2] as the down arrow. The
            // loader advances once per loaded image. A failure skips the remaining loads and
            // leaves their slots null, and slots 6 to 19 are never filled.
            images[0] = Image.createImage("/res/splash.png");  AppMidlet.m_Loader.advance();
            images[1] = Image.createImage("/res/up.png");  AppMidlet.m_Loader.advance();
            images[2] = Image.createImage("/res/down.png");  AppMidlet.m_Loader.advance();
            images[3] = Image.createImage("/res/ball.png");  AppMidlet.m_Loader.advance();
            images[4] = Image.createImage("/res/font.png");  AppMidlet.m_Loader.advance();
            images[5] = Image.createImage("/res/ok.png");  AppMidlet.m_Loader.advance();
        } catch (IOException e) {
            System.out.println("(LoadImages): " + e);
        }
    }
}
