/*
 * Splits text at spaces into lines that fit a pixel width, measuring each candidate line with the
 * given TextRenderer.
 */
import java.util.Vector;

public final class TextWrapper {

    /**
     * Breaks the text at spaces so that no line is wider than width. A word wider than width
     * stands on a line of its own.
     */
    public static String[] wrap(String text, TextRenderer renderer, int width) {
        Vector lines = new Vector();
        String line = "";
        int start = 0;
        // The <= lets the last word, which has no space after it, be read. start then passes the
        // length and the loop ends.
        while (start <= text.length()) {
            int end = text.indexOf(' ', start);
            if (end < 0) {
                end = text.length();
            }
            String word = text.substring(start, end);
            // Example: "a bb ccc unbreakablewordthatiswide dd" at the width of "a bb ccc" gives
            // three lines, with the long word alone on the middle one.
            if (line.length() > 0 && renderer.stringWidth(line + " " + word) > width) {
                lines.addElement(line);
                line = word;
            } else {
                line = line.length() > 0 ? line + " " + word : word;
            }
            start = end + 1;
        }
        lines.addElement(line);
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
}
