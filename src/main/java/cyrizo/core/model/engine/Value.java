package cyrizo.core.model.engine;

import java.util.Locale;

/**
 * Formats values as the user interface shows them.
 */
public class Value {
    /**
     * The value with the given number of decimals, in exponential notation once its size reaches
     * the threshold. The text always uses '.', whatever the locale, so Double.parseDouble reads it
     * back. It keeps no state, so any thread may call it.
     */
    public static String synchronizedFormat(double value, int decimalPlaces, double exponentialThreshold) {
        // The size is compared, so -1.0E6 also goes exponential: with three decimals it shows as
        // -1.000E+06.
        String conversion = Math.abs(value) >= exponentialThreshold ? "E" : "f";
        return String.format(Locale.ROOT, "%." + decimalPlaces + conversion, value);
    }
}
