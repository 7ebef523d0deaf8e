/*
 * Acts as a single full-screen canvas that forwards paint, key and pointer-release events to
 * whichever Screen is current. Its reported width and height come from the splash image, not the
 * display. That size drives the soft-key hit zones and screen layouts. Public statics hold menu
 * and highlight coordinates that screens read and change. setScreen is the one place screens are
 * swapped: it runs onHide, clears the resource cache, then runs onShow. saveClip and restoreClip
 * share one slot, so nested saves overwrite each other.
 */
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class GameCanvas extends Canvas {

    public static int titleX = 49;
    public static int titleY = 70;
    public static int[] itemOffsets = {62, 98, 133};
    /**
     * Highlight positions for the two options; ChooseSexScreen reads and decrements these.
     */
    public static int highlightX1 = 94;
    public static int highlightY1 = 47;
    public static int highlightX2 = 10;
    public static int highlightY2 = 47;
    private static GameCanvas instance;
    private static Screen currentScreen;
    static boolean painted;
    private static int savedClipX;
    private static int savedClipY;
    private static int savedClipWidth;
    private static int savedClipHeight;
    private static int canvasWidth;
    private static int canvasHeight;
    /**
     * Starting at -1 means the first handleAction call never hits the early return.
     */
    private static int lastAction = -1;
    private static boolean actionPending = false;

    private GameCanvas() {
        Random rand = new Random(System.currentTimeMillis());
        painted = true;
        // The overridden getWidth and getHeight return these values, so every layout uses the
        // splash image size.
        canvasWidth = ResourceLoader.load("splash").getImage().getWidth();
        canvasHeight = ResourceLoader.load("splash").getImage().getHeight();
        setFullScreenMode(true);
    }

    public final int getHeight() {
        return canvasHeight;
    }

    public final int getWidth() {
        return canvasWidth;
    }

    public static void saveClip(Graphics g) {
        savedClipX = g.getClipX();
        savedClipY = g.getClipY();
        savedClipWidth = g.getClipWidth();
        savedClipHeight = g.getClipHeight();
    }

    public static void restoreClip(Graphics g) {
        g.setClip(savedClipX, savedClipY, savedClipWidth, savedClipHeight);
    }

    public final void paint(Graphics g) {
        if (currentScreen != null) {
            try {

                // The clip is reset to the full logical area before each render, so a clip left by
                // the previous frame does not leak in.
                g.setClip(0, 0, getWidth(), getHeight());
                currentScreen.render(g);
            } catch (Exception e) {
                e.printStackTrace();
                painted = true;
            }
        }
        painted = true;
    }

    public final void keyPressed(int keyCode) {
        if (currentScreen != null) {
            currentScreen.onKeyPressed(keyCode);
        }
    }

    public final void keyReleased(int keyCode) {
        if (currentScreen != null) {
            currentScreen.onKeyReleased();
        }
    }

    public static void setScreen(Screen screen) {
        // Setting the already-current screen is a no-op, so its onHide and onShow are not run
        // again.
        if (screen == currentScreen) {
            return;
        }
        if (currentScreen != null) {
            currentScreen.onHide();
        }
        currentScreen = screen;
        // The cache is cleared after the old screen is hidden and before the new one is shown.
        ResourceLoader.clearCache();
        if (screen != null) {
            screen.onShow();
            Screen.reset();
        }
    }
    static {
        // The instance is created when the class loads, so ResourceLoader must be able to load
        // "splash" at that point.
        instance = new GameCanvas();
    }

    public static GameCanvas getInstance() {
        return instance;
    }

    /**
     * The action argument is ignored; while a touch action is pending, repeat calls return early
     * until clearActionPending runs.
     */
    public static void handleAction(int action) {
        if (lastAction == 1) {
            if (actionPending) {
                return;
            }
        }
        lastAction = 1;
        if (!Settings.isTouchEnabled()) {
            return;
        }
        if (Settings.isTouchEnabled()) {
            actionPending = true;
        }
    }

    public static void clearActionPending() {
        actionPending = false;
    }

    public final void pointerDragged(int x, int y) {
    }

    public final void pointerPressed(int x, int y) {
    }

    public final void pointerReleased(int x, int y) {
        if (currentScreen != null) {
            currentScreen.onPointerReleased(x, y);
        }
    }

    public static boolean isLeftSoftKey(int x, int y) {
        // For example, with width 176 and height 208, a hit needs x <= 58 and y >= 192 (7696/40
        // truncated).
        boolean result = x <= instance.getWidth() / 3 && y >= instance.getHeight() * 37 / 40;
        return result;
    }

    public static boolean isRightSoftKey(int x, int y) {
        // With width 176 the bound is 352/3 = 117, so x must exceed 117 in the same bottom strip.
        boolean result = x > (instance.getWidth() << 1) / 3 && y >= instance.getHeight() * 37 / 40;
        return result;
    }

    public final int getGameAction(int keyCode) {
        int res = 0;


        // A key code the platform rejects yields 0, which matches no Canvas game-action constant.
        try {
            res = super.getGameAction(keyCode);
        } catch (Exception ex) {
        }
        return res;
    }
}
