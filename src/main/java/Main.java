/*
 * Starts the MIDlet by making the shared GameCanvas the current display and loading the font
 * image. It then either opens the language menu or builds the splash screen and main menu and
 * shows the splash. createMainMenu builds a new menu from the localized strings on each call, so
 * menus made after a language change use that language. Static fields expose the instance, font,
 * menus and splash screen to other screens.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Main extends MIDlet {

    public final static int BODY_PART_CHEST = 0;
    public final static int BODY_PART_BELLY = 1;
    public final static int BODY_PART_ARM = 2;
    public final static int GENDER_WOMAN = 0;
    public final static int GENDER_MAN = 1;
    static Main instance;
    static NamedImage fontImage;
    static ListScreen mainMenu;
    static SplashScreen splashScreen;
    static boolean showingLangMenu;
    static TextRenderer textRenderer = new TextRenderer();

    public Main() {
        instance = this;
        Display display = Display.getDisplay(this);
        GameCanvas gc = GameCanvas.getInstance();
        display.setCurrent(gc);
        ResourceLoader res = ResourceLoader.load("font");
        fontImage = new NamedImage(res.getImage(), "font");
        // When the language menu is shown first, init is not run here, so the splash screen and
        // main menu stay unset until something else builds them.
        if (Settings.showLangOnStart) {
            showingLangMenu = true;
            showLangMenu();
        } else {
            showingLangMenu = false;
            init();
            GameCanvas.setScreen(splashScreen);
        }
    }

    public static void showLangMenu() {
        // The language names are copied into a new array before being handed to the menu.
        String items[] = new String[Strings.languageNames.length];
        for (int i = 0; i < items.length; ++i) {
            items[i] = Strings.languageNames[i];
        }
        LanguageMenu menu;
        GameCanvas.setScreen(menu = new LanguageMenu(items, ""));
    }

    public static void init() {
        // create splash screen
        splashScreen = new SplashScreen(ResourceLoader.load("splash"));
        // make main menu
        createMainMenu();
    }

    public void startApp() {
        // The platform calls startApp on first start and on resume, so screen state is reset each
        // time.
        Screen.reset();
    }

    public void pauseApp() {
    }

    public static void showMainMenu(boolean showIntro) {
        createMainMenu();
        GameCanvas.setScreen(mainMenu);
    }

    public void destroyApp(boolean unconditional) {
        notifyDestroyed();
    }

    public static void createMainMenu() {
        // The items are picked from Strings by index in the current language; index 5 is also
        // passed to the MenuScreen constructor.
        String menuItemsText[] = {
            new String(Strings.get(12)), new String(Strings.get(0)), new String(Strings.get(1)), new String(Strings.get(2)), new String(Strings.get(6)), new String(Strings.get(5)),
        };
        // The assignment compiles only because MenuScreen is a ListScreen.
        mainMenu = new MenuScreen(menuItemsText, Strings.get(5));
    }
}
