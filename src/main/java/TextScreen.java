/*
 * Shows one Strings text, wrapped to nine tenths of the screen width and centred on the menu
 * background. Any key or tap returns to the main menu.
 */
import javax.microedition.lcdui.Graphics;

public final class TextScreen extends Screen {

    private ResourceLoader background = ResourceLoader.load("menu_background");
    private String[] lines;

    public TextScreen(int text) {
        // On a screen 240 pixels wide, lines may be up to 216 pixels wide.
        lines = TextWrapper.wrap(Strings.get(text), Main.textRenderer, GameCanvas.getInstance().getWidth() * 9 / 10);
    }

    public final void render(Graphics g) {
        g.drawImage(background.getImage(), 0, 0, 20);
        // Anchor 3 is HCENTER|VCENTER.
        Main.textRenderer.drawText(g, lines, GameCanvas.getInstance().getWidth() >> 1, GameCanvas.getInstance().getHeight() >> 1, 3, 0, lines.length);
    }

    public final void onKeyPressed(int keyCode) {
        Main.showMainMenu(false);
    }

    public final void onPointerReleased(int x, int y) {
        Main.showMainMenu(false);
    }
}
