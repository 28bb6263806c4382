/*
 * Drives the reading screen through Phone, each test starting on the first page of The Cow. One
 * test checks a painted page's colours and that held keys scroll it. The other walks the page
 * menu, whose rows change with the page, to check that Forward and Backward appear only where that
 * neighbouring page exists.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** Reading a page and turning pages. */
public class ReadingTest {

    @Before
    public void openTheCow() throws Exception {
        Phone.startOnTheCow();
    }

    private static boolean shows(int[] pixels, int color) {
        for (int i = 0; i < pixels.length; i++) {
            // getRGB gives ARGB pixels, so the mask drops the alpha byte before comparing with a
            // plain RGB colour.
            if ((pixels[i] & 0xffffff) == color) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void pageShowsItsVersesInTheirColoursAndScrollsWhileAKeyIsHeld() throws Exception {
        assertEquals("The Cow (1)", Phone.page().title);
        int[] pixels = Phone.screen();
        assertTrue("invocation", shows(pixels, 0xffff00));
        assertTrue("verse number", shows(pixels, 0xff0000));
        assertTrue("verse text", shows(pixels, 0xffffff));

        // Phone.hold keeps the key down for at most five seconds, so DOWN must take scrollOffset
        // to -200 within that time, and UP must bring it back to exactly 0.
        assertTrue(Phone.hold(Phone.DOWN, () -> Phone.page().scrollOffset <= -200));
        assertTrue(Phone.hold(Phone.UP, () -> Phone.page().scrollOffset == 0));
    }

    @Test
    public void forwardAndBackwardTurnThePageWhereThatPageExists() throws Exception {
        Phone.keys(Phone.SOFT1, Phone.SELECT);
        assertEquals("The Cow (2)", Phone.page().title);
        // Forward, Backward, Suras, ...
        Phone.keys(Phone.SOFT1, Phone.DOWN, Phone.SELECT);
        assertEquals("The Cow (1)", Phone.page().title);
        // Forward, Suras: the first page has no Backward.
        Phone.keys(Phone.SOFT1, Phone.DOWN, Phone.SELECT);
        assertEquals("SURAS", ((BaseCanvas) Phone.current()).title);

        // Coming back from The Cow, the sura list highlights index 1, so 110 DOWNs land on index
        // 111, The Unity.
        for (int i = 0; i < 110; i++) {
            Phone.keys(Phone.DOWN);
        }
        Phone.keys(Phone.SELECT);
        assertEquals("The Unity", Phone.page().title);
        // Suras first: a one-page sura has neither Forward nor Backward.
        Phone.keys(Phone.SOFT1, Phone.SELECT);
        assertEquals("SURAS", ((BaseCanvas) Phone.current()).title);
    }
}
