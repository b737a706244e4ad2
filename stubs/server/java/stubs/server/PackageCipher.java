// Stands in for the backend's packaging step: seals a package's files the way the app's Decrypter opens them.
package stubs.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The package format of com.britetor.utils.Decrypter, in one place: every file in one folder
 * app/&lt;d&gt;/ under a name made from its logical path, an encrypted app/&lt;d&gt;/manifest
 * (JSON: "sources" by mime type, "files" by logical path with path, mime, encrypted, password),
 * and AES-256/CTR encryption (key = SHA-256 of the super key, a random 16-byte IV before the
 * data). PDFs and XHTML chapters are stored as they are (the viewers read them from disk).
 */
public final class PackageCipher {

    /** The mime types whose first file is a player's loading source. */
    private static final List<String> SOURCES = List.of("application/pdf", "video/mp4", "audio/mp3", "text/xml",
            "application/oebps-package+xml", "application/json", "text/html");

    /** One file of a package: its logical path (leading "/"), mime type and plain bytes. */
    public static final class Item {
        final String path;
        final String mime;
        final byte[] data;

        public Item(String path, String mime, byte[] data) {
            this.path = path;
            this.mime = mime;
            this.data = data;
        }
    }

    private PackageCipher() {
    }

    /** The zip entries (path in the package folder to bytes) of the sealed files. */
    public static Map<String, byte[]> seal(List<Item> items, String superKey) {
        Map<String, byte[]> out = new LinkedHashMap<>();
        String folder = "app/d" + Packages.sign("folder/" + superKey).substring(0, 8) + "/";
        JsonObject files = new JsonObject();
        JsonObject sources = new JsonObject();
        for (Item item : items) {
            boolean plain = item.mime.equals("application/pdf") || item.mime.equals("application/xhtml+xml");
            String name = folder + Packages.sign(item.path).substring(0, 16) + extension(item.path);
            JsonObject f = new JsonObject();
            f.addProperty("path", "/" + name);
            f.addProperty("mime", item.mime);
            f.addProperty("encrypted", !plain);
            f.addProperty("password", "");
            files.add(item.path, f);
            if (SOURCES.contains(item.mime) && !sources.has(item.mime)) {
                sources.addProperty(item.mime, item.path);
            }
            out.put(name, plain ? item.data : encrypt(item.data, superKey));
        }
        JsonObject manifest = new JsonObject();
        manifest.add("sources", sources);
        manifest.add("files", files);
        out.put(folder + "manifest", encrypt(manifest.toString().getBytes(StandardCharsets.UTF_8), superKey));
        return out;
    }

    private static String extension(String path) {
        int dot = path.lastIndexOf('.');
        return dot > path.lastIndexOf('/') ? path.substring(dot) : "";
    }

    static byte[] encrypt(byte[] data, String superKey) {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            byte[] key = MessageDigest.getInstance("SHA-256").digest(superKey.getBytes(StandardCharsets.UTF_8));
            Cipher c = Cipher.getInstance("AES/CTR/NoPadding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] sealed = c.doFinal(data);
            byte[] out = new byte[16 + sealed.length];
            System.arraycopy(iv, 0, out, 0, 16);
            System.arraycopy(sealed, 0, out, 16, sealed.length);
            return out;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
