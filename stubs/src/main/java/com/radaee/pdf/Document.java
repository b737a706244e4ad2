// Stand-in for the RadaeePDF SDK (not served here): an opened PDF file, its page count and the text of its pages.
package com.radaee.pdf;

import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A PDF file opened for reading. Its page count is read from the file itself: the page objects
 * ("/Type /Page") are counted, which works for password-protected files too, since PDF encryption
 * leaves object dictionaries readable. When none are found (pages packed in compressed object
 * streams), PdfRenderer is asked instead.
 */
public class Document {

    /** The bundle key under which BundleRestore finds the path of the file to reopen. */
    public static final String PATH_KEY = "com.radaee.pdf.Document.path";

    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern STREAM = Pattern.compile("stream\r?\n(.*?)endstream", Pattern.DOTALL);
    private static final Pattern SHOWN_TEXT = Pattern.compile("\\(((?:\\\\.|[^\\\\)])*)\\)\\s*Tj");
    private static final int OVERLAP = 64;

    private String path;
    private int pageCount;

    /**
     * Opens the file; 0 when it holds pages, -1 when it cannot be read or holds none. The password
     * is not needed to count pages.
     */
    public int Open(String path, String password) {
        Close();
        File file = new File(path);
        int count = countPageObjects(file);
        if (count == 0) {
            count = countWithRenderer(file);
        }
        if (count <= 0) {
            return -1;
        }
        this.path = path;
        this.pageCount = count;
        return 0;
    }

    public int GetPageCount() {
        return pageCount;
    }

    /**
     * The text that page pageno (0-based) shows, a line for each string it shows; empty when none can
     * be read. The reader view selects it. The content streams that show text are taken as the pages
     * in file order; compressed or encrypted streams give none.
     */
    public String GetPageText(int pageno) {
        List<String> pages = new ArrayList<>();
        try {
            Matcher stream = STREAM.matcher(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.ISO_8859_1));
            while (stream.find()) {
                StringBuilder text = new StringBuilder();
                Matcher shown = SHOWN_TEXT.matcher(stream.group(1));
                while (shown.find()) {
                    text.append(text.length() > 0 ? "\n" : "").append(shown.group(1).replaceAll("\\\\(.)", "$1"));
                }
                if (text.length() > 0) {
                    pages.add(text.toString());
                }
            }
        } catch (IOException e) {
            return "";
        }
        return pageno < pages.size() ? pages.get(pageno) : "";
    }

    public void Close() {
        path = null;
        pageCount = 0;
    }

    /**
     * A document reopened from the path saved in the bundle under PATH_KEY, or null when none is.
     */
    public static Document BundleRestore(Bundle bundle) {
        String path = bundle != null ? bundle.getString(PATH_KEY) : null;
        if (path == null) {
            return null;
        }
        Document document = new Document();
        document.Open(path, null);
        return document;
    }

    private static int countPageObjects(File file) {
        int count = 0;
        try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
            byte[] chunk = new byte[64 * 1024];
            String carry = "";
            int read;
            while ((read = in.read(chunk)) != -1) {
                String text = carry + new String(chunk, 0, read, StandardCharsets.ISO_8859_1);
                int limit = Math.max(0, text.length() - OVERLAP);
                Matcher matcher = PAGE_OBJECT.matcher(text);
                while (matcher.find() && matcher.start() < limit) {
                    count++;
                }
                carry = text.substring(limit);
            }
            Matcher matcher = PAGE_OBJECT.matcher(carry);
            while (matcher.find()) {
                count++;
            }
        } catch (IOException e) {
            return -1;
        }
        return count;
    }

    private static int countWithRenderer(File file) {
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor)) {
            return renderer.getPageCount();
        } catch (Exception | LinkageError e) {
            return 0;
        }
    }
}
