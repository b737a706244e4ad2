/*
 * Collects shared helpers for string checks, unit conversion, network state, request metadata,
 * link styling, zip extraction, date formatting, subscription lookup and enum parsing. Most
 * helpers reach the application through BritetorApp, and stored login data through
 * SharedPreferencesUtil. The two request-metadata builders read the same device facts (package
 * name, Android ID, Wi-Fi IP, time zone) but write them under different keys. Zip extraction runs
 * through AsyncTaskUtil: every entry path is checked by resolveZipEntry before anything is
 * written, and the outcome reaches the caller as an UnzipCallback call.
 */
package com.britetor.utils;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.format.Formatter;
import android.text.style.URLSpan;
import android.util.TypedValue;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.britetor.BritetorApp;
import com.britetor.BuildConfig;
import com.britetor.datasource.dto.SubscriptionValidityDTO;
import com.orhanobut.logger.Logger;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class HelperUtil {

    /**
     * Whitespace-only text counts as empty because the value is trimmed before the check.
     */
    public static boolean neitherEmptyNorNull(String val) {
        return val != null && !val.trim().isEmpty();
    }

    /**
     * The pixel size of one dp is taken from the display metrics and then multiplied, with the
     * fraction cut off; at a density of 2.75, 3 dp gives 8.25, returned as 8.
     */
    public static int convertDPtoPX(float dp) {
        Resources r = BritetorApp.getInstance().getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, r.getDisplayMetrics());
        return (int) (px * dp);
    }

    /**
     * Returns false when there is no active network at all, not just when it is disconnected.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) BritetorApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * Builds a fresh map on each call, so callers may add to it without affecting other requests.
     */
    public static Map<String, String> getHeader() {
        Context context = BritetorApp.getAppContext();
        Map<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/json");
        // Authorization is sent only when a token is stored, so requests made before login carry
        // no such header.
        if (SharedPreferencesUtil.getAuthorization() != null) {
            header.put("Authorization", SharedPreferencesUtil.getAuthorization());
        }

        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String ip = Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());
        header.put("ip_address", ip);
        header.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
        header.put("app_id", context.getPackageName());
        header.put("app_version", BuildConfig.VERSION_NAME);
        header.put("android_id", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        if (SharedPreferencesUtil.getFirebaseToken() != null) {
            header.put("instance_id", SharedPreferencesUtil.getFirebaseToken());
        }

        // Each of these lookups is wrapped on its own, so a failure (for example, no stored user
        // object) leaves out only that key and the rest of the header is still returned.
        try {
            header.put("time_zone", TimeZone.getDefault().getID());
        } catch (Exception ignored) {
        }

        try {
            header.put("user_id", String.valueOf(SharedPreferencesUtil.getUserObject().getId()));
        } catch (Exception ignored) {
        }

        return header;
    }

    /**
     * URL span that still opens its link but draws with no underline; removeUnderlines swaps it
     * in.
     */
    public static class URLSpanNoUnderline extends URLSpan {
        public URLSpanNoUnderline(String p_Url) {
            super(p_Url);
        }

        @Override
        public void updateDrawState(TextPaint p_DrawState) {
            super.updateDrawState(p_DrawState);
            p_DrawState.setUnderlineText(false);
        }
    }

    /**
     * Each URLSpan is removed and replaced by one covering the same start and end, so only the
     * drawing changes; the new spans are set with flags 0.
     */
    public static void removeUnderlines(Spannable p_Text) {
        URLSpan[] spans = p_Text.getSpans(0, p_Text.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = p_Text.getSpanStart(span);
            int end = p_Text.getSpanEnd(span);
            p_Text.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL());
            p_Text.setSpan(span, start, end, 0);
        }
    }

    /**
     * Extraction happens in doInBackground and reports "T" or "F" to onPostExecute, which turns
     * that into onComplete or onUnzipError. Entries are written under path, keeping their relative
     * folders.
     */
    public static void unpackZip(String path, String zipname, UnzipCallback callback) {
        Logger.i("Unzipping ...." + path + " / " + zipname);
        AsyncTaskUtil.newInstance(new AsyncTaskUtil.IAsyncCallbacks() {
            @Override
            public String doInBackground(String... strings) {
                InputStream is = null;
                ZipInputStream zis = null;
                try {
                    String filename;
                    is = new FileInputStream(path + File.separator + zipname);
                    zis = new ZipInputStream(new BufferedInputStream(is));
                    ZipEntry ze;
                    byte[] buffer = new byte[1024];
                    int count;

                    while ((ze = zis.getNextEntry()) != null) {
                        filename = ze.getName();

                        // Need to create directories if not exists, or
                        // it will generate an Exception...
                        if (ze.isDirectory()) {
                            // Directory entries are checked by resolveZipEntry as well, so a name
                            // that climbs out of path fails the whole extraction.
                            File fmd = resolveZipEntry(path, filename);
                            fmd.mkdirs();
                            continue;
                        }

                        // The entry's parent directory is made here too, since a zip need not
                        // carry directory entries.
                        File target = resolveZipEntry(path, filename);
                        target.getParentFile().mkdirs();
                        FileOutputStream fout = new FileOutputStream(target);

                        try {
                            // Copies the current entry in 1 KB chunks until read returns -1, which
                            // marks the end of that entry and not of the archive.
                            while ((count = zis.read(buffer)) != -1) {
                                fout.write(buffer, 0, count);
                            }
                        } finally {
                            fout.close();
                        }
                        zis.closeEntry();
                    }

                    zis.close();
                } catch (IOException e) {
                    Logger.e("Error unzipping file. " + e.getMessage());
                    // Any IOException, including an entry rejected by resolveZipEntry, ends
                    // extraction at once; files already written stay, and the zip is not deleted.
                    return "F";
                } finally {
                    try {
                        if (zis != null) {
                            zis.close();
                        } else if (is != null) {
                            is.close();
                        }
                    } catch (IOException ignored) {
                    }
                }
                Logger.i("Unzipping successful");
                // The archive is removed only after every entry was extracted.
                FilesUtil.deleteFile(path, zipname);
                return "T";
            }

            @Override
            public void onPostExecute(String s) {
                if (callback != null) {
                    if ("T".equals(s))
                        callback.onComplete();
                    else
                        callback.onUnzipError();
                }
            }
        });
    }

    /**
     * Both paths are made canonical so that ".." and symbolic links are resolved before the
     * comparison. An entry "../x" resolves to the parent of path and is rejected with an
     * IOException.
     */
    private static File resolveZipEntry(String path, String filename) throws IOException {
        File base = new File(path + File.separator).getCanonicalFile();
        File target = new File(path + File.separator + filename).getCanonicalFile();
        String basePath = base.getPath();
        // The trailing separator keeps a sibling folder such as "/data/app2" from passing as
        // inside "/data/app".
        if (!basePath.endsWith(File.separator)) {
            basePath += File.separator;
        }
        if (!target.equals(base) && !target.getPath().startsWith(basePath)) {
            throw new IOException("Zip entry is outside of the target directory: " + filename);
        }
        return target;
    }

    public interface UnzipCallback {
        void onComplete();

        void onUnzipError();
    }

    /**
     * Writes into the caller's JSON object under package_id and device_id, unlike getHeader; a
     * missing time zone is not caught here.
     */
    public static void addDeviceInformation(JSONObject header) throws JSONException {
        Context context = BritetorApp.getAppContext();
        header.put("package_id", context.getPackageName());
        header.put("device_id", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String ip = Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());
        header.put("ip_address", ip);
        header.put("time_zone", TimeZone.getDefault().getID());
    }

    /**
     * Formats in the default time zone and locale; the pattern is whatever the caller passes.
     */
    public static String getDate(long milliSeconds, String dateFormat) {
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    public static String getDateFromEpoch(long dateInEpoch) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
        // The input is in seconds, so it is multiplied by 1000 to get the milliseconds that Date
        // expects.
        Date date = new Date(dateInEpoch * 1000L);
        return simpleDateFormat.format(date);
    }

    /**
     * Whole days come first and the rest is shown as whole hours, so a gap of 2 days 5 hours 30
     * minutes gives "2days 5hrs". The current time is in milliseconds and is cut to seconds to
     * match the expiry value. A past expiry gives negative parts.
     */
    public static String getDaysandMins(long expiryDateInEpoch) {
        long currentTime = (SharedPreferencesUtil.getCurrentTime() / 1000);
        LocalDateTime from = LocalDateTime.ofInstant(Instant.ofEpochSecond(currentTime),
                ZoneId.systemDefault());
        LocalDateTime to = LocalDateTime.ofInstant(Instant.ofEpochSecond(expiryDateInEpoch),
                ZoneId.systemDefault());
        Duration duration = Duration.between(from, to);
        long min = duration.toMinutes();
        long days = duration.toDays();
        duration = duration.minusDays(days);
        String daysAndMins = days + "days " + duration.toHours() + "hrs";
        return daysAndMins;
    }

    /**
     * Returns the first validity entry for the book only when that entry is a trial; otherwise it
     * returns null, even if paid entries exist.
     */
    public static SubscriptionValidityDTO getSubscriptionDetailsForABook(String bookId) {
        if(SharedPreferencesUtil.getUserObject().getValidityList()!=null && SharedPreferencesUtil.getUserObject().getValidityList().get(bookId)!=null && SharedPreferencesUtil.getUserObject().getValidityList().get(bookId).get(0).isTrial()) {
            return SharedPreferencesUtil.getUserObject().getValidityList().get(bookId).get(0);
        } else {
            return null;
        }
    }

    /**
     * Upper-cases the JSON string before the enum lookup, so "active" maps to ACTIVE. Types that
     * are not enums and names with no match give null, and the exception is printed.
     */
    public static class LowercaseEnumAdapter implements JsonDeserializer<Enum> {
        @Override
        public Enum deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                return typeOfT instanceof Class<?> && ((Class<?>) typeOfT).isEnum() ?
                        Enum.valueOf((Class<Enum>) typeOfT, json.getAsString().toUpperCase()) : null;
            }
            catch(Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
