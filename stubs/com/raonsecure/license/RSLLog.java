// Stand-in for com.raonsecure.license.RSLLog of the RaonSecure licence SDK (no registry serves it):
// the log class; it only holds the log flag.
package com.raonsecure.license;

public class RSLLog {
    private static boolean flag = false;

    public static void setFLAG(boolean value) {
        flag = value;
    }
}
