/*
 * Follows one proxy through each way isValid can change. The default number 0.0 is valid. The name
 * v is valid while v is a term and becomes invalid once the definition drops it. An empty name is
 * invalid. setValue turns the property back into a valid number.
 */
package cyrizo.core.animator;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cyrizo.core.model.Model;
import cyrizo.core.model.engine.ModelDefinition;

import org.junit.jupiter.api.Test;

class PropertyProxyTest {
    @Test
    void isValidAsANumberOrANameAmongTheTermsNow() {
        Model model = new Model();
        model.setModelDefinition(new ModelDefinition("x", "v"));
        PropertyProxy property = new PropertyProxy(model);
        assertTrue(property.isValid());

        property.setIsNumber(false);
        property.setName("v");
        assertTrue(property.isValid());
        model.setModelDefinition(new ModelDefinition("x"));
        assertFalse(property.isValid());
        property.setName("");
        assertFalse(property.isValid());

        property.setValue(0.0);
        assertTrue(property.isNumber() && property.isValid());
    }
}
