/*
 * Checks the page-menu settings and the saved places, each test starting on the first page of The
 * Cow. The menu helper opens the soft-key menu, walks down to a row, selects it and then presses
 * any further keys, so extra DOWNs and a SELECT reach entries in the Direction and Font Size
 * submenus. The saved labels are read from Main's private recordLabels by reflection. The last
 * test restarts the MIDlet on the same record stores to check that everything comes back.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Font;

import org.junit.Before;
import org.junit.Test;

/** Direction, font size, Save, Records, and all of them on the next run. */
public class SettingsAndRecordsTest {

    @Before
    public void openTheCow() throws Exception {
        Phone.startOnTheCow();
    }

    private static String[] labels() throws Exception {
        return (String[]) Phone.field(AppMidlet.m_Main, "recordLabels");
    }

    /** Opens the menu entry at the given row of the first page's menu (Forward, Suras, Save, ...). */
    private static void menu(int row, int... then) throws Exception {
        Phone.keys(Phone.SOFT1);
        for (int i = 0; i < row; i++) {
            Phone.keys(Phone.DOWN);
        }
        Phone.keys(Phone.SELECT);
        Phone.keys(then);
    }

    @Test
    public void horizontalTurnsThePageAQuarterAndHoldsOnTheNextPage() throws Exception {
        menu(3, Phone.DOWN, Phone.SELECT);
        assertFalse(Phone.page().verticalLayout);
        int[] pixels = Phone.screen();
        int w = Phone.page().getWidth(), h = Phone.page().getHeight();
        // drawForeground turns the buffer a quarter clockwise, so the title band painted along the
        // buffer's top ends up along the right edge; the pixel sampled is at mid-height, two
        // columns in from that edge.
        assertEquals("title band along the right edge", 0x297db2, pixels[h / 2 * w + w - 2] & 0xffffff);
        // When the page is turned, LEFT scrolls it down and RIGHT scrolls it back up.
        assertTrue(Phone.hold(Phone.LEFT, () -> Phone.page().scrollOffset <= -100));
        assertTrue(Phone.hold(Phone.RIGHT, () -> Phone.page().scrollOffset == 0));

        Phone.keys(Phone.SOFT1, Phone.SELECT);
        assertEquals("The Cow (2)", Phone.page().title);
        assertFalse(Phone.page().verticalLayout);
        // Forward, Backward, Suras, Save, Direction > Vertical
        Phone.keys(Phone.SOFT1, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.SELECT, Phone.SELECT);
        assertTrue(Phone.page().verticalLayout);
        pixels = Phone.screen();
        // Row 2, a quarter of the way across, lies inside the top title band, which is the font
        // height plus 8 pixels tall.
        assertEquals("title band along the top", 0x297db2, pixels[2 * w + w / 4] & 0xffffff);
    }

    @Test
    public void fontSizeRedrawsTheTextAndHoldsOnTheNextPage() throws Exception {
        menu(4, Phone.DOWN, Phone.DOWN, Phone.SELECT);
        Phone.screen();
        assertEquals(Font.SIZE_LARGE, Phone.page().font.getSize());
        Phone.keys(Phone.SOFT1, Phone.SELECT);
        Phone.screen();
        assertEquals(Font.SIZE_LARGE, Phone.page().font.getSize());
        menu(5, Phone.SELECT);
        Phone.screen();
        assertEquals(Font.SIZE_SMALL, Phone.page().font.getSize());
    }

    @Test
    public void saveTakesTheFirstEmptySlotThenTheOldest() throws Exception {
        // The offset is taken after scrolling, so the value saved differs from the 0 of a freshly
        // opened page.
        Phone.hold(Phone.DOWN, () -> Phone.page().scrollOffset <= -100);
        int position = Phone.page().scrollOffset;
        menu(2);
        assertEquals("1 - The Cow (1)", labels()[0]);
        assertEquals("2 - EMPTY", labels()[1]);
        assertEquals(position, RecordStoreUtil.readInt("ISIM1"));

        Phone.keys(Phone.SOFT1, Phone.SELECT);
        // One save was made on page one; ten more from page two fill the free slots and then
        // overwrite the oldest, so slot 1 ends up holding page two.
        for (int save = 2; save <= 11; save++) {
            menu(3);
        }
        assertEquals("1 - The Cow (2)", labels()[0]);
        assertEquals("2 - The Cow (2)", labels()[1]);
    }

    @Test
    public void recordsReopenTheSavedPlaceAndIgnoreAnEmptySlot() throws Exception {
        Phone.keys(Phone.SOFT1, Phone.SELECT);
        Phone.hold(Phone.DOWN, () -> Phone.page().scrollOffset <= -100);
        int position = Phone.page().scrollOffset;
        // Forward, Backward, Suras, Save
        Phone.keys(Phone.SOFT1, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.SELECT);

        Phone.keys(Phone.SOFT1, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.SELECT);
        Phone.keys(Phone.DOWN, Phone.DOWN, Phone.SELECT);
        BaseCanvas records = (BaseCanvas) Phone.current();
        assertEquals("RECORDS", records.title);
        Phone.keys(Phone.DOWN, Phone.SELECT);
        // Only one place was saved, so row 1 is empty and SELECT must leave the same RECORDS
        // canvas current.
        assertSame("an empty slot does nothing", records, Phone.current());
        Phone.keys(Phone.UP, Phone.SELECT);
        assertEquals("The Cow (2)", Phone.page().title);
        assertEquals(position, Phone.page().scrollOffset);
    }

    @Test
    public void settingsAndRecordsHoldOnTheNextRun() throws Exception {
        menu(3, Phone.DOWN, Phone.SELECT);
        menu(4, Phone.DOWN, Phone.DOWN, Phone.SELECT);
        menu(2);
        Phone.keys(Phone.SOFT1, Phone.SELECT);
        menu(3);
        String[] saved = labels().clone();

        Phone.restart();
        assertEquals(saved[0], labels()[0]);
        assertEquals("2 - The Cow (2)", labels()[1]);
        // No DOWN is pressed on the sura list and still The Cow opens, so the sura chosen last
        // must stay highlighted across the restart too.
        Phone.keys('1', Phone.SELECT, Phone.SELECT, Phone.SELECT);
        assertEquals("The Cow (1)", Phone.page().title);
        Phone.screen();
        assertFalse(Phone.page().verticalLayout);
        assertEquals(Font.SIZE_LARGE, Phone.page().font.getSize());
    }
}
