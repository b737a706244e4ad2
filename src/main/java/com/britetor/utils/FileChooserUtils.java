package com.britetor.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.britetor.R;
import com.orhanobut.logger.Logger;

import java.io.File;

/**
 * Lets a screen take a photo or pick a file and get it back through FileChooserResultListener.
 * The request codes double as the permission request codes the PDF readers handle in
 * onRequestPermissionsResult.
 */
public class FileChooserUtils {

    public static final int REQUEST_IMAGE_CAPTURE = 102;
    public static final int GALLERY_INTENT = 103;

    /**
     * The file the camera app writes the photo into.
     */
    private static File cameraFile;

    /**
     * Both uris name the chosen file: the first is read through the content resolver, the second
     * is a file uri (camera) or the same uri (gallery). A cancelled photo gives null.
     */
    public interface FileChooserResultListener {
        void onCameraResult(Uri filePath, Uri filepath1);

        void onGalleryResult(Uri filePath, Uri filepath1);
    }

    public static void showFileChooser(Activity activity, FileChooserResultListener listener) {
        final CharSequence[] items = {"Take Photo", "Choose from Library"};
        new AlertDialog.Builder(activity)
                .setTitle("Select source")
                .setItems(items, (dialog, item) -> {
                    if (item == 0) {
                        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            launchCameraIntent(activity);
                        } else {
                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_IMAGE_CAPTURE);
                        }
                    } else {
                        launchGalleryIntent(activity);
                    }
                })
                .show();
    }

    public static void launchCameraIntent(Activity activity) {
        try {
            File folder = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            cameraFile = new File(folder != null ? folder : activity.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
            activity.getSharedPreferences("file_chooser", Context.MODE_PRIVATE).edit().putString("camera_file", cameraFile.getAbsolutePath()).apply();
            Uri output = FileProvider.getUriForFile(activity, activity.getString(R.string.file_provider_authority), cameraFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            Logger.e("Cannot open the camera. " + e.getMessage());
            ViewUtils.showToast(activity, "No camera app available");
        }
    }

    /**
     * The system picker needs no storage permission.
     */
    public static void launchGalleryIntent(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            activity.startActivityForResult(Intent.createChooser(intent, "Select File"), GALLERY_INTENT);
        } catch (ActivityNotFoundException e) {
            ViewUtils.showToast(activity, "No file picker available");
        }
    }

    /**
     * Explains a refused permission and offers the app's settings page.
     */
    public static void showSettingsDialog(Activity activity, String permission) {
        new AlertDialog.Builder(activity)
                .setTitle("Permission needed")
                .setMessage("Allow " + permission + " access in the app settings to use this feature.")
                .setPositiveButton(R.string.open_settings, (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Hands a camera or picker result to the listener; other request codes are ignored. A
     * cancelled pick is not reported.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data,
                                        FileChooserResultListener listener) {
        if (requestCode == REQUEST_IMAGE_CAPTURE) {
            if (cameraFile == null) {
                String saved = activity.getSharedPreferences("file_chooser", Context.MODE_PRIVATE).getString("camera_file", null);
                if (saved != null) {
                    cameraFile = new File(saved);
                }
            }
            if (resultCode == Activity.RESULT_OK && cameraFile != null && cameraFile.length() > 0) {
                Uri content = FileProvider.getUriForFile(activity, activity.getString(R.string.file_provider_authority), cameraFile);
                listener.onCameraResult(content, Uri.fromFile(cameraFile));
            } else {
                listener.onCameraResult(null, null);
            }
        } else if (requestCode == GALLERY_INTENT && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            listener.onGalleryResult(data.getData(), data.getData());
        }
    }

    /**
     * The chosen file on disk: the file itself for a file uri, else a cached copy of its content.
     */
    public static File getFile(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        if (cameraFile != null && uri.getLastPathSegment() != null && uri.getLastPathSegment().equals(cameraFile.getName())) {
            return cameraFile;
        }
        String path = FilesUtil.getFilePathFromUri(context, uri);
        return path == null ? null : new File(path);
    }
}
