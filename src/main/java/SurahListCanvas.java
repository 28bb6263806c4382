import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
* A canvas that displays a vertical, scrollable list of items.
*/
public final class SurahListCanvas extends BaseCanvas {

    /** An empty item. */
    public static final ListEntryInfo emptyItem = new ListEntryInfo("", 0, null);

    /** The list of items. */
    private Vector items;

    /** Specifies the index of the currently selected item. */
    public int selectedIndex;
    
    /** The number of currently visible items. */
    public int visibleCount;
    
    /** Specifies the index of the top-most visible item. */
    public int topIndex;

    // Canvas width and height:
    private int width, height;
    
    /**
     * Row height depends on this font: every row is at least the font height plus 4 pixels tall.
     */
    private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

    /** 
    * Creates a new empty list canvas. 
    * @param title the text displayed by the canvas's title bar menu item.
    * @param menuItems unused.
    */
    public SurahListCanvas(String title, int menuItems) {
        super();
        state = 1;
        canvas = this;
        
        width = getWidth();
        height = getHeight();

        // On wide screens the height used for layout is at least 208:
        if (width >= 176 && height < 208) {
            // Only the layout height is raised, not getHeight(), so on a 176x176 screen rows are
            // laid out for 208 pixels and the lowest ones can fall below the visible area.
            height = 208;
        }

        this.title = title;
        initState();
    }
  
    /** 
    * Initializes this component's state variables. 
    */
    private final void initState() {
        items = new Vector();
        selectedIndex = 0;
        topIndex = 0;
    }
  
    /** 
    * Adds a new text item to the currently visible list. 
    * The item is then automatically repainted.
    * @param text the text content of the item.
    */
    public final void addItem(String text, Image icon) {
        ListItem item = new ListItem(text, icon);
        items.addElement(item);
        repaint();
    }

    /**
    * Returns the index of the currently selected item,
    * ie. the item with focus.
    * @return an integer representing the selected item.
    */
    public final int getSelectedIndex() {
        int index = selectedIndex;
        // An empty list reports -1 whatever selectedIndex holds.
        if (items.size() == 0) index = -1;
        return index;
    }
    
    /**
    * Counts the items that fit on screen, then moves the selection
    * down by the given number of steps.
    */
    public final void fitItems(int movesTo) {
        ListItem item = null;
        int maxItemW = 0, maxItemH = 0, totalH = 0;
        visibleCount = 0;

        for (int i = 0; i < items.size(); i++) {
            // The loop starts at topIndex. An index past the end throws from elementAt and the
            // catch ends the loop.
            int index = i + topIndex;
            try {
                item = (ListItem) items.elementAt(index);
            } catch (Exception ex) {
              break;
            } finally {
                // An item without an icon keeps the previous icon's width and height, so its row
                // gets the same size.
                if (item.icon != null) {
                    maxItemW = item.icon.getWidth();
                    maxItemH = item.icon.getHeight();
                }
                // Adjust the height to accommodate the text:
                int testH = maxItemH + 4;
                int labelH = font.getHeight() + 4;
                // Row height is the larger of icon height and text height, each plus 4. A 16-pixel
                // icon with a 13-pixel font gives 20.
                if (labelH > testH)
                    testH = labelH;

                totalH += testH;
                // Rows must fit between the top and bottom margins. With height 208 and margin 4,
                // 200 pixels hold ten 20-pixel rows.
                if (totalH > height - margin * 2) {
                    if (topIndex == 0) scrollable = true;
                    break;
                }
                visibleCount++;
            }
        }

        // Calculate the top position of the selected item,
        // based on the number of moves taken:
        if (movesTo > 0) {
            for (int i = 0; i < movesTo; i++) {
                // Moving below the last visible row scrolls the window by one, so the selection
                // stays on the bottom row.
                if (selectedIndex - topIndex == visibleCount - 1) {
                    topIndex++; // If we're on the last item, scroll down.
                }
                selectedIndex++;
            }
        }

        repaint(); 
    }

    /**
    * Paints this component's visual elements.
    */    
    public final void paint(Graphics g) {
        // Items are drawn into backGraphics before decorations, so decorations land over the rows.
        // Both happen between drawBackground and drawForeground.
        drawBackground(g);
        drawItems(backGraphics);
        drawDecorations(backGraphics);
        drawForeground(g);
    }
    
