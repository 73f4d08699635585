package cyrizo.core.animator;

/**
 * Told of changes to a property proxy.
 */
public interface IPropertyListener {
    /**
     * In PropertyProxy, setName calls this, setValue calls propertyChanged and setIsFixed calls
     * fixedChanged.
     */
    void propertyNameChanged();

    void propertyChanged();

    void fixedChanged();
}
