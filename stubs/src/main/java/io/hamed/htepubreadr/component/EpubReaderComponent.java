// Stand-in for the missing parts of the HTEpubReader library (not served here): opens a book folder.
package io.hamed.htepubreadr.component;

import android.content.Context;

import io.hamed.htepubreadr.app.util.XmlUtil;
import io.hamed.htepubreadr.entity.BookEntity;
import io.hamed.htepubreadr.module.EpubReaderExtractModule;
import io.hamed.htepubreadr.module.EpubReaderFileModule;

import org.w3c.dom.Element;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the book in a folder: reads its container file and package file (from the given streams,
 * e.g. decrypted ones, or from the folder) and makes the BookEntity; then finds pages by href.
 */
public class EpubReaderComponent {

    private final String absolutePath;
    private List<String> pagePaths = new ArrayList<>();

    public EpubReaderComponent(String path) {
        absolutePath = new File(path).getPath();
    }

    /**
     * The book folder, without a trailing slash.
     */
    public String getAbsolutePath() {
        return absolutePath;
    }

    /**
     * Reads the book in path. containerXml and opf, when not null, stand in for the folder's
     * META-INF/container.xml and the package file it names.
     */
    public BookEntity make(Context context, String path, InputStream containerXml, InputStream opf) throws IOException {
        EpubReaderFileModule fileModule = new EpubReaderFileModule(path);
        fileModule.setUp(context);
        Element container = containerXml != null ? XmlUtil.getRootElement(containerXml)
                : XmlUtil.getRootElement(fileModule.getContainerFilePath());
        if (container == null || container.getElementsByTagName("rootfile").getLength() == 0) {
            throw new IOException("No rootfile in the container file of " + path);
        }
        fileModule.setOtpFile(XmlUtil.getValueOfAttributes("full-path", container.getElementsByTagName("rootfile").item(0)));
        EpubReaderExtractModule extractModule = opf != null
                ? new EpubReaderExtractModule(fileModule, XmlUtil.getRootElement(opf))
                : new EpubReaderExtractModule(fileModule);
        String tocPath = extractModule.fetchSubBookHref();
        BookEntity book = new BookEntity(extractModule.fetchAuthor(), extractModule.fetchTitle(),
                extractModule.fetchCoverImageHref(), tocPath, extractModule.fetchAllPagePath(),
                extractModule.fetchSubBookHref(tocPath));
        pagePaths = book.getPagePathList();
        return book;
    }

    /**
     * The position in the page list of the page an href points to, matched by file name (an
     * anchor is ignored); -1 when no page matches.
     */
    public int getPagePositionByHref(String href) {
        String name = fileName(href);
        for (int i = 0; i < pagePaths.size(); i++) {
            if (fileName(pagePaths.get(i)).equals(name)) {
                return i;
            }
        }
        return -1;
    }

    private static String fileName(String href) {
        String path = href.split("#")[0];
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
