/*
 * Stores the auto-play flag, which starts off. Every setAutoPlay calls controllerAutoPlayChanged
 * on each listener, even when the value stays the same, so the listeners can read the flag back
 * through getAutoPlay.
 */
package cyrizo.core.controller;

import java.util.ArrayList;
import java.util.List;

/**
 * The controller a model creates. Auto play is off until set.
 */
public class Controller implements IController {
    private final List<IControllerListener> listeners = new ArrayList<IControllerListener>();
    private boolean autoPlay;

    public void addListener(IControllerListener listener) {
        listeners.add(listener);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        for (IControllerListener listener : listeners) {
            listener.controllerAutoPlayChanged();
        }
    }

    public boolean getAutoPlay() {
        return autoPlay;
    }
}
