/*
 * Starts the real program once for all the tests and drives it from the test thread. Swing work
 * goes through onEdt and JavaFX work through onFx, so each call runs on its own toolkit thread and
 * its result or assertion failure comes back to the test. The tests share one frame and its
 * picker, and each dialog test closes what it opens, so the next test finds no dialog showing.
 * Clicking Stop Conditions blocks the Swing thread on a modal dialog, so those tests poll from the
 * test thread with waitUntil.
 */
package Cyrizo.WinUI;

import static Cyrizo.WinUI.Animator.Controls.PropertyPickerTest.box;
import static Cyrizo.WinUI.Animator.Controls.PropertyPickerTest.items;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Cyrizo.WinUI.Animator.Controls.PropertyPicker;
import Cyrizo.WinUI.Controller.ControllerConfiguration.Condition;
import Cyrizo.WinUI.Controller.ControllerConfiguration.StopConditionsDialog;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.embed.swing.JFXPanel;
import javafx.embed.swing.SwingNode;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.layout.HBox;
import javafx.scene.layout.StackPane;

import javax.swing.SwingUtilities;

import cyrizo.core.controller.IController;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.pushingpixels.flamingo.api.common.JCommandToggleButton;
import org.pushingpixels.flamingo.api.ribbon.JRibbonFrame;

/** Runs the program as Main starts it, with the terms a and b. */
class MainTest {
    static JRibbonFrame frame;
    static PropertyPicker picker;

    @BeforeAll
    static void start() throws Exception {
        // main returns at once after queuing the start on the Swing thread. onEdt's invokeAndWait
        // runs after that queued task, so the frame already exists when it is looked up.
        Main.main(new String[] {"a", "b"});
        // The program's frame is taken as the first AWT frame and the picker as child 1 of its
        // content pane; both stay in static fields for every test.
        picker = onEdt(() -> (PropertyPicker) (frame = (JRibbonFrame) Frame.getFrames()[0]).getContentPane().getComponent(1));
    }

    /**
     * FutureTask keeps the callable's result or exception, and get rethrows a failure wrapped in
     * ExecutionException, so an assertion that fails on the Swing thread still fails the test.
     */
    static <T> T onEdt(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<T>(call);
        SwingUtilities.invokeAndWait(task);
        return task.get();
    }

    /**
     * Does the same on the JavaFX thread, but get gives up with a TimeoutException after 10
     * seconds instead of hanging when the toolkit never runs the task.
     */
    static <T> T onFx(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<T>(call);
        Platform.runLater(task);
        return task.get(10, TimeUnit.SECONDS);
    }

