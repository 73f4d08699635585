/*
 * Checks the picker against a real Model and PropertyProxy that have the terms x and v. JUnit
 * builds a new instance for each test, so every test gets fresh fields, and the picker is bound in
 * init. The lock button and the editable combo box are reached by their position in the picker's
 * root component, and the editor's text colour is compared with its starting colour and with a
 * brighter red.
 */
package Cyrizo.WinUI.Animator.Controls;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Cyrizo.WinUI.Utils.CyrizoColorPallete;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import cyrizo.core.animator.PropertyProxy;
import cyrizo.core.model.Model;
import cyrizo.core.model.engine.ModelDefinition;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class PropertyPickerTest {
    /**
     * The colour the tests expect for an entry that is neither a term nor a number.
     */
    static final Color ERROR = CyrizoColorPallete.RED.brighter();

    Model model = new Model();
    PropertyProxy property = new PropertyProxy(model);
    PropertyPicker picker = new PropertyPicker();
    /**
     * The lock button is taken as child 0 and the combo box as child 1; if the picker's layout
     * changes order, these casts fail.
     */
    JButton lock = (JButton) picker.$$$getRootComponent$$$().getComponent(0);
    JComboBox<?> box = box(picker);
    JTextField text = (JTextField) box.getEditor().getEditorComponent();
    /**
     * Read before init, so this is the editor's starting colour, which every valid entry is
     * expected to bring back.
     */
    Color normal = text.getForeground();

    @BeforeEach
    void init() {
        model.setModelDefinition(new ModelDefinition("x", "v"));
        picker.init(model, property);
    }

    /**
     * Public and static so MainTest can reach pickers inside the program the same way.
     */
    public static JComboBox<?> box(PropertyPicker picker) {
        return (JComboBox<?>) picker.$$$getRootComponent$$$().getComponent(1);
    }

    /**
     * Copies the combo box items in order, so whole lists can be compared with List.of.
     */
    public static List<Object> items(PropertyPicker picker) {
        JComboBox<?> box = box(picker);
        List<Object> items = new ArrayList<Object>();
        for (int i = 0; i < box.getItemCount(); i++) {
            items.add(box.getItemAt(i));
        }
        return items;
    }

    @Test
    void aTermOrATypedNumberSetsThePropertyAndUnknownEntriesShowRed() {
        // Choosing a term turns the property into a name. "zz" is neither a term nor a number, so
        // the editor turns red.
        box.setSelectedItem("v");
        assertFalse(property.isNumber());
        assertEquals("v", property.getName());
        box.setSelectedItem("zz");
        assertEquals(ERROR, text.getForeground());
        // "2.5" parses as a double, so the property becomes the number 2.5 and the colour returns
        // to normal; the empty string that follows fails again.
        box.setSelectedItem("2.5");
        assertTrue(property.isNumber());
        assertEquals(2.5, property.getValue());
        assertEquals(normal, text.getForeground());
        box.setSelectedItem("");
        assertEquals(ERROR, text.getForeground());
    }

    @Test
    void lockTogglesWhatThePropertySays() {
        lock.doClick();
        assertTrue(property.isFixed());
        assertSame(PropertyPicker.LockedIcon, lock.getIcon());
        // Clearing the flag on the property alone is expected to reach the button: the next click
        // sets it fixed again instead of toggling it off.
        property.setIsFixed(false);
        lock.doClick();
        assertTrue(property.isFixed());
    }

    @Test
    void modelChangeRefillsTheListAndShowsThePropertyAsItNowIs() {
        box.setSelectedItem("v");
        lock.doClick();
        // After a new definition the list holds 0.0 and then the terms in order. The property is
        // reset to the unfixed number 0.0, even though it named v and was fixed.
        model.setModelDefinition(new ModelDefinition("x", "t"));
        assertEquals(List.of("0.0", "x", "t"), items(picker));
        assertTrue(property.isNumber() && property.getValue() == 0.0 && !property.isFixed());
        assertSame(PropertyPicker.UnlockedIcon, lock.getIcon());

        box.setSelectedItem("zz");
        // A red entry is expected to return to the normal colour when the model changes.
        model.setModelDefinition(new ModelDefinition("x"));
        assertEquals(normal, text.getForeground());

        property.setValue(3);
        model.setModelDefinition(new ModelDefinition("v"));
        // 3 formatted with the model's 2 decimal places shows as "3.00".
        assertEquals("3.00", box.getSelectedItem());
    }

    @Test
    void showsNumbersSetOnItsOwnPropertyOnly() {
        // 2.5E6 reaches the model's 1.0E6 threshold, so it shows with two decimals in exponential
        // form: "2.50E+06".
        property.setValue(2.5E6);
        assertEquals("2.50E+06", box.getSelectedItem());
        // Once setProperty is called the picker follows the new proxy, which is still 0.0. Setting
        // 7 on the old proxy therefore leaves "0.00" on show.
        picker.setProperty(new PropertyProxy(model));
        property.setValue(7);
        assertEquals("0.00", box.getSelectedItem());
    }
}
