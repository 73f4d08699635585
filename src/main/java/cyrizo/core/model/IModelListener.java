package cyrizo.core.model;

/**
 * Told of changes to a model. modelChanged follows a new model definition, and so new terms.
 */
public interface IModelListener {
    /**
     * Model calls only this one, after replacing its calculation engine.
     */
    void modelChanged();

    void modelCleared();

    void decimalPlacesChanged();

    void exponentialThresholdChanged();

    void useDegreesChanged();

    void situationActiveChanged();

    void isProtectedChanged();
}
