/*
 * Shows one full image from its top-left corner; any key or tap leads on to the main menu.
 */
import javax.microedition.lcdui.Graphics;

public final class SplashScreen extends Screen {

    private ResourceLoader image;

    public SplashScreen(ResourceLoader image) {
        this.image = image;
    }

    public final void render(Graphics g) {
        // Anchor 20 is TOP|LEFT.
        g.drawImage(image.getImage(), 0, 0, 20);
    }

    public final void onKeyPressed(int keyCode) {
        Main.showMainMenu(false);
    }

    public final void onPointerReleased(int x, int y) {
        Main.showMainMenu(false);
    }
}
