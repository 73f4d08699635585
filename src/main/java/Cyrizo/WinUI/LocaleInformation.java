/*
 * Hands out resource bundles for the default locale through one shared instance, looking each
 * bundle up by name with ResourceBundle.getBundle on every call.
 */
package Cyrizo.WinUI;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Gives the program's resource bundles in its locale.
 */
public class LocaleInformation {
    private static final LocaleInformation INSTANCE = new LocaleInformation();

    public static LocaleInformation instance() {
        return INSTANCE;
    }

    public ResourceBundle getBundle(String name) {
        return ResourceBundle.getBundle(name, Locale.getDefault());
    }
}
