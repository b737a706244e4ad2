// Stand-in for the Matomo Android SDK (not served here): what identifies an app download event.
package org.matomo.sdk.extra;

import android.content.Context;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Parts of the app download (install) event.
 */
public final class DownloadTracker {

    private DownloadTracker() {
    }

    /**
     * Extra text that identifies the installed app in a download event.
     */
    public interface Extra {

        String buildExtraIdentifier();

        /**
         * The MD5 of the installed APK file, or null when the file cannot be read.
         */
        class ApkChecksum implements Extra {

            private String checksum;

            public ApkChecksum(Context context) {
                try (InputStream in = new FileInputStream(context.getPackageCodePath())) {
                    MessageDigest md5 = MessageDigest.getInstance("MD5");
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        md5.update(buffer, 0, count);
                    }
                    StringBuilder hex = new StringBuilder();
                    for (byte b : md5.digest()) {
                        hex.append(String.format("%02x", b));
                    }
                    checksum = hex.toString();
                } catch (Exception e) {
                    checksum = null;
                }
            }

            @Override
            public String buildExtraIdentifier() {
                return checksum;
            }
        }
    }
}
