/*
 * Adapts a Swing ImageIcon to Flamingo's ResizableIcon by passing every call through to a wrapper
 * icon built from the image, so the ribbon can set the size at which the image is drawn.
 */
package Cyrizo.WinUI.Utils;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.ImageIcon;

import org.pushingpixels.flamingo.api.common.icon.ImageWrapperResizableIcon;
import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * An image that the ribbon draws at the size it sets.
 */
public class ResizableBufferedImage implements ResizableIcon {
    private final ResizableIcon icon;

    public ResizableBufferedImage(ImageIcon image) {
        // The wrapper starts at the image's own pixel size. Width, height and painting are all
        // read from the wrapper, so they follow whatever size setDimension last gave it.
        icon = ImageWrapperResizableIcon.getIcon(image.getImage(),
                new Dimension(image.getIconWidth(), image.getIconHeight()));
    }

    public void setDimension(Dimension dimension) {
        icon.setDimension(dimension);
    }

    public int getIconWidth() {
        return icon.getIconWidth();
    }

    public int getIconHeight() {
        return icon.getIconHeight();
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        icon.paintIcon(c, g, x, y);
    }
}
