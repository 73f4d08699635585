package cyrizo.core.controller;

/**
 * Does nothing, so listeners override only what they need.
 */
public class ControllerListenerAdapter implements IControllerListener {
    /**
     * Subclasses override this to react to auto play changing.
     */
    public void controllerAutoPlayChanged() {
    }
}
