// Stand-in for the missing parts of the HTEpubReader library (not served here): reads a chapter file.
package io.hamed.htepubreadr.util;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * File helpers of the reader.
 */
public final class EpubUtil {

    private EpubUtil() {
    }

    /**
     * The whole file at path as UTF-8 text.
     */
    public static String getHtmlContent(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
