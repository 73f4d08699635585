package Cyrizo.WinUI.Utils;

import java.awt.Color;

/**
 * The colours of the program.
 */
public class CyrizoColorPallete {
    /**
     * Pickers show unknown entries in this red, brightened.
     */
    public static final Color RED = new Color(204, 0, 0);
}
