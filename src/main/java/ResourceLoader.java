/*
 * Loads a PNG from the jar root by name and keeps one loader per name in a static cache, so every
 * screen that uses an image shares one instance.
 */
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

public final class ResourceLoader {

    private static Hashtable cache = new Hashtable();
    private Image image;

    private ResourceLoader(Image image) {
        this.image = image;
    }

    public static ResourceLoader load(String name) {
        ResourceLoader res = (ResourceLoader) cache.get(name);
        if (res == null) {
            try {
                res = new ResourceLoader(Image.createImage("/" + name + ".png"));
            } catch (IOException e) {
                // A missing or unreadable image becomes an unchecked error, and nothing is cached
                // for that name.
                throw new RuntimeException("missing image " + name);
            }
            cache.put(name, res);
        }
        return res;
    }

    public final Image getImage() {
        return image;
    }

    public static void clearCache() {
        cache.clear();
    }
}
