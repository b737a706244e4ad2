package com.britetor.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import stubs.server.PackageCipher;

/** A content package sealed as the server seals it, read back as the players read it. */
@RunWith(RobolectricTestRunner.class)
public class DecrypterTest {
    private static final String QUIZ = "{\"questions\":[{\"id\":\"q1\"}]}";
    private static final String CSS = "p { color: black; }";

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * PackageCipher.seal maps each stored path to its bytes. Every entry is written under a fresh
     * folder, and parent directories are created because the paths are nested.
     */
    private File packageFolder(String superKey) throws Exception {
        File folder = dir.newFolder();
        Map<String, byte[]> entries = PackageCipher.seal(Arrays.asList(
                new PackageCipher.Item("/quiz.json", "application/json", QUIZ.getBytes(StandardCharsets.UTF_8)),
                new PackageCipher.Item("/OEBPS/css/a.css", "text/css", CSS.getBytes(StandardCharsets.UTF_8))), superKey);
        for (Map.Entry<String, byte[]> e : entries.entrySet()) {
            File file = new File(folder, e.getKey());
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), e.getValue());
        }
        return folder;
    }

    @Test
    public void readEncryptedJsonGivesThePlainQuizOnlyWithTheRightSuperKey() throws Exception {
        File folder = packageFolder("key-1");
        assertEquals(QUIZ, FilesUtil.readEncryptedJSON(folder.getPath(), "application/json", "key-1"));
        // A wrong key is expected to yield an empty string rather than an exception.
        assertEquals("", FilesUtil.readEncryptedJSON(folder.getPath(), "application/json", "another key"));
    }

    @Test
    public void aRelativeLinkFindsTheFileWhosePathEndsWithIt() throws Exception {
        Decrypter decrypter = new Decrypter(packageFolder("key-2").getPath(), "", "key-2");
        // The request starts with "/css/a.css" and carries a query, while the item is stored as
        // "/OEBPS/css/a.css". The lookup must therefore drop the query and match the end of the
        // stored path, and it returns null when nothing matches.
        try (InputStream in = decrypter.getInputStream("/css/a.css?v=2")) {
            assertEquals(CSS, new String(Decrypter.readAll(in), StandardCharsets.UTF_8));
        }
        assertNull(decrypter.getInputStream("/css/missing.css"));
    }
}
