/*
 * Draws black text in the default font, a block of lines at a time, and measures strings for
 * wrapping.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class TextRenderer {

    private Font font = Font.getDefaultFont();

    public final int stringWidth(String text) {
        return font.stringWidth(text);
    }

    public final int getHeight() {
        return font.getHeight();
    }

    /**
     * Draws lines[first..first+count) one under another. A VCENTER anchor centres the block on y,
     * otherwise y is its top; the horizontal part of the anchor applies to each line.
     */
    public final void drawText(Graphics g, String[] lines, int x, int y, int anchor, int first, int count) {
        int h = getHeight();
        if ((anchor & Graphics.VCENTER) != 0) {
            // With 3 lines of height 14, y moves up by 21.
            y -= count * h / 2;
        }
        g.setFont(font);
        g.setColor(0);
        for (int i = 0; i < count; ++i) {
            // drawString does not accept VCENTER, so each line is drawn TOP-anchored at its own y.
            g.drawString(lines[first + i], x, y + i * h, Graphics.TOP | (anchor & (Graphics.LEFT | Graphics.HCENTER | Graphics.RIGHT)));
        }
    }
}
