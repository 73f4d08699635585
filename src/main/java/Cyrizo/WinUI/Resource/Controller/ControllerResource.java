/*
 * Serves the controller's images, stored next to this class, through one shared instance. The two
 * icon getters build a new ImageIcon on each call, while getRemoveImage returns only the resource
 * URL.
 */
package Cyrizo.WinUI.Resource.Controller;

import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Images of the controller's parts of the user interface, kept beside this class.
 */
public class ControllerResource {
    private static final ControllerResource INSTANCE = new ControllerResource();

    public static ControllerResource getInstance() {
        return INSTANCE;
    }

    public ImageIcon getAutoPlayImageIcon() {
        return new ImageIcon(ControllerResource.class.getResource("autoPlay.png"));
    }

    public ImageIcon getStopConditionsIcon() {
        return new ImageIcon(ControllerResource.class.getResource("stopConditions.png"));
    }

    public URL getRemoveImage() {
        return ControllerResource.class.getResource("remove.png");
    }
}
