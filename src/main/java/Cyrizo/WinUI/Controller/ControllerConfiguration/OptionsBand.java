/*
 * A ribbon band with two toggle buttons: auto play keeps the controller's auto-play flag in step
 * both ways, and stop conditions opens the stop conditions dialog. The constructor creates both
 * buttons, adds them, wires their actions, and copies the controller's current flag into the
 * toggle. A controller listener repeats that copy whenever auto play changes elsewhere.
 */
package Cyrizo.WinUI.Controller.ControllerConfiguration;

import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Resource.Controller.ControllerResource;
import Cyrizo.WinUI.Utils.ResizableBufferedImage;
import Cyrizo.WinUI.Utils.UI.Ribbon.ExtendedRibbonBand;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JFrame;

import cyrizo.core.controller.ControllerListenerAdapter;
import cyrizo.core.controller.IController;
import cyrizo.core.model.IModel;

import org.pushingpixels.flamingo.api.common.JCommandToggleButton;
import org.pushingpixels.flamingo.api.ribbon.RibbonElementPriority;
import org.pushingpixels.flamingo.api.ribbon.resize.CoreRibbonResizePolicies;

public class OptionsBand extends ExtendedRibbonBand {
	static ResourceBundle IndependentTaskResourceBundle =
		LocaleInformation.instance().getBundle("Cyrizo/WinUI/independentTask");

	IController controller;
	private JCommandToggleButton autoPlayButton;
	private JCommandToggleButton stopConditionsButton;

	IModel model;

	public OptionsBand(IModel model) {
		super(IndependentTaskResourceBundle.getString("Options_Band_Title"));
		this.model = model;
		this.controller = model.getController();

		// Uses the library's "none" core policies, so the band keeps a single layout instead of
		// collapsing as the ribbon shrinks.
		setResizePolicies(CoreRibbonResizePolicies.getCorePoliciesNone(getRibbonBand()));

		autoPlayButton = new JCommandToggleButton(IndependentTaskResourceBundle.getString("Auto_Play"),
				new ResizableBufferedImage(ControllerResource.getInstance().getAutoPlayImageIcon()));
		stopConditionsButton = new JCommandToggleButton(IndependentTaskResourceBundle.getString("Stop_Conditions_Label"), 
				new ResizableBufferedImage(ControllerResource.getInstance().getStopConditionsIcon()));

		
		createUI(model);
		setupListeners();
		updateUI();

		controller.addListener(new ControllerListenerAdapter() {
			@Override
			public void controllerAutoPlayChanged() {
				updateUI();
			}
		});
	}

	private void createUI(IModel model) {
		addCommandButton(autoPlayButton, RibbonElementPriority.MEDIUM);
		addCommandButton(stopConditionsButton,  RibbonElementPriority.MEDIUM);

	}

	private void setupListeners() {
		autoPlayButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The toggle's state after the click goes to the controller. The resulting
				// auto-play event calls updateUI, which sets the same state again.
				controller.setAutoPlay(autoPlayButton.getActionModel().isSelected());
			}
		});

	    stopConditionsButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The owner is the first visible frame, or null when none is visible.
                StopConditionsDialog dialog = new StopConditionsDialog(findActiveFrame(), model);
                dialog.setSize(new Dimension(600, 400));
                // A null reference component centres the dialog on the screen.
                dialog.setLocationRelativeTo(null);
                dialog.setVisible(true);
                // The dialog is modal, so the toggle is released once it has been closed.
                stopConditionsButton.getActionModel().setSelected(false);
            }
        });
	}

	/**
	 * Returns the first visible frame in the order JFrame.getFrames gives, or null when no frame
	 * is visible.
	 */
	private static Frame findActiveFrame() {
	    for (Frame frame : JFrame.getFrames()) {
	        if (frame.isVisible()) {
	            return frame;
	        }
	    }
	    return null;
	}
	
	
	/**
	 * Sets the toggle from the controller's flag without firing the button's action listener, so
	 * no change is sent back to the controller.
	 */
	private void updateUI() {
		autoPlayButton.getActionModel().setSelected(controller.getAutoPlay());
	}
}
