/**
 * Saves the picked index as the language first, so that Main.init and every later Strings.get use
 * it, then shows the splash.
 */
public final class LanguageMenu extends ListScreen {

    public LanguageMenu(String[] items, String title) {
        super(items, title);
    }

    protected final void select(int index) {
        Settings.setLanguageIndex(index);
        Main.init();
        GameCanvas.setScreen(Main.splashScreen);
    }
}
