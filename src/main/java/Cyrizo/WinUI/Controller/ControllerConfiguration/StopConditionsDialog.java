/*
 * A modal Swing dialog whose content is a JavaFX scene inside a JFXPanel. The scene is built later
 * on the JavaFX thread through Platform.runLater, so the constructor returns before any content
 * exists. The scene shows one condition row: a property picker, an operator box, a second picker
 * and a remove button, with an OK button at the bottom that disposes the dialog on the Swing
 * thread. Styling comes from stopConditions.css through the container, condition-container and
 * bottom-container style classes.
 */
package Cyrizo.WinUI.Controller.ControllerConfiguration;

import Cyrizo.WinUI.FXPropertyPicker;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Resource.Controller.ControllerResource;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.util.ResourceBundle;

import javafx.application.Platform;
import javafx.embed.swing.JFXPanel;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import cyrizo.core.animator.PropertyProxy;
import cyrizo.core.model.IModel;

public class StopConditionsDialog extends JDialog {
    public static final String STYLE_SHEET = "stopConditions.css";
    private static final ResourceBundle RESOURCE_BUNDLE =
        LocaleInformation.instance().getBundle("Cyrizo/WinUI/independentTask");
    
    public StopConditionsDialog(Frame owner, IModel model) {
        super(owner, RESOURCE_BUNDLE.getString("Stop_Conditions_Dialog_Title"));
        // Being modal, setVisible blocks its caller until the dialog is disposed.
        setModal(true);

        final JFXPanel panel = new JFXPanel();

        setLayout(new BorderLayout());
        add(panel, BorderLayout.CENTER);

        // JavaFX nodes and the scene must be created on the JavaFX application thread, not on the
        // Swing thread running this constructor.
        Platform.runLater(new Runnable() {
            @Override
            public void run() {
                BorderPane borderPane = new BorderPane();
                VBox vBox = new VBox();

                borderPane.setCenter(vBox);

                Scene scene = new Scene(borderPane);
                // The stylesheet name is resolved against this class's package on the classpath.
                scene.getStylesheets().add(getClass().getResource(STYLE_SHEET).toExternalForm());
                panel.setScene(scene);

                HBox hBox = new HBox();

                vBox.getStyleClass().add("container");
                hBox.getStyleClass().add("condition-container");
                
                FXPropertyPicker propertyPicker1 = new FXPropertyPicker(model, new PropertyProxy(model));
                hBox.getChildren().add(propertyPicker1);

                hBox.getChildren().add(createConditionComboBox());

                FXPropertyPicker propertyPicker2 = new FXPropertyPicker(model, new PropertyProxy(model));
                hBox.getChildren().add(propertyPicker2);

                // Create a remove button with an icon
                Image removeImage = new Image(ControllerResource.getInstance().getRemoveImage().toExternalForm());
                Button removeButton = new Button("", new ImageView(removeImage));
                hBox.getChildren().add(removeButton);
                removeButton.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event) {
                        // Removes only this row from the list of conditions.
                        vBox.getChildren().remove(hBox);
                    }
                });
                
                vBox.getChildren().add(hBox);

                borderPane.setBottom(createBottomControls());
            }

        });
    }

    private Node createBottomControls() {
        StackPane stackPane = new StackPane();
    	stackPane.getStyleClass().add("bottom-container");
    	
        Button okButton = new Button(RESOURCE_BUNDLE.getString("Stop_Conditions_OK_Button"));
        stackPane.getChildren().add(okButton);
        okButton.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // dispose is a Swing call, so it is handed from the JavaFX handler to the Swing
                // event dispatch thread.
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        dispose();
                    }
                });
            }
        });
        return stackPane;
    }

    /**
     * Creates a combo box with comparison options
     * @return The combo box
     */
    private ComboBox createConditionComboBox() {
        // Offers the same five operators as the Condition row, with none selected.
        ComboBox<String> comboBox = new ComboBox<>();
        comboBox.getItems().addAll("\u2265", ">", "=", "<", "\u2264");
        return comboBox;
    }

}