    /**
     * Checks the condition up to 100 times with 100 ms sleeps in between, about 10 seconds in all,
     * then fails with "timed out"; the condition runs on the test thread.
     */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; !condition.call(); i++) {
            assertTrue(i < 100, "timed out");
            Thread.sleep(100);
        }
    }

    /**
     * Searches only the first band of the first task for a toggle button with exactly this text,
     * and returns null when none matches.
     */
    static JCommandToggleButton button(String text) {
        for (Component c : frame.getRibbon().getTask(0).getBand(0).getControlPanel().getComponents()) {
            if (c instanceof JCommandToggleButton && text.equals(((JCommandToggleButton) c).getText())) {
                return (JCommandToggleButton) c;
            }
        }
        return null;
    }

    /**
     * The dialog's pickers sit inside SwingNodes; this reads the Swing content back as a
     * PropertyPicker.
     */
    static PropertyPicker content(Node node) {
        return (PropertyPicker) ((SwingNode) node).getContent();
    }

    /**
     * Runs the scene lookup on the JavaFX thread. The JFXPanel is taken as child 0 of the dialog's
     * content pane, and a scene that is not yet set gives null, so polling can go on.
     */
    static Node lookup(StopConditionsDialog dialog, String styleClass) throws Exception {
        return onFx(() -> {
            Scene scene = ((JFXPanel) dialog.getContentPane().getComponent(0)).getScene();
            return scene == null ? null : scene.lookup(styleClass);
        });
    }

    /** Clicks Stop Conditions, which blocks the Swing thread, and waits for the dialog's row. */
    static StopConditionsDialog openDialog() throws Exception {
        // Uses invokeLater and not onEdt, because the click shows a modal dialog and invokeAndWait
        // would not return until the dialog closed.
        SwingUtilities.invokeLater(() -> button("Stop Conditions").doActionClick());
        final StopConditionsDialog[] dialog = new StopConditionsDialog[1];
        // The dialog counts as open only when it is showing and its scene holds a condition row,
        // since lookup gives null until the scene is set.
        waitUntil(() -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof StopConditionsDialog && window.isShowing()) {
                    dialog[0] = (StopConditionsDialog) window;
                }
            }
            return dialog[0] != null && lookup(dialog[0], ".condition-container") != null;
        });
        return dialog[0];
    }

    static void close(StopConditionsDialog dialog) throws Exception {
        // The first child of the bottom container is fired as the close button; the wait ends when
        // the dialog hides, which also frees the Swing thread that was blocked on it.
        StackPane bottom = (StackPane) lookup(dialog, ".bottom-container");
        Platform.runLater(() -> ((Button) bottom.getChildren().get(0)).fire());
        waitUntil(() -> !dialog.isShowing());
    }

    /** A picker, the operators with none chosen, a picker: on distinct properties, listing 0.0, a, b. */
    static void assertRow(List<Node> row) throws Exception {
        ComboBox<?> operators = (ComboBox<?>) row.get(1);
        assertEquals(List.of("\u2265", ">", "=", "<", "\u2264"), operators.getItems());
        assertNull(operators.getValue());
        onEdt(() -> {
            // The two pickers must hold separate property objects, so choosing on one side cannot
            // change the other. Swing state is read on the Swing thread.
            assertNotSame(content(row.get(0)).getProperty(), content(row.get(2)).getProperty());
            assertEquals(List.of("0.0", "a", "b"), items(content(row.get(0))));
            assertEquals(List.of("0.0", "a", "b"), items(content(row.get(2))));
            return null;
        });
    }

    @Test
    void startShowsTheOptionsBandAndAPickerOnTheTerms() throws Exception {
        onEdt(() -> {
            assertTrue(frame.isVisible());
            // The first band of the first task is expected to be Options, and the picker lists 0.0
            // followed by the command-line terms a and b.
            assertEquals("Options", frame.getRibbon().getTask(0).getBand(0).getTitle());
            assertEquals(List.of("0.0", "a", "b"), items(picker));
            return null;
        });
    }

    @Test
    void autoPlayToggleAndControllerFollowEachOther() throws Exception {
        final IController controller = picker.getModel().getController();
        onEdt(() -> {
            JCommandToggleButton autoPlay = button("Auto Play");
            // Clicking the toggle turns the controller on, and turning the controller off
            // unselects the toggle, so the link must work both ways.
            autoPlay.doActionClick();
            assertTrue(controller.getAutoPlay());
            controller.setAutoPlay(false);
            assertFalse(autoPlay.getActionModel().isSelected());
            return null;
        });
    }

    @Test
    void stopConditionsOpensTheModalDialogEveryTime() throws Exception {
        // Opens the dialog twice, because a second opening works only if JavaFX did not exit when
        // the first dialog closed.
        for (int i = 0; i < 2; i++) {
            StopConditionsDialog dialog = openDialog();
            assertEquals("Stop Conditions", dialog.getTitle());
            assertTrue(dialog.isModal());
            assertEquals(new Dimension(600, 400), dialog.getSize());
            close(dialog);
        }
    }

    @Test
    void dialogRowPicksItsOwnPropertiesAndIsRemoved() throws Exception {
        StopConditionsDialog dialog = openDialog();
        HBox row = (HBox) lookup(dialog, ".condition-container");
        assertRow(row.getChildren());
        onEdt(() -> {
            // Choosing a on the left picker sets only that picker's property; the right picker's
            // property keeps a null name.
            box(content(row.getChildren().get(0))).setSelectedItem("a");
            assertEquals("a", content(row.getChildren().get(0)).getProperty().getName());
            assertNull(content(row.getChildren().get(2)).getProperty().getName());
            return null;
        });
        // The row's fourth node is taken as the remove button. Firing it on the JavaFX thread
        // takes the row out of the scene, so the next lookup finds no condition container.
        onFx(() -> {
            ((Button) row.getChildren().get(3)).fire();
            return null;
        });
        assertNull(lookup(dialog, ".condition-container"));
        close(dialog);
    }

    @Test
    void conditionHoldsTwoPickersAroundTheOperators() throws Exception {
        // Creating a JFXPanel starts the JavaFX toolkit, which Platform.runLater needs if this
        // test runs before any dialog has been opened.
        new JFXPanel();
        // A Condition built directly must give the same row as the one in the dialog, checked by
        // the same assertRow.
        Condition condition = onFx(() -> new Condition(picker.getModel()));
        assertRow(condition.getChildren());
    }
}
