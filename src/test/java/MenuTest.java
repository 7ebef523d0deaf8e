/*
 * Drives the main menu through the emulated phone. Each test starts in English on the main menu
 * and checks where a key or tap on an item leads.
 */
import static org.junit.Assert.*;

import java.util.Arrays;

import javax.microedition.lcdui.Canvas;
import javax.microedition.midlet.MIDlet;

import org.junit.Before;
import org.junit.Test;

public class MenuTest {

    @Before
    public void openMainMenu() throws Exception {
        Phone.startInEnglish();
        Main.showMainMenu(false);
    }

    /** Taps a main menu item's line. */
    private void tap(int item) {
        // y = (item + 2) * lineHeight + 1 falls one pixel into the item's line, so the screen's y
        // / lineHeight - 2 gives back item.
        Phone.canvas.pointerReleased(120, (item + 2) * (Main.textRenderer.getHeight() + 4) + 1);
    }

    @Test
    public void startOpensChooseSexAndItsRightSoftKeyComesBack() throws Exception {
        tap(0);
        assertTrue(Phone.screen() instanceof ChooseSexScreen);
        // -7 is the right soft key.
        Phone.canvas.keyPressed(-7);
        assertTrue(Phone.screen() instanceof MenuScreen);
    }

    @Test
    public void languageOpensTheLanguageMenuAndItsPickRenamesTheMenu() throws Exception {
        // DOWN moves the focus to Language, and FIRE picks it.
        Phone.action(Canvas.DOWN);
        Phone.action(Canvas.FIRE);
        assertTrue(Phone.screen() instanceof LanguageMenu);
        // On the language menu, item 1 is Deutsch. The tap saves it and shows the splash, and FIRE
        // then leaves the splash for the main menu in the new language.
        tap(1);
        Phone.action(Canvas.FIRE);
        String[] items = (String[]) Phone.field(ListScreen.class, Phone.screen(), "items");
        assertEquals("Sprache", items[1]);
    }

    @Test
    public void helpAndAboutShowTheirTextUntilAKeyOrTap() throws Exception {
        tap(2);
        String[] lines = (String[]) Phone.field(TextScreen.class, Phone.screen(), "lines");
        // 216 is nine tenths of the 240-pixel screen, as TextScreen computes it.
        assertArrayEquals(TextWrapper.wrap(Strings.get(3), Main.textRenderer, 216), lines);
        assertTrue(Phone.hasText(Phone.paint()));
        // A tap anywhere leaves the text for the main menu.
        Phone.canvas.pointerReleased(5, 5);
        tap(3);
        lines = (String[]) Phone.field(TextScreen.class, Phone.screen(), "lines");
        assertArrayEquals(TextWrapper.wrap(Strings.get(4), Main.textRenderer, 216), lines);
        Phone.action(Canvas.UP);
        assertTrue(Phone.screen() instanceof MenuScreen);
    }

    @Test
    public void titleItemShowsTheTitleScreen() throws Exception {
        // UP from the first item wraps round to the last
        Phone.action(Canvas.UP);
        // the last item's text stands on its focus bar, the line that a tap on it picks
        int lineHeight = Main.textRenderer.getHeight() + 4;
        assertTrue(Phone.hasText(Arrays.copyOfRange(Phone.paint(), 7 * lineHeight * 240, 8 * lineHeight * 240)));
        Phone.action(Canvas.FIRE);
        assertSame(Main.splashScreen, Phone.screen());
    }

    @Test
    public void exitDestroysTheMidlet() throws Exception {
        tap(4);
        assertEquals(Boolean.TRUE, Phone.field(MIDlet.class, Main.instance, "destroyed"));
    }
}
