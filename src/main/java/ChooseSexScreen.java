/*
 * Draws a two-option selection screen and turns key and pointer input into the choice. Each frame
 * draws a title, a prompt image picked by the current language, accept and back labels, and a
 * highlight over whichever option has focus. Left/right game actions toggle focus, and fire or the
 * left soft key opens a GenderScreen with the focused option. The right soft key rebuilds and
 * shows the main menu. Pointer releases reuse the soft-key path or pick an option by screen half,
 * and the '4' key moves the highlight coordinates stored as statics in GameCanvas.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class ChooseSexScreen extends Screen {

    private boolean firstOptionFocused;
    private ResourceLoader acceptLabel = ResourceLoader.load("accept");
    private ResourceLoader backLabel = ResourceLoader.load("back");
    /**
     * The prompt image name ends in the uppercased code of the selected language, so each language
     * needs its own image resource.
     */
    private ResourceLoader sexLabel = ResourceLoader.load("choose_sex_" + Strings.languageCodes[Settings.getLanguageIndex()].toUpperCase());
    private ResourceLoader titleLabel = ResourceLoader.load("select_screen");

    public final void render(Graphics g) {
        g.drawImage(titleLabel.getImage(), 0, 0, 20);
        g.drawImage(sexLabel.getImage(), 0, 0, 20);
        // Anchor 40 is BOTTOM|RIGHT, which puts the back label 2 px in from the bottom-right
        // corner of the logical canvas.
        g.drawImage(backLabel.getImage(), GameCanvas.getInstance().getWidth() - 2, GameCanvas.getInstance().getHeight() - 2, 40);
        // Anchor 36 is BOTTOM|LEFT, which mirrors the back label in the bottom-left corner.
        g.drawImage(acceptLabel.getImage(), 2, GameCanvas.getInstance().getHeight() - 2, 36);
        // The highlight image is loaded by name on every render rather than kept in a field.
        if (firstOptionFocused) {
            g.drawImage(ResourceLoader.load("highlight-menu").getImage(), GameCanvas.highlightX1, GameCanvas.highlightY1, 20);
        } else {
            g.drawImage(ResourceLoader.load("highlight-menu_2").getImage(), GameCanvas.highlightX2, GameCanvas.highlightY2, 20);
        }
    }

    public final void onKeyPressed(int keyCode) {
        boolean synchronizeCursorPos = true;
        switch (keyCode) {
            case '4':
                // Clearing the flag stops a '4' press from also toggling focus if the device maps
                // '4' to the LEFT game action.
                synchronizeCursorPos = false;
                if (firstOptionFocused) {
                    // The highlight coordinates are shared statics, so this one-pixel shift lasts
                    // beyond this screen.
                    GameCanvas.highlightX1--;
                } else {
                    GameCanvas.highlightX2--;
                }
                break;
        }
        if ((synchronizeCursorPos) && ((Canvas.RIGHT == GameCanvas.getInstance().getGameAction(keyCode)) || (Canvas.LEFT == GameCanvas.getInstance().getGameAction(keyCode)))) {
            firstOptionFocused = !firstOptionFocused;
        }
        // -6: left soft key
        if ((keyCode == -6) || (GameCanvas.getInstance().getGameAction(keyCode) == Canvas.FIRE)) {
            GameCanvas.setScreen(new GenderScreen(firstOptionFocused));
        }
        // -7: right soft key
        if (keyCode == -7) {
            Main.createMainMenu();
            GameCanvas.setScreen(Main.mainMenu);
        }
        // Screen state is reset after every key, even keys that change nothing here.
        reset();
    }

    public final void onPointerReleased(int x, int y) {
        if (GameCanvas.isLeftSoftKey(x, y)) {
            onKeyPressed(-6);
        } else if (GameCanvas.isRightSoftKey(x, y)) {
            onKeyPressed(-7);
        } else if (x < GameCanvas.getInstance().getWidth() / 2) {
            GameCanvas.setScreen(new GenderScreen(false));
        } else {
            GameCanvas.setScreen(new GenderScreen(true));
        }
    }
}
