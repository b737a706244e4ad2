/*
 * Extracts every entry of a zip archive beneath a target directory, streaming each file's bytes
 * through an 8 KB buffer. Directories are created as needed for both directory entries and file
 * entries. The archive stream is closed in a finally block even when extraction stops with an
 * exception.
 */
package io.hamed.htepubreadr.app.util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtil {

    public static void unzip(File sourceZipFile, File unzipLocation) throws IOException {

        final int BUFFER = 8192;

        ZipInputStream zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(sourceZipFile)));
        try {
            String basePath = unzipLocation.getCanonicalPath();
            ZipEntry ze;

            while ((ze = zis.getNextEntry()) != null) {

                File path = new File(unzipLocation, ze.getName());

                // Refuse entries whose names would escape the target directory
                String entryPath = path.getCanonicalPath();
                if (!entryPath.equals(basePath) && !entryPath.startsWith(basePath + File.separator))
                    throw new IOException("Entry is outside of the target directory: " + ze.getName());

                // For a file entry the parent directory is ensured, so "a/b.txt" creates "a" even
                // when the archive has no separate entry for it.
                File dir = ze.isDirectory() ? path : path.getParentFile();

                if (!dir.isDirectory() && !dir.mkdirs())
                    throw new FileNotFoundException("Failed to ensure directory: " +
                            dir.getAbsolutePath());

                if (ze.isDirectory())
                    continue;

                FileOutputStream fout = new FileOutputStream(path);
                try {
                    int count;
                    byte data[] = new byte[BUFFER];
                    // read returns -1 at the end of the current entry rather than the whole
                    // archive, so each loop copies exactly one file.
                    while ((count = zis.read(data)) != -1) {
                        fout.write(data, 0, count);
                    }

                } finally {
                    // Closing in finally releases the output file even if a read or write throws
                    // part way through.
                    fout.close();
                }
            }
        } finally {
            zis.close();
        }

    }
}
