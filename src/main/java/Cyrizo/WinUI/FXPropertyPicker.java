package Cyrizo.WinUI;

import Cyrizo.WinUI.Animator.Controls.PropertyPicker;

import javafx.embed.swing.SwingNode;

import javax.swing.SwingUtilities;

import cyrizo.core.animator.IPropertyProxy;
import cyrizo.core.model.IModel;

/**
 * A PropertyPicker as a JavaFX node. The picker is built on the Swing thread, so the node is empty
 * until that thread has run.
 */
public class FXPropertyPicker extends SwingNode {
    /**
     * Swing components must be made on the Swing thread. The constructor returns first, so
     * getContent stays null until this has run.
     */
    public FXPropertyPicker(final IModel model, final IPropertyProxy property) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                PropertyPicker picker = new PropertyPicker();
                picker.init(model, property);
                setContent(picker);
            }
        });
    }
}
