/*
 * Walks the scan path from the main menu: ChooseSexScreen, GenderScreen's body-part list, then
 * CharacterIntro's intro text, figure, pan and return to the title. Tests reach into private
 * fields, set startTime back to fake elapsed time, and search thread stacks to tell whether the
 * reveal thread still runs.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.Hashtable;
import java.util.Iterator;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import org.junit.Before;
import org.junit.Test;

public class ScanTest {

    @Before
    public void start() throws Exception {
        Phone.startInEnglish();
    }

    @Test
    public void chooseSexFlipsNudgesAndGoesOnWithTheFocusedOption() throws Exception {
        Main.showMainMenu(false);
        // The focus is on Start, so FIRE opens ChooseSexScreen.
        Phone.action(Canvas.FIRE);
        Thread.sleep(100);
        // Cleared by hand so that the assert below needs a fresh frame caused by the RIGHT key.
        GameCanvas.painted = false;
        Phone.action(Canvas.RIGHT);
        assertTrue(Phone.painted());
        int[] pixels = Phone.paint();
        // The colours at the two highlight points show which option is lit after RIGHT.
        assertEquals(0xFFA000, pixels[GameCanvas.highlightY1 * 240 + GameCanvas.highlightX1]);
        assertEquals(0xFFFFFF, pixels[GameCanvas.highlightY2 * 240 + GameCanvas.highlightX2]);
        int x = GameCanvas.highlightX1;
        Phone.canvas.keyPressed('4');
        // Key '4' nudges the first highlight one pixel left.
        assertEquals(x - 1, GameCanvas.highlightX1);
        Phone.action(Canvas.FIRE);
        // FIRE after RIGHT goes on with the man option.
        assertEquals(Boolean.TRUE, Phone.field(GenderScreen.class, Phone.screen(), "man"));
        GameCanvas.setScreen(new ChooseSexScreen());
        Phone.canvas.pointerReleased(30, 150);
        assertEquals(Boolean.FALSE, Phone.field(GenderScreen.class, Phone.screen(), "man"));
    }

    @Test
    public void bodyPartStartsTheRevealOfThatGenderAndPart() throws Exception {
        GameCanvas.setScreen(new GenderScreen(true));
        // UP from item 0 wraps round to item 2, the arm.
        Phone.action(Canvas.UP);
        Phone.action(Canvas.FIRE);
        Image figure = ((ResourceLoader) Phone.field(CharacterIntro.class, Phone.screen(), "figureImage")).getImage();
        // a man's arm, sexy (blue) or ugly (green)
        assertEquals(360, figure.getWidth());
        int[] rgb = new int[1];
        // The first pixel tells which of the two looks the coin picked.
        figure.getRGB(rgb, 0, 1, 0, 0, 1, 1);
        assertTrue((rgb[0] & 0xFFFFFF) == 0x4060C0 || (rgb[0] & 0xFFFFFF) == 0x608040);
    }

    @Test
    public void revealShowsTheIntroThenTheFigureThenTheTitle() throws Exception {
        GameCanvas.setScreen(new CharacterIntro(Main.GENDER_WOMAN, Main.BODY_PART_BELLY, false));
        assertTrue(Phone.hasText(Phone.paint()));
        // The tap leaves the intro text for the figure, whose colour shows at the screen centre.
        Phone.canvas.pointerReleased(120, 160);
        assertEquals(0xC04060, Phone.paint()[160 * 240 + 120]);
        assertTrue(revealThreadRuns());
        Phone.action(Canvas.FIRE);
        assertSame(Main.splashScreen, Phone.screen());
        // Gives the reveal thread up to a second to end after the screen is left.
        for (int i = 0; i < 100 && revealThreadRuns(); ++i) {
            Thread.sleep(10);
        }
        assertFalse(revealThreadRuns());
    }

    /**
     * True while any thread is inside CharacterIntro.run, found by scanning every thread's stack.
     */
    private static boolean revealThreadRuns() {
        for (Iterator stacks = Thread.getAllStackTraces().values().iterator(); stacks.hasNext();) {
            StackTraceElement[] stack = (StackTraceElement[]) stacks.next();
            for (int i = 0; i < stack.length; ++i) {
                if (stack[i].getClassName().equals("CharacterIntro") && stack[i].getMethodName().equals("run")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void eachGenderPartAndLookHasItsFigure() throws Exception {
        String[] names = {
            "sexy-women-chest", "sexy-women-belly", "sexy-women-showlder", "ugly_women_chest", "ugly_women_belly", "ugly_women_shoulder",
            "sexy_man_chest", "sexy_man_belly", "sexy_man_arm", "ugly-man-chest", "ugly-man-belly", "ugly-man-arm",
        };
        for (int i = 0; i < 12; ++i) {
            // i / 6 is the gender, i % 3 the part, and i % 6 >= 3 the ugly look. For example, i =
            // 8 gives gender 1, part 2 and not ugly, so sexy_man_arm.
            CharacterIntro intro = new CharacterIntro(i / 6, i % 3, i % 6 >= 3);
            // assertSame holds because ResourceLoader hands back the one cached loader for each
            // name.
            assertSame(names[i], ResourceLoader.load(names[i]), Phone.field(CharacterIntro.class, intro, "figureImage"));
        }
    }

    @Test
    public void panGoesOutToTheFarEdgeAndBackThenTheTitleFollows() throws Exception {
        CharacterIntro intro = new CharacterIntro(Main.GENDER_MAN, Main.BODY_PART_CHEST, false);
        GameCanvas.setScreen(intro);
        intro.onKeyPressed(0);
        // 200x480 beside its mirrored copy on 240x320: 160 to travel either way, 7.5 ms a pixel
        assertEquals(Integer.valueOf(1200), Phone.field(CharacterIntro.class, intro, "revealDuration"));
        Sprite mirrored = (Sprite) Phone.field(CharacterIntro.class, intro, "figureSprite");
        Field startTime = CharacterIntro.class.getDeclaredField("startTime");
        startTime.setAccessible(true);
        // elapsed ms, then where the mirrored copy stands: x, y
        int[][] frames = {{0, 200, 0}, {1200, 40, -160}, {1800, 120, -80}};
        for (int i = 0; i < frames.length; ++i) {
            // Setting startTime back by the elapsed time lets each frame be checked without
            // waiting.
            startTime.setLong(intro, System.currentTimeMillis() - frames[i][0]);
            Phone.paint();
            // Two pixels of slack allow for the time that passes between setting startTime and
            // painting.
            assertEquals(frames[i][1], mirrored.getX(), 2);
            assertEquals(frames[i][2], mirrored.getY(), 2);
            assertSame(intro, Phone.screen());
        }
        // At 2400 ms, 1200 out and 1200 back, the pan is over, and this paint moves on to the
        // title.
        startTime.setLong(intro, System.currentTimeMillis() - 2400);
        Phone.paint();
        assertSame(Main.splashScreen, Phone.screen());
    }

    @Test
    public void aFigureThatFitsTheScreenStaysUntilAKey() throws Exception {
        // the white splash, as big as the screen, stands in for the man's arm: nothing to pan
        ((Hashtable) Phone.field(ResourceLoader.class, null, "cache")).put("sexy_man_arm", ResourceLoader.load("splash"));
        CharacterIntro intro = new CharacterIntro(Main.GENDER_MAN, Main.BODY_PART_ARM, false);
        GameCanvas.setScreen(intro);
        intro.onKeyPressed(0);
        // White at the centre shows the unpanned splash image, and the screen stays on the intro.
        assertEquals(0xFFFFFF, Phone.paint()[160 * 240 + 120]);
        assertSame(intro, Phone.screen());
    }

    @Test
    public void softKeyZonesEndAtTheirEdges() {
        // The left zone covers x up to 80 with y at least 296; the right zone covers x from 161
        // with y at least 296, on a 240x320 screen.
        assertTrue(GameCanvas.isLeftSoftKey(80, 296));
        assertFalse(GameCanvas.isLeftSoftKey(81, 319));
        assertFalse(GameCanvas.isLeftSoftKey(0, 295));
        assertTrue(GameCanvas.isRightSoftKey(161, 296));
        assertFalse(GameCanvas.isRightSoftKey(160, 319));
        assertFalse(GameCanvas.isRightSoftKey(239, 295));
    }
}
