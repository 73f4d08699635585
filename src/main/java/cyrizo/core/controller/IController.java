/*
 * Lets callers set and read the auto-play flag and register listeners that follow its changes.
 */
package cyrizo.core.controller;

/**
 * Plays a model.
 */
public interface IController {
    void addListener(IControllerListener listener);

    void setAutoPlay(boolean autoPlay);

    boolean getAutoPlay();
}