    /**
    * Paints this component's list of items. 
    * @param g the Graphics object to be used for rendering.
    */
    private final void drawItems(Graphics g) {
        g.setColor(0xffffff);
        // Clears the full layout height, which may be taller than the screen.
        g.fillRect(0, 0, width, height);

        // Draws each visible item in the list:
        ListItem item = null;
        int maxItemW = 0, maxItemH = 0, totalH = 0, iconW = 0;
        visibleCount = 0;
        // Every row is shifted down by the top margin.
        int delta = margin;

        for (int i = 0; i < items.size(); i++) {
            int index = i + topIndex;
            try {
                item = (ListItem) items.elementAt(index);
            } catch (Exception ex) {
              break;
            } finally {
                if (item.icon != null) {
                    maxItemW = item.icon.getWidth();
                    maxItemH = item.icon.getHeight();
                }
                // Adjust the height to accommodate the text:
                iconW = maxItemW + 4;
                int testH = maxItemH + 4;
                int labelH = font.getHeight() + 4;
                if (labelH > testH)
                    testH = labelH;

                totalH += testH;
                if (totalH > height - margin * 2) {
                    g.setColor(0x297db2);
                    // Marks the top edge of the first row that did not fit.
                    g.drawLine(0, totalH - testH + delta, width, totalH - testH + delta);
                    if (topIndex == 0) {
                        scrollable = true;
                        // images[2] is loaded from down.png. It is only drawn while the list
                        // starts at its first item.
                        g.drawImage(ImageResources.images[2], width / 2, height - 1 + delta, Graphics.BOTTOM | Graphics.HCENTER);
                    }
                    break;
                }
                visibleCount++;

                if (selectedIndex == index) {
                    // Paints the currently selected item's content bg:
                    g.setColor(0xc8ddea);
                    // Row y is i times the current row height. This lines up with totalH only
                    // while every row has the same height.
                    g.fillRect(0, i * testH + delta, width, testH);
                }

                int textOffset = 0;
                int labelDim = font.getHeight();

                // Centres the text vertically: a 20-pixel row with a 14-pixel font gives 3.
                textOffset = (testH - labelDim) / 2;
                // Draw the item's icon (if it has one):
                if (item.icon != null) {
                    int iconOffset = 0;
                    iconOffset = (testH - item.icon.getHeight()) / 2;
                    g.drawImage(item.icon, 2, i * testH + iconOffset + delta, Graphics.LEFT | Graphics.TOP);
                }

                g.setFont(font);

                // Draw the item's text:
                g.setColor(0xdddddd);
                // The light grey copy, one pixel right and down, is drawn first so the blue text
                // on top reads as shadowed.
                g.drawString(""+ item.label, iconW + 1, 2 + textOffset + i * testH + 1 + delta, Graphics.LEFT | Graphics.TOP);

                g.setColor(0x297db2);
                g.drawString(""+ item.label, iconW, 2 + textOffset + i * testH + delta, Graphics.LEFT | Graphics.TOP);

                g.setColor(0x297db2);
                // Separator along the top edge of each row.
                g.drawLine(0, i * testH + delta, width, i * testH + delta);
            }
        }
        // Bottom of the full table:
        g.setColor(0x297db2);
        // Closes the table at the height accumulated in totalH.
        g.drawLine(0, totalH + delta, width, totalH + delta);
    }
        
    /**
    * Handles user input key events.
    */
    public synchronized final void pressAction(int keyCode) {
        // Convert the key code to a game action:
        int gameAction = getGameAction(keyCode);

        // The method is synchronized, so selectedIndex and topIndex changes here cannot interleave
        // with other synchronized calls on this canvas.
        switch (gameAction) {
            case Canvas.UP:
                // Handle the input if the currently selected item is
                // not the first one:
                if (selectedIndex > 0) {
                    // Pull the list up, revealing the item that's
                    // currently placed on top:
                    if (topIndex > 0) {
                        // When the selection is on the top visible row, the window scrolls up by
                        // one before the selection moves.
                        if (selectedIndex - topIndex == 0) {
                            topIndex--;
                        }
                    }
                    selectedIndex--;
                    // Any move up leaves an item below, so scrollable is set again.
                    scrollable = true;
                }
                if (selectedIndex == 0) {
                    // At the first item there is nothing above to scroll to.
                    canScrollUp = false;
                }
                repaint();
                break;
                
            case Canvas.DOWN:
                // Handle the input if the currently selected item is
                // not the last one:
                if (selectedIndex < items.size() - 1) {
                    // Push the list down, revealing the item that's
                    // currently placed at the bottom:
                    if (selectedIndex - topIndex == visibleCount - 1) {
                        // Scrolls down by one when the selection sits on the last visible row.
                        // visibleCount comes from the latest paint or fitItems.
                        topIndex++;
                    }
                    selectedIndex++;
                    canScrollUp = true;
                }
                if (selectedIndex == items.size() - 1) {
                    // At the last item there is nothing further down.
                    scrollable = false;
                }
                repaint();
                break;

        }
    }
}
