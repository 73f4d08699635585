package cyrizo.core.controller;

/**
 * Told of changes to a controller.
 */
public interface IControllerListener {
    /**
     * Called after the new auto play value is stored, so getAutoPlay already shows it.
     */
    void controllerAutoPlayChanged();
}
