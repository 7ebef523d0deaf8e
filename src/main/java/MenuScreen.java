/**
 * Maps main-menu positions to actions: 0 opens ChooseSexScreen, 1 the language menu, 2 and 3 show
 * Strings texts 3 and 4, 4 destroys the MIDlet and 5 goes back to the splash. An index outside 0
 * to 5 does nothing, so the items passed in must keep this order.
 */
public final class MenuScreen extends ListScreen {

    public MenuScreen(String[] items, String title) {
        super(items, title);
    }

    /**
     * Items in Main.createMainMenu's order: Start, Language, Help, About, Exit, the title.
     */
    protected final void select(int index) {
        switch (index) {
            case 0:
                GameCanvas.setScreen(new ChooseSexScreen());
                break;
            case 1:
                Main.showLangMenu();
                break;
            case 2:
                GameCanvas.setScreen(new TextScreen(3));
                break;
            case 3:
                GameCanvas.setScreen(new TextScreen(4));
                break;
            case 4:
                Main.instance.destroyApp(true);
                break;
            case 5:
                GameCanvas.setScreen(Main.splashScreen);
                break;
        }
    }
}
