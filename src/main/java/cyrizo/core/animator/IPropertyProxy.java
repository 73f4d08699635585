package cyrizo.core.animator;

/**
 * A property that is either a number or the name of a model term, and may be fixed.
 */
public interface IPropertyProxy {
    boolean isNumber();

    /**
     * Changes only the kind, leaving value and name as they are.
     */
    void setIsNumber(boolean isNumber);

    double getValue();

    /** Makes the property this number. */
    void setValue(double value);

    /**
     * Sets the value and whether it is a number as one change.
     */
    void setValue(double value, boolean isNumber);

    String getName();

    void setName(String name);

    boolean isFixed();

    void setIsFixed(boolean isFixed);

    /** A number, or a name that is one of the model's terms now. */
    boolean isValid();

    void addListener(IPropertyListener listener);

    void removeListener(IPropertyListener listener);
}
