/*
 * Checks the screens from the splash through the main menu, the sura list and a sura's page list,
 * as well as the soft-key menu BaseCanvas draws on each of them. Each test starts a fresh MIDlet
 * on empty stores, and pressing '1' on the splash reaches the main menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.junit.Test;

/** The start, the main menu, the sura list, the page menu and the canvas menu every screen uses. */
public class StartAndMenusTest {

    @Before
    public void start() throws Exception {
        Phone.start();
    }

    private static SurahListCanvas list() {
        return (SurahListCanvas) Phone.current();
    }

    @Test
    public void startShowsTheSplashThenAnyKeyTheMainMenu() throws Exception {
        assertSame(AppMidlet.m_Engine, Phone.current());
        for (int slot = 0; slot < 6; slot++) {
            // Slots 0 to 5 must be loaded by the time the splash shows; BaseCanvas draws the
            // scroll arrows from slots 1 and 2.
            assertTrue("image " + slot, ImageResources.images[slot] != null);
        }
        Engine engine = AppMidlet.m_Engine;
        MIDletAccess access = MIDletBridge.getMIDletAccess(AppMidlet.midlet);
        // The splash is the Engine itself, so a pause and a resume must not replace it.
        access.pauseApp();
        access.startApp();
        assertSame("a resume keeps the one Engine", engine, AppMidlet.m_Engine);
        Phone.keys('1');
        assertEquals("ENGLISH QURAN", list().title);
    }

    @Test
    public void mainMenuMovesTheHighlightAndOpensTheRow() throws Exception {
        Phone.keys('1', Phone.DOWN, Phone.DOWN, Phone.UP);
        assertEquals(1, list().getSelectedIndex());
        // On a list, SOFT1 opens the menu and SELECT takes its first row, which opens the
        // highlighted row, SEARCH at index 1.
        Phone.keys(Phone.SOFT1, Phone.SELECT);
        assertEquals("SEARCH", list().title);
        Phone.keys(Phone.SOFT1, Phone.DOWN, Phone.SELECT, Phone.DOWN, Phone.DOWN, Phone.SELECT);
        assertEquals("RECORDS", list().title);
    }

    @Test
    public void suraListHoldsTheNamesAndOpensOnTheSuraChosenLast() throws Exception {
        Phone.keys('1', Phone.SELECT);
        assertEquals("SURAS", list().title);
        for (int i = 0; i < 120; i++) {
            Phone.keys(Phone.DOWN);
        }
        // 120 DOWNs stop at index 113, the last of 114 suras, because the highlight does not move
        // past the end.
        assertEquals(113, list().getSelectedIndex());
        Phone.keys(Phone.UP, Phone.UP, Phone.SELECT);
        assertEquals("The Unity", ((VerseScreen) Phone.current()).title);

        // The Unity's first menu row returns to SURAS with index 111, the sura chosen last, still
        // highlighted.
        Phone.keys(Phone.SOFT1, Phone.SELECT);
        assertEquals(111, list().getSelectedIndex());
        for (int i = 0; i < 110; i++) {
            Phone.keys(Phone.UP);
        }
        Phone.keys(Phone.SELECT);
        assertEquals("The Cow", list().title);
    }

    @Test
    public void pageMenuListsThePagesAndOpensTheOneChosen() throws Exception {
        Phone.keys('1', Phone.SELECT, Phone.DOWN, Phone.DOWN, Phone.SELECT);
        assertEquals("The Family Of Imran", list().title);
        for (int i = 0; i < 25; i++) {
            Phone.keys(Phone.DOWN);
        }
        // The highlight stops at index 20, so the page list for The Family Of Imran holds 21
        // pages.
        assertEquals(20, list().getSelectedIndex());
        Phone.keys(Phone.SELECT);
        assertEquals("The Family Of Imran (21)", ((VerseScreen) Phone.current()).title);

        // Back through the sura list to the page menu, whose menu holds Select and Suras.
        Phone.keys(Phone.SOFT1, Phone.DOWN, Phone.SELECT, Phone.SELECT, Phone.DOWN, Phone.SOFT1, Phone.SELECT);
        assertEquals("The Family Of Imran (2)", ((VerseScreen) Phone.current()).title);
        Phone.keys(Phone.SOFT1, Phone.DOWN, Phone.DOWN, Phone.SELECT, Phone.SELECT, Phone.SOFT1, Phone.DOWN, Phone.SELECT);
        assertEquals("SURAS", list().title);
    }

    @Test
    public void menuOpensSubmenusGoesBackALevelAndHandsEntriesToMain() throws Exception {
        // SOFT2 on the top menu level sets menuOpen to false because menuParent is null, so the
        // DOWN that follows moves the list's highlight.
        Phone.keys('1', Phone.SOFT1, Phone.SOFT2, Phone.DOWN);
        assertEquals("the right soft key closes the menu", 1, list().getSelectedIndex());

        Phone.keys(Phone.UP, Phone.SELECT, Phone.SELECT);
        assertEquals("The Opening", ((VerseScreen) Phone.current()).title);
        // Suras, Save, Direction, Font Size, Main Menu: Direction opens Vertical and Horizontal.
        Phone.keys(Phone.SOFT1, Phone.DOWN, Phone.DOWN, Phone.SELECT, Phone.SOFT2);
        // The SOFT2 pressed inside the Direction submenu goes back to the top level with row 0
        // highlighted and leaves the menu open, so four DOWNs reach Main Menu.
        Phone.keys(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.SELECT);
        assertEquals("ENGLISH QURAN", list().title);
    }
}
