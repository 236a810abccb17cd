// Stand-in for an obfuscated copy of expo-file-system's legacy module: j turns response headers into a Bundle, i is a file's MD5 as hex.
package me;

import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class q_2 {
    public static Bundle j(q_2 module, zk.v_2 headers) {
        Bundle bundle = new Bundle();
        for (String name : headers.real.names()) {
            bundle.putString(name, String.join(", ", headers.real.values(name)));
        }
        return bundle;
    }

    public static String i(q_2 module, File file) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream input = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
