/*
 * Base of the menus: it draws a title, a yellow focus bar and centred items over the menu
 * background, and turns keys and taps into select(index). focus is its only state, and every key
 * press asks for a repaint, even a key it ignores.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public abstract class ListScreen extends Screen {

    private String[] items;
    /**
     * Kept as a one-element array because drawText takes an array of lines and an index.
     */
    private String[] title;
    private int focus;
    private ResourceLoader background = ResourceLoader.load("menu_background");

    public ListScreen(String[] items, String title) {
        this.items = items;
        this.title = new String[] {title};
    }

    /**
     * Line 0 holds the title, line 1 stays empty, item i stands on line i + 2.
     */
    private int lineHeight() {
        return Main.textRenderer.getHeight() + 4;
    }

    public final void render(Graphics g) {
        int width = GameCanvas.getInstance().getWidth();
        int lh = lineHeight();
        g.drawImage(background.getImage(), 0, 0, 20);
        g.setColor(0xFFCC00);
        // The bar is painted before the text so that the item's text lies on top of it.
        g.fillRect(0, (focus + 2) * lh, width, lh);
        // Anchor 17 is TOP|HCENTER.
        Main.textRenderer.drawText(g, title, width / 2, 2, 17, 0, 1);
        for (int i = 0; i < items.length; ++i) {
            Main.textRenderer.drawText(g, items, width / 2, (i + 2) * lh + 2, 17, i, 1);
        }
    }

    public final void onKeyPressed(int keyCode) {
        int action = GameCanvas.getInstance().getGameAction(keyCode);
        // -6: left soft key
        if (keyCode == -6 || action == Canvas.FIRE) {
            select(focus);
        } else if (action == Canvas.UP) {
            // Adding items.length before subtracting keeps the value non-negative: with 6 items,
            // focus 0 goes to 5.
            focus = (focus + items.length - 1) % items.length;
        } else if (action == Canvas.DOWN) {
            focus = (focus + 1) % items.length;
        }
        reset();
    }

    public final void onPointerReleased(int x, int y) {
        // Taps on the title or on the blank line give a negative line and are ignored. With a line
        // height of 20, y 41 gives 41 / 20 - 2 = 0, the first item.
        int line = y / lineHeight() - 2;
        if (line >= 0 && line < items.length) {
            focus = line;
            select(line);
            reset();
        }
    }

    protected abstract void select(int index);
}
