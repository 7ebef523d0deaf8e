/*
 * Replays a new phone's first start in a fixed name order: the language menu appears, picking
 * Deutsch switches the texts and shows the splash, and the splash opens a German main menu. The
 * tests after these read the saved choice back, tap menu lines and check wrapping.
 */
import static org.junit.Assert.*;

import java.io.InputStream;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Runs in a JVM of its own with an empty RMS, so the program starts as on a new phone.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartTest {

    @BeforeClass
    public static void start() throws Exception {
        // Started once for the whole class, so each test's state carries over to the next.
        Phone.start();
    }

    @Test
    public void job1FirstStartShowsTheLanguageMenu() throws Exception {
        assertTrue(Phone.screen() instanceof LanguageMenu);
        // Waits for the first frame before reading pixels.
        assertTrue(Phone.painted());
        // the focus bar stands on the first item's line
        assertEquals(0xFFCC00, Phone.paint()[(2 * (Main.textRenderer.getHeight() + 4) + 1) * 240]);
    }

    @Test
    public void job2PickingALanguageSwitchesToItAndShowsTheSplash() throws Exception {
        // UP from the first item wraps round to the last, Deutsch
        Phone.action(Canvas.UP);
        // -6 is the left soft key, which picks the focused Deutsch.
        Phone.canvas.keyPressed(-6);
        assertSame(Main.splashScreen, Phone.screen());
        assertEquals("Sprache", Strings.get(0));
    }

    @Test
    public void job3SplashOpensTheMainMenuInTheChosenLanguage() throws Exception {
        Phone.canvas.pointerReleased(5, 5);
        assertSame(Main.mainMenu, Phone.screen());
        String[] items = (String[]) Phone.field(ListScreen.class, Main.mainMenu, "items");
        // The order is Strings entries 12, 0, 1, 2, 6 and 5.
        assertArrayEquals(new String[] {"Start", "Sprache", "Hilfe", "Info", "Beenden", "Scanner"}, items);
    }

    @Test
    public void savedLanguageIsReadOnTheNextStart() throws Exception {
        // loads Settings anew from the RMS, as the next start of the program does
        ClassLoader loader = new ClassLoader(getClass().getClassLoader()) {
            protected Class loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (!name.equals("Settings")) {
                    return super.loadClass(name, resolve);
                }
                try {
                    InputStream in = getResourceAsStream("Settings.class");
                    byte[] code = new byte[8192];
                    return defineClass(name, code, 0, in.read(code));
                } catch (Exception e) {
                    throw new ClassNotFoundException(name);
                }
            }
        };
        Class settings = loader.loadClass("Settings");
        assertEquals(Boolean.FALSE, Phone.field(settings, null, "showLangOnStart"));
        assertEquals(1, settings.getMethod("getLanguageIndex").invoke(null));
    }

    @Test
    public void tapsPickTheLineTheyFallOn() throws Exception {
        Main.showLangMenu();
        int lineHeight = Main.textRenderer.getHeight() + 4;
        Phone.canvas.pointerReleased(120, 5 * lineHeight);
        assertTrue(Phone.screen() instanceof LanguageMenu);
        Phone.canvas.pointerReleased(120, 2 * lineHeight + 1);
        assertEquals("Language", Strings.get(0));
    }

    @Test
    public void wrapKeepsEachLineWithinTheWidth() {
        TextRenderer renderer = Main.textRenderer;
        // The width of the first three words forces breaks after them and again after the long
        // word.
        String[] lines = TextWrapper.wrap("a bb ccc unbreakablewordthatiswide dd", renderer, renderer.stringWidth("a bb ccc"));
        assertArrayEquals(new String[] {"a bb ccc", "unbreakablewordthatiswide", "dd"}, lines);
    }
}
