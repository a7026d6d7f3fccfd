// Small working replacement for OpenUDID (org.OpenUDID.OpenUDID_manager): an open device id, here a
// random 16-hex-digit id made once and kept for the run.
package org.OpenUDID;

import java.security.SecureRandom;

public class OpenUDID_manager {

    private static String openUDID;

    public static synchronized String getOpenUDID() {
        if (openUDID == null) {
            openUDID = String.format("%016x", new SecureRandom().nextLong());
        }
        return openUDID;
    }
}
