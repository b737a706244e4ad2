package com.britetor.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * File helpers for downloaded content and picked files.
 */
public class FilesUtil {

    /**
     * A null path counts as missing. For a download folder this is the "is downloaded" test.
     */
    public static boolean checkIfFileExists(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * Deletes fileName inside directory, or the whole directory with everything in it when
     * fileName is empty. False when there was nothing to delete or something stayed.
     */
    public static boolean deleteFile(String directory, String fileName) {
        if (directory == null) {
            return false;
        }
        File target = fileName == null || fileName.isEmpty() ? new File(directory) : new File(directory, fileName);
        return target.exists() && deleteRecursively(target);
    }

    private static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    /**
     * The decrypted text of the package file that is the loading source of mimeType (see
     * Decrypter), or "" when the package has none or cannot be read.
     */
    public static String readEncryptedJSON(String directory, String mimeType, String superKey) {
        Decrypter decrypter = new Decrypter(directory, mimeType, superKey);
        decrypter.prepare();
        try (InputStream in = decrypter.getInputStream(decrypter.getLoadingSource())) {
            return in == null ? "" : new String(Decrypter.readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Logger.e("Error reading package json. " + e.getMessage());
            return "";
        }
    }

    /**
     * The mime type for the path's extension, or null for a path without a known extension.
     */
    public static String getMimeType(String path) {
        if (path == null) {
            return null;
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
    }

    /**
     * A file path for the uri: its own path for a file uri, otherwise a copy of its content in the
     * cache folder under the document's display name. Null when it cannot be read.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = uri.getLastPathSegment();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            Logger.d("No display name for " + uri);
        }
        File copy = new File(context.getCacheDir(), new File(String.valueOf(name)).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[16 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return copy.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            Logger.e("Error copying picked file. " + e.getMessage());
            return null;
        }
    }

    /**
     * "notes.pdf" gives "notes"; a name without a dot is returned as it is.
     */
    public static String removeExtension(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }
}
