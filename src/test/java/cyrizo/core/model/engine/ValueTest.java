/*
 * Formats under the German locale, whose decimal mark is a comma, and restores the default
 * afterwards. 999999.5 stays below the 1.0E6 threshold and prints in fixed form. -1.0E6 reaches
 * the threshold by absolute value, prints in exponential form and parses back exactly.
 */
package cyrizo.core.model.engine;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class ValueTest {
    @Test
    void formatsWithItsDecimalsAndExponentsFromTheThresholdInAnyLocale() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("999999.50", Value.synchronizedFormat(999999.5, 2, 1.0E6));
            String text = Value.synchronizedFormat(-1.0E6, 3, 1.0E6);
            assertEquals("-1.000E+06", text);
            assertEquals(-1.0E6, Double.parseDouble(text));
        } finally {
            Locale.setDefault(locale);
        }
    }
}
