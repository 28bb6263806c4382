/*
 * Checks the search forms, the Help and About screens and Exit, each test starting from the main
 * menu. A search types into the form's first field and gives Main's okCommand through
 * Phone.command. Alerts are read and then dismissed with DISMISS_COMMAND, so the form comes back
 * for the next try.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

/** Search by name and by number, Help, About and Exit. */
public class SearchAndScreensTest {

    @Before
    public void openTheMainMenu() throws Exception {
        Phone.start();
        Phone.keys('1');
    }

    /** Opens SEARCH > BY NAME (row 0) or BY NUMBER (row 1) from the main menu and searches. */
    private static Form search(int row, String text) throws Exception {
        // DOWN and SELECT open SEARCH, the main menu's second row, before the row for the search
        // kind is chosen.
        Phone.keys(Phone.DOWN, Phone.SELECT);
        for (int i = 0; i < row; i++) {
            Phone.keys(Phone.DOWN);
        }
        Phone.keys(Phone.SELECT);
        Form form = (Form) Phone.current();
        search(form, text);
        return form;
    }

    /** Types the text in the form and gives Ok. */
    private static void search(Form form, String text) throws Exception {
        ((TextField) form.get(0)).setString(text);
        Phone.command("okCommand");
    }

    /** The alert's text; then Done, as a user dismisses it. */
    private static String alert() throws Exception {
        String text = ((Alert) Phone.current()).getString();
        Phone.display().commandAction(Alert.DISMISS_COMMAND, Phone.current());
        Phone.sync();
        return text;
    }

    private static String title() {
        return ((BaseCanvas) Phone.current()).title;
    }

    @Test
    public void searchByNameListsEveryMatchNearestTheStartFirst() throws Exception {
        // Matching ignores case, and "ha" sits at index 0 in Ha Mim, 2 in Muhammad, 3 in Ta Ha, 5
        // in The Chambers and The Shaking, and 8 in The Elephant, which gives the expected order.
        search(0, "ha");
        List results = (List) Phone.current();
        String[] expected = {"Ha Mim", "Muhammad", "Ta Ha", "The Chambers", "The Shaking", "The Elephant"};
        assertEquals(expected.length, results.size());
        for (int row = 0; row < expected.length; row++) {
            assertEquals(expected[row], results.getString(row));
        }
        // Row 5 is the last result, so the title must follow the chosen row and not the first one.
        results.setSelectedIndex(5, true);
        Phone.command("okCommand");
        assertEquals("The Elephant", title());
    }

    @Test
    public void searchByNameAlertsOnAnEmptyFieldAndOnNoMatch() throws Exception {
        Form form = search(0, "");
        assertEquals("Enter Name !", alert());
        // The same form is current again after the alert is dismissed, so it is searched again
        // without being reopened.
        search(form, "quran");
        assertEquals("No Result !", alert());
    }

    @Test
    public void backGoesFromTheResultsToTheFormAndOnToTheSearchMenu() throws Exception {
        search(0, "fount");
        assertEquals("The Heavenly Fount", ((List) Phone.current()).getString(0));
        Phone.command("backCommand");
        assertTrue(Phone.current() instanceof Form);
        Phone.command("backCommand");
        assertEquals("SEARCH", title());
    }

    @Test
    public void searchByNumberOpensTheSuraInRangeAndAlertsOtherwise() throws Exception {
        search(1, "2");
        assertEquals("The Cow", title());
        // On The Cow's page list the second menu row goes to SURAS, and its second menu row leads
        // back to the main menu for the next search.
        Phone.keys(Phone.SOFT1, Phone.DOWN, Phone.SELECT, Phone.SOFT1, Phone.DOWN, Phone.SELECT);
        search(1, "112");
        assertEquals("The Unity", title());

        // Row 4 of a one-page sura's menu (Suras, Save, Direction, Font Size, Main Menu) returns
        // to the main menu.
        Phone.keys(Phone.SOFT1, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.SELECT);
        // With 114 suras, 115 and 0 both fall outside the range, so each must raise No Result.
        Form form = search(1, "115");
        assertEquals("No Result !", alert());
        search(form, "0");
        assertEquals("No Result !", alert());
        search(form, "");
        assertEquals("Enter Number !", alert());
    }

    @Test
    public void helpAndAboutShowTheirTextAndGoBackToTheMainMenu() throws Exception {
        Phone.keys(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.SELECT);
        assertEquals("HELP", title());
        // The first SELECT opens the Help screen's menu and the second takes its first entry,
        // which returns to the main menu.
        Phone.keys(Phone.SELECT, Phone.SELECT);
        assertEquals("ENGLISH QURAN", title());
        Phone.keys(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.SELECT);
        assertEquals("ABOUT", title());
        Phone.keys(Phone.SOFT1, Phone.SELECT);
        assertEquals("ENGLISH QURAN", title());
    }

    @Test
    public void exitEndsTheMidlet() throws Exception {
        for (int i = 0; i < 5; i++) {
            Phone.keys(Phone.DOWN);
        }
        // The event queue ends with the MIDlet, so the key is not waited for.
        Phone.display().keyPressed(Phone.SELECT);
        // Polls for up to two seconds, 100 times 20 ms, until the emulator drops the MIDlet's
        // context.
        for (int i = 0; i < 100 && MIDletBridge.getMIDletContext(AppMidlet.midlet) != null; i++) {
            Thread.sleep(20);
        }
        assertNull("notifyDestroyed", MIDletBridge.getMIDletContext(AppMidlet.midlet));
        assertNull("destroyApp", AppMidlet.m_Engine.thread);
    }
}
