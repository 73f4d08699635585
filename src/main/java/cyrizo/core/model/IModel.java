package cyrizo.core.model;

import cyrizo.core.controller.IController;
import cyrizo.core.model.engine.CalculationEngine;

/**
 * The model the user interface works on: its terms, through the calculation engine, the display
 * settings for numbers and the controller that plays it.
 */
public interface IModel {
    void addListener(IModelListener listener);

    int getDecimalPlaces();

    /** Numbers whose size reaches this value are shown in exponential notation. */
    double getExponentialThreshold();

    /**
     * Model replaces the engine on a new definition, so fetch it again rather than keep it.
     */
    CalculationEngine getCalculationEngine();

    IController getController();
}
