/**
 * Looks up UI texts by index in the row of the language chosen in Settings, so every row must hold
 * the same entries in the same order. languageNames and languageCodes run parallel to the rows.
 * Indices 0 to 2 are menu names, 3 and 4 the help and about texts, 5 the title, 6 Exit, 7 to 9 the
 * body parts, 10 their heading, 12 Start and 14 the scan hint.
 */
public final class Strings {

    static String[] languageNames = {"English", "Deutsch"};
    static String[] languageCodes = {"en", "de"};
    private static String[][] texts = {
        {
            "Language", "Help", "About",
            "Pick Start, a sex and a body part, hold the phone over that part and press a key to scan it.",
            "Scanner shows what lies under the clothes, just for fun.",
            "Scanner", "Exit", "Chest", "Belly", "Arm", "Body part", "", "Start", "",
            "Hold the phone over the body part and press a key to scan. Press again to leave.",
        },
        {
            "Sprache", "Hilfe", "Info",
            "Wähle Start, ein Geschlecht und einen Körperteil, halte das Handy darüber und drücke eine Taste zum Scannen.",
            "Scanner zeigt, was unter der Kleidung steckt, nur zum Spaß.",
            "Scanner", "Beenden", "Brust", "Bauch", "Arm", "Körperteil", "", "Start", "",
            "Halte das Handy über den Körperteil und drücke eine Taste zum Scannen. Drücke erneut zum Verlassen.",
        },
    };

    public static String get(int index) {
        return texts[Settings.getLanguageIndex()][index];
    }
}
