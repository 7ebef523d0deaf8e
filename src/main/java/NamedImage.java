/*
 * Holds an image together with a name, both fixed by the constructor.
 */
import javax.microedition.lcdui.Image;

public final class NamedImage {

    private Image image;
    private String name;

    public NamedImage(Image image, String name) {
        this.image = image;
        this.name = name;
    }
}
