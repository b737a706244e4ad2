// Stands in for the backend's content store: builds each content package and file from the data when asked.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import static stubs.server.School.objects;
import static stubs.server.School.str;
import static stubs.server.School.strings;
import static stubs.server.StandInServer.school;

/**
 * Content packages (zips in the layout each player reads) and the files in them, made when asked
 * from the records: a PDF page per page of text in the data, EPUB chapters from the TOC, quiz
 * JSON from the quizzes, HLS playlists (AES-128) for audio and video. What the Decrypter reads is
 * sealed by {@link PackageCipher} with the download id's super key.
 */
final class Packages {

    private static final byte[] SECRET = "greenfield stand-in server".getBytes(StandardCharsets.UTF_8);
    private static final int SEGMENT_SECONDS = 10;

    private Packages() {
    }

    /** The super key of a download id (the same on every call). */
    static String superKey(String downloadId) {
        return sign("super-key/" + downloadId);
    }

    /** A short signature of the text with the server's secret. */
    static String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRET, "HmacSHA256"));
            byte[] h = mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 16; i++) {
                sb.append(String.format("%02x", h[i]));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user a signed link (?u=..&sig=..) was given to, or null. */
    static JsonObject signer(StandInServer.Call c) {
        String u = c.q("u");
        String id = c.param(0);
        return u != null && u.matches("\\d+") && sign(id + "/" + u).equals(c.q("sig")) ? school.user(Integer.parseInt(u)) : null;
    }

    // ---- packages

    /** The package of a download id: node is the asset (or the book itself for whole-book packages). */
    static byte[] zip(String downloadId, JsonObject node, JsonObject book) {
        Map<String, byte[]> files = new LinkedHashMap<>();
        String player = node == book ? str(book.getAsJsonObject("toc"), "itemType")
                : node.has("player") ? str(node, "player") : str(node.getAsJsonObject("content"), "player");
        switch (String.valueOf(player)) {
            case "video":
                hls(files, "hls720p/", node);
                break;
            case "audio":
                hls(files, "", node);
                break;
            default:
                files.putAll(PackageCipher.seal(contents(node, book, player), superKey(downloadId)));
        }
        return zipOf(files);
    }

    /** The files the Decrypter gives back, by logical path (leading "/"), each with its mime type. */
    private static List<PackageCipher.Item> contents(JsonObject node, JsonObject book, String player) {
        List<PackageCipher.Item> items = new ArrayList<>();
        String name = str(node, "name");
        switch (String.valueOf(player)) {
            case "assessment": {
                JsonObject quiz = school.quiz(str(node, "quiz")).deepCopy();
                quiz.addProperty("player", "assessment");
                quiz.addProperty("total_marks", quiz.getAsJsonArray("questions").size());
                items.add(new PackageCipher.Item("/quiz.json", "application/json", StandInServer.Reply.bytes(quizJson(quiz))));
                break;
            }
            case "tce":
            case "html":
                items.add(new PackageCipher.Item("/index.html", "text/html",
                        bytes("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body>"
                                + str(node, "html") + "</body></html>")));
                break;
            case "epubbook":
                epub(items, book);
                break;
            default: // pdf assets, papers, pdf e-books
                items.add(new PackageCipher.Item("/" + slug(name) + ".pdf", "application/pdf", pdf(name, strings(pages(node, book)))));
        }
        return items;
    }

    private static com.google.gson.JsonElement pages(JsonObject node, JsonObject book) {
        return node.has("pages") ? node.get("pages") : book.get("pages");
    }

    static int pageCount(JsonObject node, JsonObject book) {
        return Math.max(1, strings(pages(node, book)).size());
    }

    /**
     * A quiz as the players read it: name, description, instructions, then the questions with
     * their options and correct options (ids), and one section.
     */
    static JsonObject quizJson(JsonObject quiz) {
        JsonObject out = AccountApi.pick(quiz, "name", "description", "instructions", "player", "published_id",
                "total_marks", "total_time", "password", "shuffle_questions");
        JsonArray questions = new JsonArray();
        JsonArray ids = new JsonArray();
        for (JsonObject q : objects(quiz.getAsJsonArray("questions"))) {
            JsonObject item = AccountApi.pick(q, "id", "question", "concept", "image");
            JsonArray options = new JsonArray();
            List<String> texts = strings(q.get("options"));
            for (int i = 0; i < texts.size(); i++) {
                JsonObject o = new JsonObject();
                o.addProperty("id", String.valueOf(i + 1));
                o.addProperty("text", texts.get(i));
                options.add(o);
            }
            item.add("options", options);
            item.add("correct_options", School.array(List.of(String.valueOf(q.get("answer").getAsInt() + 1))));
            item.addProperty("marks", q.has("marks") ? q.get("marks").getAsInt() : 1);
            item.addProperty("q_type", "mcq");
            questions.add(item);
            ids.add(str(q, "id"));
        }
        out.add("questions", questions);
        JsonObject section = new JsonObject();
        section.addProperty("name", str(quiz, "section") == null ? "Section A" : str(quiz, "section"));
        section.add("question_ids", ids);
        JsonArray sections = new JsonArray();
        sections.add(section);
        out.add("quiz_sections", sections);
        return out;
    }

    /** An EPUB 2 book of the TOC's chapters: container, OPF, NCX and one XHTML page per chapter. */
    private static void epub(List<PackageCipher.Item> items, JsonObject book) {
        JsonObject toc = book.getAsJsonObject("toc");
        List<JsonObject> chapters = objects(toc.getAsJsonArray("childs"));
        String folder = str(chapters.get(0), "src").split("/")[1];
        StringBuilder manifest = new StringBuilder();
        StringBuilder spine = new StringBuilder();
        StringBuilder nav = new StringBuilder();
        for (int i = 0; i < chapters.size(); i++) {
            JsonObject ch = chapters.get(i);
            String file = str(ch, "src").substring(folder.length() + 2).split("#")[0];
            StringBuilder body = new StringBuilder("<h1>" + str(ch, "name") + "</h1>");
            strings(ch.get("text")).forEach(p -> body.append("<p>").append(p).append("</p>"));
            items.add(new PackageCipher.Item("/" + folder + "/" + file, "application/xhtml+xml", bytes(
                    "<?xml version=\"1.0\" encoding=\"utf-8\"?><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>"
                            + str(ch, "name") + "</title><link href=\"style.css\" rel=\"stylesheet\" type=\"text/css\"/></head><body>"
                            + body + "</body></html>")));
            manifest.append("<item id=\"c").append(i).append("\" href=\"").append(file).append("\" media-type=\"application/xhtml+xml\"/>");
            spine.append("<itemref idref=\"c").append(i).append("\"/>");
            nav.append("<navPoint id=\"n").append(i).append("\" playOrder=\"").append(i + 1).append("\"><navLabel><text>")
                    .append(str(ch, "name")).append("</text></navLabel><content src=\"").append(file).append("\"/></navPoint>");
        }
        items.add(new PackageCipher.Item("/mimetype", "text/plain", bytes("application/epub+zip")));
        items.add(new PackageCipher.Item("/META-INF/container.xml", "text/xml", bytes(
                "<?xml version=\"1.0\"?><container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">"
                        + "<rootfiles><rootfile full-path=\"" + folder + "/content.opf\" media-type=\"application/oebps-package+xml\"/>"
                        + "</rootfiles></container>")));
        items.add(new PackageCipher.Item("/" + folder + "/content.opf", "application/oebps-package+xml", bytes(
                "<?xml version=\"1.0\" encoding=\"utf-8\"?><package xmlns=\"http://www.idpf.org/2007/opf\" version=\"2.0\" unique-identifier=\"id\">"
                        + "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:title>" + str(book, "name") + "</dc:title>"
                        + "<dc:identifier id=\"id\">" + str(book, "guid") + "</dc:identifier><dc:language>en</dc:language></metadata>"
                        + "<manifest>" + manifest + "<item id=\"css\" href=\"style.css\" media-type=\"text/css\"/>"
                        + "<item id=\"ncx\" href=\"toc.ncx\" media-type=\"application/x-dtbncx+xml\"/></manifest>"
                        + "<spine toc=\"ncx\">" + spine + "</spine></package>")));
        items.add(new PackageCipher.Item("/" + folder + "/toc.ncx", "application/x-dtbncx+xml", bytes(
                "<?xml version=\"1.0\" encoding=\"utf-8\"?><ncx xmlns=\"http://www.daisy.org/z3986/2005/ncx/\" version=\"2005-1\">"
                        + "<docTitle><text>" + str(book, "name") + "</text></docTitle><navMap>" + nav + "</navMap></ncx>")));
        items.add(new PackageCipher.Item("/" + folder + "/style.css", "text/css", bytes("body{font-family:serif;line-height:1.5}h1{color:"
                + str(book, "colour") + "}")));
    }

    // ---- audio and video: HLS

    /** An HLS rendition in the folder: playlist, AES-128 key and encrypted segments (one per 10 s of the asset). */
    private static void hls(Map<String, byte[]> files, String folder, JsonObject node) {
        byte[] key = sign("hls/" + str(node, "downloadId")).substring(0, 16).getBytes(StandardCharsets.US_ASCII);
        int n = segments(node);
        StringBuilder m3u8 = new StringBuilder(header(node));
        m3u8.append("#EXT-X-KEY:METHOD=AES-128,URI=\"enc.key\"\n");
        for (int i = 0; i < n; i++) {
            m3u8.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\nseg").append(i).append(".ts\n");
            files.put(folder + "seg" + i + ".ts", aes(segment(), key, i));
        }
        files.put(folder + "enc.key", key);
        files.put(folder + "index.m3u8", bytes(m3u8 + "#EXT-X-ENDLIST\n"));
    }

    private static int segments(JsonObject node) {
        return Math.max(1, (node.get("seconds").getAsInt() + SEGMENT_SECONDS - 1) / SEGMENT_SECONDS);
    }

    private static String header(JsonObject node) {
        return "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS + "\n#EXT-X-MEDIA-SEQUENCE:0\n";
    }

    /** The online playlist of a stream (segments under the same signed link). */
    static StandInServer.Reply playlist(JsonObject node, String u, String sig) {
        StringBuilder m3u8 = new StringBuilder(header(node));
        for (int i = 0; i < segments(node); i++) {
            m3u8.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\nseg").append(i).append(".ts?u=").append(u).append("&sig=").append(sig).append('\n');
        }
        return new StandInServer.Reply(200, "application/vnd.apple.mpegurl", bytes(m3u8 + "#EXT-X-ENDLIST\n"));
    }

    /** One MPEG-TS segment: program tables (one program, no streams) and padding packets (no picture or sound of its own). */
    static byte[] segment() {
        byte[] ts = new byte[188 * 8];
        for (int p = 0; p < 8; p++) {
            int o = p * 188;
            ts[o] = 0x47;
            ts[o + 1] = 0x1F;
            ts[o + 2] = (byte) 0xFF;
            ts[o + 3] = (byte) (0x10 | (p & 0x0F));
            java.util.Arrays.fill(ts, o + 4, o + 188, (byte) 0xFF);
        }
        // PAT (PID 0): program 1 at PID 0x1000; PMT (PID 0x1000): no elementary streams.
        table(ts, 0, 0x0000, new int[]{0x00, 0xB0, 0x0D, 0x00, 0x01, 0xC1, 0x00, 0x00, 0x00, 0x01, 0xF0, 0x00});
        table(ts, 188, 0x1000, new int[]{0x02, 0xB0, 0x0D, 0x00, 0x01, 0xC1, 0x00, 0x00, 0xFF, 0xFF, 0xF0, 0x00});
        return ts;
    }

    /** Writes a PSI section (with its MPEG CRC-32) as the payload of the packet at offset o. */
    private static void table(byte[] ts, int o, int pid, int[] section) {
        ts[o + 1] = (byte) (0x40 | (pid >> 8));
        ts[o + 2] = (byte) pid;
        ts[o + 4] = 0; // pointer field
        int crc = 0xFFFFFFFF;
        for (int i = 0; i < section.length; i++) {
            ts[o + 5 + i] = (byte) section[i];
            crc ^= section[i] << 24;
            for (int b = 0; b < 8; b++) {
                crc = crc < 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
            }
        }
        for (int i = 0; i < 4; i++) {
            ts[o + 5 + section.length + i] = (byte) (crc >>> (24 - 8 * i));
        }
    }

    private static byte[] aes(byte[] data, byte[] key, int sequence) {
        try {
            byte[] iv = new byte[16];
            iv[15] = (byte) sequence;
            iv[14] = (byte) (sequence >> 8);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return c.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- single files

    /** A plain PDF whose pages show the title and, one per page, the given lines. */
    static byte[] pdf(String title, List<String> pages) {
        List<String> objects = new ArrayList<>();
        int n = Math.max(1, pages.size());
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < n; i++) {
            kids.append(4 + 2 * i).append(" 0 R ");
        }
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + n + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 0; i < n; i++) {
            String text = pages.isEmpty() ? "" : pages.get(i);
            String stream = "BT /F1 20 Tf 60 760 Td (" + escape(title) + ") Tj 0 -40 Td /F1 14 Tf (" + escape(text)
                    + ") Tj 0 -30 Td (Page " + (i + 1) + " of " + n + ") Tj ET";
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * i) + " 0 R >>");
            objects.add("<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream");
        }
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        offsets.forEach(o -> pdf.append(String.format("%010d 00000 n \n", o)));
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String escape(String s) {
        return String.valueOf(s).replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    /** A small cover image in the colour given (#RRGGBB). */
    static byte[] cover(String colour) {
        BufferedImage image = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(Color.decode(colour == null ? "#607D8B" : colour));
        g.fillRect(0, 0, 120, 160);
        g.setColor(Color.WHITE);
        g.fillRect(12, 60, 96, 20);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A zip of the files, each folder's own entry written before the files in it (the app's unzip needs that). */
    static byte[] zipOf(Map<String, byte[]> files) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<String> folders = new ArrayList<>();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, byte[]> f : files.entrySet()) {
                String[] parts = f.getKey().split("/");
                StringBuilder dir = new StringBuilder();
                for (int i = 0; i < parts.length - 1; i++) {
                    dir.append(parts[i]).append('/');
                    if (!folders.contains(dir.toString())) {
                        folders.add(dir.toString());
                        zip.putNextEntry(new ZipEntry(dir.toString()));
                        zip.closeEntry();
                    }
                }
                zip.putNextEntry(new ZipEntry(f.getKey()));
                zip.write(f.getValue());
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    static String slug(String name) {
        return String.valueOf(name).toLowerCase().replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }

    static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
