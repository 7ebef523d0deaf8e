/*
 * Gives tests a user's hands on the running program: key presses by game action, paints of the
 * current screen into a 240x320 image, a wait for requested frames, and reflective reads of
 * private fields such as the current screen.
 */
import java.lang.reflect.Field;

import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;

/**
 * Starts the program in MicroEmulator inside the test's JVM, once, and acts as its user.
 */
public class Phone {

    static GameCanvas canvas;

    static void start() throws Exception {
        // A set canvas also marks the program as started.
        if (canvas == null) {
            // The record store is kept in memory, so each JVM starts with no saved language.
            Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Main"});
            canvas = GameCanvas.getInstance();
        }
    }

    /** Starts the program and picks English on the language menu of its first start. */
    static void startInEnglish() throws Exception {
        start();
        // A null splash means the first-start language menu is still showing; the left soft key
        // picks its focused item, English.
        if (Main.splashScreen == null) {
            canvas.keyPressed(-6);
        }
    }

    static Object screen() throws Exception {
        // Passing a null object reads the static field.
        return field(GameCanvas.class, null, "currentScreen");
    }

    /** Presses the key of a Canvas game action. */
    static void action(int gameAction) {
        canvas.keyPressed(canvas.getKeyCode(gameAction));
    }

    /** Waits up to a second for the host to paint the frame that the program asked for. */
    static boolean painted() throws InterruptedException {
        // 100 tries of 10 ms make up the one-second limit.
        for (int i = 0; i < 100 && !GameCanvas.painted; ++i) {
            Thread.sleep(10);
        }
        return GameCanvas.painted;
    }

    /** Paints the current screen and returns its pixels, 240 a row, without alpha. */
    static int[] paint() {
        Image image = Image.createImage(240, 320);
        canvas.paint(image.getGraphics());
        int[] rgb = new int[240 * 320];
        image.getRGB(rgb, 0, 240, 0, 0, 240, 320);
        for (int i = 0; i < rgb.length; ++i) {
            // Dropping alpha lets tests compare pixels with plain 0xRRGGBB values.
            rgb[i] &= 0xFFFFFF;
        }
        return rgb;
    }

    /** Whether black text stands anywhere in the pixels. */
    static boolean hasText(int[] pixels) {
        for (int i = 0; i < pixels.length; ++i) {
            if (pixels[i] == 0) {
                return true;
            }
        }
        return false;
    }

    static Object field(Class type, Object object, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }
}
