// Stands in for Play services' device-id helper: whether a raw device uid may leave the device, and its digest.
package com.google.android.gms.internal;

import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class nt {

    private nt() {
    }

    /**
     * Raw uids may be written only on debuggable builds of the running device.
     */
    public static boolean a() {
        return "eng".equals(Build.TYPE) || "userdebug".equals(Build.TYPE);
    }

    /**
     * Hex SHA-256 of the uid; null stays null.
     */
    public static String a(String uid) {
        if (uid == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(uid.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte x : digest) {
                hex.append(String.format("%02x", x));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
