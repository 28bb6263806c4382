import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
* The full-screen canvas that the list and text screens share: a back buffer with a title band,
* scroll arrows and a soft-key menu drawn over the subclass's content.
*/
public abstract class BaseCanvas extends Canvas {

    /** The soft keys' codes on the phone's runtime. */
    private static final int LEFT_SOFT_KEY = -6, RIGHT_SOFT_KEY = -7;

    /** The text of the title band. */
    public String title;

    /** Gets every kind-0 menu entry chosen here, and SELECT on a list. */
    public Main owner;

    /** 1 on a list, where SELECT acts on the highlighted row; 0 on a text screen. */
    public int state;

    /** The subclass itself. */
    public BaseCanvas canvas;

    /** The size of the back buffer: the screen's, or turned a quarter in the horizontal layout. */
    public int width, height;

    /** The height of the title band and of the soft-key band below. */
    public int margin;

    public Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

    /** Font.SIZE_SMALL, SIZE_MEDIUM or SIZE_LARGE. */
    public int fontSize = Font.SIZE_MEDIUM;

    /** False when the page is put on the screen turned a quarter turn clockwise. */
    public boolean verticalLayout = true;

    /** There is more below, or above. */
    public boolean scrollable, canScrollUp;

    /** The back buffer, made again on the next paint when set to null, and its Graphics. */
    public Image cache;
    public Graphics backGraphics;

    /** The menu entries, the open level (null for the top) and the highlighted row in it. */
    private Vector entries = new Vector();
    private boolean menuOpen;
    private ListEntryInfo menuParent;
    private int menuIndex;

    public BaseCanvas() {
        setFullScreenMode(true);
        margin = font.getHeight() + 4 * 2;
    }

    /** Adds an entry to the menu. */
    public final void addEntry(ListEntryInfo entry) {
        entries.addElement(entry);
    }

    /** Drops every entry and closes the menu. */
    public final void prepare() {
        entries.removeAllElements();
        menuOpen = false;
    }

    /** Makes the back buffer when there is none, and clears it. */
    protected final void drawBackground(Graphics g) {
        if (cache == null) {
            width = verticalLayout ? getWidth() : getHeight();
            height = verticalLayout ? getHeight() : getWidth();
            cache = Image.createImage(width, height);
            backGraphics = cache.getGraphics();
        }
        backGraphics.setClip(0, 0, width, height);
        backGraphics.setColor(0x000000);
        backGraphics.fillRect(0, 0, width, height);
    }

    /** Draws the title band, the scroll arrows, the soft-key labels and the open menu. */
    protected final void drawDecorations(Graphics g) {
        g.setFont(font);
        g.setColor(0x297db2);
        g.fillRect(0, 0, width, margin);
        g.fillRect(0, height - margin, width, margin);
        g.setColor(0xffffff);
        g.drawString(title, width / 2, 4, Graphics.TOP | Graphics.HCENTER);
        g.drawString(menuOpen ? "Select" : "Menu", 2, height - 4, Graphics.BOTTOM | Graphics.LEFT);
        if (canScrollUp) {
            g.drawImage(ImageResources.images[1], width / 2, height - margin + 2, Graphics.TOP | Graphics.HCENTER);
        }
        if (scrollable) {
            g.drawImage(ImageResources.images[2], width / 2, height - 2, Graphics.BOTTOM | Graphics.HCENTER);
        }
        if (menuOpen) {
            g.drawString("Back", width - 2, height - 4, Graphics.BOTTOM | Graphics.RIGHT);
            Vector level = levelEntries();
            int rowH = font.getHeight() + 4, boxW = 0;
            for (int i = 0; i < level.size(); i++) {
                boxW = Math.max(boxW, font.stringWidth(((ListEntryInfo) level.elementAt(i)).label) + 8);
            }
            int top = height - margin - rowH * level.size();
            g.setColor(0xc8ddea);
            g.fillRect(0, top, boxW, rowH * level.size());
            for (int i = 0; i < level.size(); i++) {
                if (i == menuIndex) {
                    g.setColor(0x297db2);
                    g.fillRect(0, top + i * rowH, boxW, rowH);
                }
                g.setColor(i == menuIndex ? 0xffffff : 0x297db2);
                g.drawString(((ListEntryInfo) level.elementAt(i)).label, 4, top + i * rowH + 2, Graphics.TOP | Graphics.LEFT);
            }
        }
    }

    /** Puts the back buffer on the screen, turned a quarter turn clockwise in the horizontal layout. */
    protected final void drawForeground(Graphics g) {
        g.drawRegion(cache, 0, 0, width, height, verticalLayout ? Sprite.TRANS_NONE : Sprite.TRANS_ROT90, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    /** The entries of the open menu level. */
    private Vector levelEntries() {
        Vector level = new Vector();
        for (int i = 0; i < entries.size(); i++) {
            ListEntryInfo entry = (ListEntryInfo) entries.elementAt(i);
            if (entry.parent == menuParent) {
                level.addElement(entry);
            }
        }
        return level;
    }

    protected final void keyPressed(int keyCode) {
        int gameAction = keyCode == LEFT_SOFT_KEY || keyCode == RIGHT_SOFT_KEY ? 0 : getGameAction(keyCode);
        if (menuOpen) {
            Vector level = levelEntries();
            if (keyCode == LEFT_SOFT_KEY || gameAction == Canvas.FIRE) {
                ListEntryInfo entry = (ListEntryInfo) level.elementAt(menuIndex);
                if (entry.kind == 1) {
                    menuParent = entry;
                    menuIndex = 0;
                } else {
                    menuOpen = false;
                    owner.onMenuItem(entry);
                }
            } else if (keyCode == RIGHT_SOFT_KEY) {
                menuOpen = menuParent != null;
                menuParent = null;
                menuIndex = 0;
            } else if (gameAction == Canvas.UP && menuIndex > 0) {
                menuIndex--;
            } else if (gameAction == Canvas.DOWN && menuIndex < level.size() - 1) {
                menuIndex++;
            }
        } else if (keyCode == LEFT_SOFT_KEY || (gameAction == Canvas.FIRE && state == 0)) {
            menuParent = null;
            menuOpen = levelEntries().size() > 0;
            menuIndex = 0;
        } else if (gameAction == Canvas.FIRE) {
            owner.onMenuItem(SurahListCanvas.emptyItem);
        } else {
            pressAction(keyCode);
        }
        repaint();
    }

    protected final void keyReleased(int keyCode) {
        releaseAction(keyCode);
    }

    /** A key pressed with the menu closed. */
    public void pressAction(int keyCode) {
    }

    /** A key released. */
    public void releaseAction(int keyCode) {
    }
}
