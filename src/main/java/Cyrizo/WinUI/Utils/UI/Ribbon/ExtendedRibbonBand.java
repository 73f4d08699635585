/*
 * Wraps one Flamingo JRibbonBand made from a title alone. Resize policies and command buttons go
 * straight to that band, and getRibbonBand hands out the same instance for a ribbon task to hold.
 */
package Cyrizo.WinUI.Utils.UI.Ribbon;

import java.util.List;

import org.pushingpixels.flamingo.api.common.AbstractCommandButton;
import org.pushingpixels.flamingo.api.ribbon.JRibbonBand;
import org.pushingpixels.flamingo.api.ribbon.RibbonElementPriority;
import org.pushingpixels.flamingo.api.ribbon.resize.RibbonBandResizePolicy;

/**
 * Holds a Flamingo ribbon band, which the ribbon task is given through getRibbonBand.
 */
public class ExtendedRibbonBand {
    private final JRibbonBand ribbonBand;

    public ExtendedRibbonBand(String title) {
        // The null is the band's icon argument, so the band is built without an icon of its own.
        ribbonBand = new JRibbonBand(title, null);
    }

    public JRibbonBand getRibbonBand() {
        return ribbonBand;
    }

    public void setResizePolicies(List<RibbonBandResizePolicy> resizePolicies) {
        ribbonBand.setResizePolicies(resizePolicies);
    }

    public void addCommandButton(AbstractCommandButton button, RibbonElementPriority priority) {
        ribbonBand.addCommandButton(button, priority);
    }
}
