package Cyrizo.WinUI;

import Cyrizo.WinUI.Animator.Controls.PropertyPicker;
import Cyrizo.WinUI.Controller.ControllerConfiguration.OptionsBand;

import javafx.application.Platform;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import cyrizo.core.animator.PropertyProxy;
import cyrizo.core.model.Model;
import cyrizo.core.model.engine.ModelDefinition;

import org.pushingpixels.flamingo.api.ribbon.JRibbonBand;
import org.pushingpixels.flamingo.api.ribbon.JRibbonFrame;
import org.pushingpixels.flamingo.api.ribbon.RibbonTask;

/**
 * Starts the program on a model whose terms are the command-line arguments: a ribbon frame with the
 * Options band, and a picker bound to a new property of the model.
 */
public class Main {
    public static void main(final String[] args) {
        // The stop-conditions dialog is a JFXPanel; JavaFX must outlive its closing to open it again.
        Platform.setImplicitExit(false);

        // All Swing work is queued to the Swing thread; main returns at once.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                Model model = new Model();
                // Each argument becomes a term, in order; no arguments give a model with no terms.
                model.setModelDefinition(new ModelDefinition(args));

                JRibbonFrame frame = new JRibbonFrame();
                JRibbonBand optionsBand = new OptionsBand(model).getRibbonBand();
                frame.getRibbon().addTask(new RibbonTask(optionsBand.getTitle(), optionsBand));

                PropertyPicker picker = new PropertyPicker();
                picker.init(model, new PropertyProxy(model));
                // MainTest finds this picker as the content pane's second component.
                frame.add(picker);

                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.setSize(800, 400);
                // Centring uses the frame's size, so the size is set first.
                frame.setLocationRelativeTo(null);
                frame.setVisible(true);
            }
        });
    }
}
