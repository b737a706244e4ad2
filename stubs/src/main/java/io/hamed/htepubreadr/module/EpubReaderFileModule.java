// Stand-in for the missing parts of the HTEpubReader library (not served here): where a book's files are.
package io.hamed.htepubreadr.module;

import android.content.Context;

import io.hamed.htepubreadr.app.util.ZipUtil;

import java.io.File;
import java.io.IOException;

/**
 * Where the files of one book are: its folder, its container file and its package (OPF) file. A
 * packed .epub file is unpacked into the app's cache by setUp.
 */
public class EpubReaderFileModule {

    private String folderPath;
    private String opfPath = "";

    public EpubReaderFileModule(String path) {
        folderPath = new File(path).getPath();
    }

    /**
     * A folder is read as it is; a packed book is unpacked into the cache first.
     */
    public void setUp(Context context) throws IOException {
        File source = new File(folderPath);
        if (source.isFile()) {
            File target = new File(context.getCacheDir(), "epub" + File.separator + source.getName());
            ZipUtil.unzip(source, target);
            folderPath = target.getPath();
        }
    }

    public String getContainerFilePath() {
        return folderPath + "/META-INF/container.xml";
    }

    /**
     * Sets the package file by its path within the book, as the container's rootfile names it.
     */
    public void setOtpFile(String fullPath) {
        opfPath = fullPath != null ? fullPath : "";
    }

    public String getOpfFilePath() {
        return folderPath + "/" + opfPath;
    }

    /**
     * The absolute path of href, which is relative to the package file's folder.
     */
    public String resolve(String href) {
        int slash = opfPath.lastIndexOf('/');
        return folderPath + "/" + (slash >= 0 ? opfPath.substring(0, slash + 1) : "") + href;
    }
}
