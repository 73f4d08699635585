package Cyrizo.WinUI.Utils.UI;

import javax.swing.JComboBox;

/**
 * The program's combo box.
 */
public class JCyrizoComboBox extends JComboBox<String> {
    /** True exactly when the selected item is text that Double.parseDouble reads. */
    public boolean isSelectedValueADouble() {
        try {
            // parseDouble also accepts surrounding spaces, exponents, NaN and Infinity; a null
            // selection throws NullPointerException.
            Double.parseDouble((String) getSelectedItem());
            return true;
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }
}
