/*
 * A Swing control that binds a property proxy either to a number or to a named term of the model,
 * with a lock button that toggles whether the property is fixed. Call init before use: it
 * registers the picker as a model listener and hands the property to setProperty, which throws if
 * no model is set. The updatingDepth counter is raised while the code fills or selects combo box
 * items, so the combo box listener writes back only edits the user makes. A property listener
 * refreshes the shown number when the property changes, and each model change rebuilds the term
 * list.
 */
package Cyrizo.WinUI.Animator.Controls;

import Cyrizo.WinUI.Resource.Common.CommonResource;
import Cyrizo.WinUI.Utils.CyrizoColorPallete;
import Cyrizo.WinUI.Utils.UI.JCyrizoComboBox;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;

import cyrizo.core.animator.IPropertyListener;
import cyrizo.core.animator.IPropertyProxy;
import cyrizo.core.model.IModel;
import cyrizo.core.model.IModelListener;
import cyrizo.core.model.engine.Value;

public class PropertyPicker extends JComponent implements IModelListener {
    /**
     * Local copy of the property's fixed flag, seeded in init and recomputed from the property on
     * each lock click.
     */
    private boolean isLockActive;
    private JPanel topPanel;
    private JButton termButton;
    private JCyrizoComboBox termComboBox;

    private IModel model;
    static ImageIcon LockedIcon;
    static ImageIcon UnlockedIcon;
    IPropertyProxy property;
    /**
     * Nesting count of programmatic updates; any value above zero means the combo box is being
     * changed by code, not by the user. Calls nest, e.g. updateTermPickerUI takes it to 1 and
     * refreshComboBoxContent to 2, and both return it to 0.
     */
    private int updatingDepth;
    private TermPickerPropertyListener propertyListener = new TermPickerPropertyListener();
    private Color originalTextColorOfComboBox;

