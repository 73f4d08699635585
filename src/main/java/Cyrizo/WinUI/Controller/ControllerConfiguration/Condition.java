/*
 * A row of two property pickers, each bound to its own new PropertyProxy of the model, with a
 * comparison operator box between them.
 */
package Cyrizo.WinUI.Controller.ControllerConfiguration;

import Cyrizo.WinUI.FXPropertyPicker;

import javafx.scene.control.ComboBox;
import javafx.scene.layout.HBox;

import cyrizo.core.animator.PropertyProxy;
import cyrizo.core.model.IModel;

public class Condition extends HBox {

	FXPropertyPicker picker1;
	FXPropertyPicker picker2;
	ComboBox<String> condition;
	
	public Condition(IModel model) {
		picker1 = new FXPropertyPicker(model, new PropertyProxy(model));
		picker2 = new FXPropertyPicker(model, new PropertyProxy(model));
		condition = createConditionComboBox();
		
		getChildren().addAll(picker1, condition, picker2);
	}
	
	/**
	 * Creates a combo box with comparison options
	 * @return The combo box
	 */
	private ComboBox<String> createConditionComboBox() {
	    ComboBox<String> comboBox = new ComboBox<>();
	    // The operators are, in order, greater or equal, greater, equal, less, and less or equal;
	    // none is selected at first.
	    comboBox.getItems().addAll("\u2265", ">", "=", "<", "\u2264");
	    return comboBox;
	}

}
