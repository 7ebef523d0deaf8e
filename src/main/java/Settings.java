/*
 * Holds the language choice in memory and in a record store named settings, which is read once
 * when the class loads. With no saved record the index stays 0 and the language menu is still due
 * at start.
 */
import javax.microedition.rms.RecordStore;

public final class Settings {

    static boolean showLangOnStart = true;
    private static int languageIndex;

    static {
        try {
            RecordStore rs = RecordStore.openRecordStore("settings", false);
            if (rs.getNumRecords() > 0) {
                // Record 1 is the first record added, and its first byte is the index.
                languageIndex = rs.getRecord(1)[0];
                showLangOnStart = false;
            }
            rs.closeRecordStore();
        } catch (Exception e) {
            // no language saved yet
        }
    }

    public static int getLanguageIndex() {
        return languageIndex;
    }

    public static void setLanguageIndex(int index) {
        languageIndex = index;
        showLangOnStart = false;
        // Stored as one signed byte, so only indices 0 to 127 read back unchanged.
        byte[] data = {(byte) index};
        try {
            RecordStore rs = RecordStore.openRecordStore("settings", true);
            if (rs.getNumRecords() == 0) {
                rs.addRecord(data, 0, 1);
            } else {
                rs.setRecord(1, data, 0, 1);
            }
            rs.closeRecordStore();
        } catch (Exception e) {
            // A failed save is only printed; the new language still holds in memory until the
            // program ends.
            e.printStackTrace();
        }
    }

    public static boolean isTouchEnabled() {
        return GameCanvas.getInstance().hasPointerEvents();
    }
}
