package cyrizo.core.model;

import java.util.ArrayList;
import java.util.List;

import cyrizo.core.controller.Controller;
import cyrizo.core.controller.IController;
import cyrizo.core.model.engine.CalculationEngine;
import cyrizo.core.model.engine.ModelDefinition;

/**
 * A model with no terms until setModelDefinition gives it some. Decimal places and the exponential
 * threshold keep their defaults, since nothing sets them.
 */
public class Model implements IModel {
    private final List<IModelListener> listeners = new ArrayList<IModelListener>();
    private final IController controller = new Controller();
    /**
     * An empty definition, so getTerms is empty rather than null before setModelDefinition.
     */
    private CalculationEngine calculationEngine = new CalculationEngine(new ModelDefinition());

    public void addListener(IModelListener listener) {
        listeners.add(listener);
    }

    public int getDecimalPlaces() {
        // Two decimals: 3 shows as 3.00.
        return 2;
    }

    public double getExponentialThreshold() {
        // Sizes from one million show in exponential notation: 2.5E6 shows as 2.50E+06.
        return 1.0E6;
    }

    public CalculationEngine getCalculationEngine() {
        return calculationEngine;
    }

    public IController getController() {
        return controller;
    }

    /** Replaces the model definition and tells every listener modelChanged. */
    public void setModelDefinition(ModelDefinition modelDefinition) {
        // The engine is replaced before listeners run, so they read the new terms.
        calculationEngine = new CalculationEngine(modelDefinition);
        for (IModelListener listener : listeners) {
            listener.modelChanged();
        }
    }
}
