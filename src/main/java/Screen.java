/*
 * Base of every screen: render and key presses must be handled, and the other events do nothing by
 * default.
 */
import javax.microedition.lcdui.Graphics;

public abstract class Screen {

    public abstract void render(Graphics g);

    public abstract void onKeyPressed(int keyCode);

    public void onKeyReleased() {
    }

    public void onPointerReleased(int x, int y) {
    }

    public void onShow() {
    }

    public void onHide() {
    }

    /**
     * Asks for the next frame. Nothing else repaints the canvas.
     */
    public static void reset() {
        // Cleared before the repaint so that Phone.painted in the tests waits for this frame and
        // not an earlier one.
        GameCanvas.painted = false;
        GameCanvas.getInstance().repaint();
    }
}