    public PropertyPicker() {
        $$$setupUI$$$();

        // The icons go into the shared static fields that refreshLockButton reads.
        LockedIcon = new ImageIcon(CommonResource.instance().getLockImageURL());
        UnlockedIcon = new ImageIcon(CommonResource.instance().getUnlockImageURL());

        setOpaque(true);
        setLayout(new GridLayout(1, 1));
        add(topPanel);
        
        termButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	
            	// Toggles what the property says, which may have been changed elsewhere.
            	isLockActive = !property.isFixed();
            	
                property.setIsFixed(isLockActive);
                updateTermPickerUI();
            }
        });

        termComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (!isUpdating()) {
                	
                    // Text that parses as a double becomes a numeric value, e.g. "2.5" gives
                    // setIsNumber(true) and setValue(2.5, true); any other text, e.g. "speed", is
                    // stored as a term name with setName("speed").
                    if (termComboBox.isSelectedValueADouble()) {
                        property.setIsNumber(true);
                        property.setValue(Double.parseDouble((String) termComboBox.getSelectedItem()), true);
                    } else {
                        property.setIsNumber(false);
                        property.setName((String) termComboBox.getSelectedItem());
                    }

                    // The editor text turns red while the property is invalid, e.g. when it names
                    // a term the model does not define.
                    if (!property.isValid()) {
                        showErrorIndication();
                    } else {
                        removeErrorIndication();
                    }
                }
            }
        });

        (((JTextField) termComboBox.getEditor().getEditorComponent())).setColumns(3);
        property = null;
        
        termComboBox.setEditable(true);
        // Read after the box is made editable, so removeErrorIndication can restore exactly this
        // colour after the red error colour.
        originalTextColorOfComboBox = termComboBox.getForeground();

        int preferredHeight = termComboBox.getPreferredSize().height;
        int maximumHeight = termComboBox.getMaximumSize().height;
        // Width is fixed at 70 pixels, while the heights keep the values the combo box computed
        // itself.
        termComboBox.setPreferredSize(new Dimension(70, preferredHeight));
        termComboBox.setMaximumSize(new Dimension(70, maximumHeight));

    	termButton.setPreferredSize(new Dimension(20, 21));
    	termButton.setMaximumSize(new Dimension(20, 21));
    }

    /**
     * The model is assigned before setProperty runs, because setProperty throws when the model is
     * null.
     */
    public void init(IModel model, IPropertyProxy property) {
        this.model = model;
        this.model.addListener(this);

        isLockActive = property.isFixed();
        setProperty(property);
    }

    /**
     * The number is turned into text with the model's decimal places and exponential threshold
     * before it is selected.
     */
    private void refreshComboBoxValue() {
        termComboBox.setSelectedItem
            (Value.synchronizedFormat(property.getValue(), model.getDecimalPlaces(),
                                      model.getExponentialThreshold()));
    }

    private void showErrorIndication() {
    	(((JTextField) termComboBox.getEditor().getEditorComponent())).setForeground(
                CyrizoColorPallete.RED.brighter());
    }

    private void removeErrorIndication() {
        (((JTextField) termComboBox.getEditor().getEditorComponent())).setForeground(
                originalTextColorOfComboBox);
    }

    /**
     * An invalid property, for example one naming a term that no longer exists, falls back to the
     * number 0.0 and is unlocked. The picker then shows the property as it now is, since
     * refreshing the list clears the selection.
     */
    public void modelChanged() {
        if (!property.isValid()) {
        	// reset term property to value zero
        	property.setValue(0.0);
        	property.setIsFixed(false);
        }
        updateTermPickerUI();
        // Clears red text left from an earlier edit once the selection has been rebuilt from the
        // property.
        removeErrorIndication();
    }

    public void modelCleared() {
    }

    public void decimalPlacesChanged() {
    }

    public void exponentialThresholdChanged() {
    }

    public void useDegreesChanged() {
    }

    public void situationActiveChanged() {
    }
    
    public void isProtectedChanged() {
	}

    
    private static ImageIcon getImageIcon(String fileName) {
        URL url = PropertyPicker.class.getResource(fileName);
        return new ImageIcon(url);
    }

    public IModel getModel() {
        return model;
    }

    /**
     * Detaches the listener from the previous property first, so only the current property can
     * refresh this picker.
     */
    public void setProperty(IPropertyProxy property) {
        if (this.property != null) {
            this.property.removeListener(propertyListener);
        }

        if (model == null) {
            throw new RuntimeException("Model is null while setting Property");
        }

        this.property = property;
        this.property.addListener(propertyListener);
        
        updateTermPickerUI();
    }

    private void refreshComboBoxContent() {
        if (property == null) {
            return;
        }
        
        beginUpdating();
        
        // The list always starts with "0.0", followed by every term of the model definition. The
        // item events fired while it is rebuilt are ignored because isUpdating is true.
        termComboBox.removeAllItems();
        termComboBox.addItem("0.0");
        for (final String term : model.getCalculationEngine().getModelDefinition().getTerms()) {
            termComboBox.addItem(term);
        }

        endUpdating();
    }

    private void endUpdating() {
        // Fails loudly on an unbalanced call instead of letting the count go negative, where
        // isUpdating would wrongly report true.
        if (updatingDepth == 0) {
            throw new RuntimeException("Term Picker : endUpdating called more times than beginUpdating");
        }

        updatingDepth--;
    }

    private void beginUpdating() {
        updatingDepth++;
    }

    private boolean isUpdating() {
        return (updatingDepth != 0);
    }

    private void refreshLockButton() {
    	// The pressed icon is set to match, so the button shows the same lock state while it is
    	// held down.
    	if (property.isFixed()) {
    		termButton.setIcon(LockedIcon);
    		termButton.setPressedIcon(LockedIcon);
    	} else {
    		termButton.setIcon(UnlockedIcon);
    		termButton.setPressedIcon(UnlockedIcon);
    	}
    }

	public IPropertyProxy getProperty() {
		return property;
	}
	
	/**
	 * Passes the state on to both child controls, because disabling the JComponent alone leaves
	 * its children enabled in Swing.
	 */
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);

		termComboBox.setEnabled(enabled);
		termButton.setEnabled(enabled);
	}

    /**
     * Rebuilds the list, then the lock icon, then the selection, all inside one update so the new
     * selection is not written back to the property. A numeric property shows its formatted value
     * and a named one shows its name.
     */
    private void updateTermPickerUI()  {
        beginUpdating();

        refreshComboBoxContent();
        refreshLockButton();

        if (property.isNumber()) {
            refreshComboBoxValue();
        } else {
            termComboBox.setSelectedItem(property.getName());
        }
        endUpdating();
    }

    private class TermPickerPropertyListener implements IPropertyListener {
        public void propertyNameChanged() {
        }

        /**
         * Only numeric properties are refreshed here, and the counter stops the new selection from
         * being fed back as an edit.
         */
        public void propertyChanged() {
			if (property.isNumber()) {
                beginUpdating();
        		refreshComboBoxValue();
                endUpdating();
			}
        }

        public void fixedChanged() {
        }
    }

    /** Builds the panel holding the lock button and the term combo box. */
    private void $$$setupUI$$$() {
        topPanel = new JPanel();
        topPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
        topPanel.setOpaque(false);
        termButton = new JButton();
        termButton.setEnabled(true);
        termButton.setText("");
        topPanel.add(termButton);
        termComboBox = new Cyrizo.WinUI.Utils.UI.JCyrizoComboBox();
        termComboBox.setModel(new DefaultComboBoxModel());
        topPanel.add(termComboBox);
    }

    /** @noinspection ALL */
    public JComponent $$$getRootComponent$$$() {
        return topPanel;
    }
}
