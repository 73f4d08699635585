/*
 * Holds one model property as either a number or a term name, plus a fixed flag. setValue, setName
 * and setIsFixed each tell every registered listener after the change, in the order the listeners
 * were added, while setIsNumber tells no one. Validity is not stored; it is worked out against the
 * model's terms on each call.
 */
package cyrizo.core.animator;

import java.util.ArrayList;
import java.util.List;

import cyrizo.core.model.IModel;

/**
 * A property of a model. A new proxy is the number 0.0 and not fixed.
 */
public class PropertyProxy implements IPropertyProxy {
    private final IModel model;
    private final List<IPropertyListener> listeners = new ArrayList<IPropertyListener>();
    private boolean isNumber = true;
    private double value;
    private String name;
    private boolean isFixed;

    public PropertyProxy(IModel model) {
        this.model = model;
    }

    public boolean isNumber() {
        return isNumber;
    }

    public void setIsNumber(boolean isNumber) {
        this.isNumber = isNumber;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        setValue(value, true);
    }

    public void setValue(double value, boolean isNumber) {
        // Both fields are set before any listener runs, so a listener that reads the proxy sees
        // the new value and its kind together.
        this.value = value;
        this.isNumber = isNumber;
        for (IPropertyListener listener : listeners) {
            listener.propertyChanged();
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        for (IPropertyListener listener : listeners) {
            listener.propertyNameChanged();
        }
    }

    public boolean isFixed() {
        return isFixed;
    }

    public void setIsFixed(boolean isFixed) {
        this.isFixed = isFixed;
        for (IPropertyListener listener : listeners) {
            listener.fixedChanged();
        }
    }

    public boolean isValid() {
        // A number is valid whatever its value. A name must be in the engine's term list at the
        // moment of the call, so a new model definition can make a stored name invalid without any
        // change to the proxy.
        return isNumber || model.getCalculationEngine().getModelDefinition().getTerms().contains(name);
    }

    public void addListener(IPropertyListener listener) {
        listeners.add(listener);
    }

    public void removeListener(IPropertyListener listener) {
        listeners.remove(listener);
    }
}
