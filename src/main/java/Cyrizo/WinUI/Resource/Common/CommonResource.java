package Cyrizo.WinUI.Resource.Common;

import java.net.URL;

/**
 * Images shared by several parts of the user interface, kept beside this class.
 */
public class CommonResource {
    private static final CommonResource INSTANCE = new CommonResource();

    public static CommonResource instance() {
        return INSTANCE;
    }

    public URL getLockImageURL() {
        // getResource looks beside this class and returns null when the file is not there.
        return CommonResource.class.getResource("lock.png");
    }

    public URL getUnlockImageURL() {
        return CommonResource.class.getResource("unlock.png");
    }
}
