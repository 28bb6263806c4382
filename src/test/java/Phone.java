import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

/** Runs the MIDlet in MicroEmulator headless, on stores kept in memory, and presses its keys. */
final class Phone {

    static final int SOFT1 = -6, SOFT2 = -7, SELECT = -5, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4;

    /** Starts the MIDlet on new, empty record stores and waits for its splash. */
    static void start() throws Exception {
        Engine last = AppMidlet.m_Engine;
        Headless.main(new String[] {"--appclassloader", "system", "AppMidlet"});
        waitForSplash(last);
    }

    /** Runs the MIDlet again in the same emulator, on the record stores of the last run. */
    static void restart() throws Exception {
        Engine last = AppMidlet.m_Engine;
        ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        waitForSplash(last);
    }

    private static void waitForSplash(Engine last) throws Exception {
        for (int i = 0; i < 200 && (AppMidlet.m_Engine == last || current() != AppMidlet.m_Engine); i++) {
            Thread.sleep(25);
        }
        sync();
    }

    /** Starts the MIDlet and opens the first page of The Cow from the main menu. */
    static void startOnTheCow() throws Exception {
        start();
        keys('1', SELECT, DOWN, SELECT, SELECT);
    }

    static VerseScreen page() {
        return (VerseScreen) current();
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(AppMidlet.midlet).getDisplayAccess();
    }

    static Displayable current() {
        return AppMidlet.m_Display.getCurrent();
    }

    /** Waits until the MIDlet's event queue has handled everything sent so far. */
    static void sync() throws InterruptedException {
        for (int i = 0; i < 2; i++) {
            final CountDownLatch done = new CountDownLatch(1);
            AppMidlet.m_Display.callSerially(done::countDown);
            done.await(5, TimeUnit.SECONDS);
        }
    }

    /** Presses and releases each key in turn. */
    static void keys(int... codes) throws InterruptedException {
        for (int code : codes) {
            display().keyPressed(code);
            display().keyReleased(code);
            sync();
        }
    }

    /** Holds a key until the condition holds, at most five seconds, then releases it. */
    static boolean hold(int code, java.util.function.BooleanSupplier until) throws InterruptedException {
        display().keyPressed(code);
        for (int i = 0; i < 100 && !until.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        display().keyReleased(code);
        sync();
        return until.getAsBoolean();
    }

    /** Gives one of Main's form commands ("okCommand", "backCommand") to the current screen. */
    static void command(String name) throws Exception {
        display().commandAction((Command) field(AppMidlet.m_Main, name), current());
        sync();
    }

    static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** The verse screen as it is painted on the screen. */
    static int[] screen() throws InterruptedException {
        final Displayable shown = current();
        final int w = shown.getWidth(), h = shown.getHeight();
        final int[] pixels = new int[w * h];
        final CountDownLatch done = new CountDownLatch(1);
        AppMidlet.m_Display.callSerially(() -> {
            Image image = Image.createImage(w, h);
            ((VerseScreen) shown).paint(image.getGraphics());
            image.getRGB(pixels, 0, w, 0, 0, w, h);
            done.countDown();
        });
        done.await(5, TimeUnit.SECONDS);
        return pixels;
    }
}
