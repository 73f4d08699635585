/*
 * Keeps the model definition it was built with. The field is final, so a new definition needs a
 * new engine.
 */
package cyrizo.core.model.engine;

/**
 * Calculates a model from its definition.
 */
public class CalculationEngine {
    private final ModelDefinition modelDefinition;

    public CalculationEngine(ModelDefinition modelDefinition) {
        this.modelDefinition = modelDefinition;
    }

    public ModelDefinition getModelDefinition() {
        return modelDefinition;
    }
}
