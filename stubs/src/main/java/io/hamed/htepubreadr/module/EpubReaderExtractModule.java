// Stand-in for the missing parts of the HTEpubReader library (not served here): reads a book's package (OPF) file.
package io.hamed.htepubreadr.module;

import io.hamed.htepubreadr.app.util.XmlUtil;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads a book's package (OPF) file: its metadata, its manifest of files, its spine (the reading
 * order) and where its table of contents is. Paths come back absolute within the book folder.
 */
public class EpubReaderExtractModule {

    private final EpubReaderFileModule fileModule;
    private final Element opf;
    private final Map<String, Element> manifest = new LinkedHashMap<>();

    /**
     * Reads the package file named by the file module.
     */
    public EpubReaderExtractModule(EpubReaderFileModule fileModule) {
        this(fileModule, XmlUtil.getRootElement(fileModule.getOpfFilePath()));
    }

    /**
     * Reads an already parsed package file, e.g. one read through a decrypting stream.
     */
    public EpubReaderExtractModule(EpubReaderFileModule fileModule, Element opf) {
        this.fileModule = fileModule;
        this.opf = opf;
        if (opf != null) {
            NodeList items = opf.getElementsByTagName("item");
            for (int i = 0; i < items.getLength(); i++) {
                Element item = (Element) items.item(i);
                manifest.put(item.getAttribute("id"), item);
            }
        }
    }

    public String fetchTitle() {
        return metadata("title");
    }

    public String fetchAuthor() {
        return metadata("creator");
    }

    /**
     * The cover image: the manifest item marked cover-image, else the one a "cover" meta names;
     * null when there is none.
     */
    public String fetchCoverImageHref() {
        for (Element item : manifest.values()) {
            if (item.getAttribute("properties").contains("cover-image")) {
                return fileModule.resolve(item.getAttribute("href"));
            }
        }
        Node meta = opf != null ? XmlUtil.getNodeOfAttributes(opf.getElementsByTagName("meta"), "name", "cover") : null;
        Element item = meta != null ? manifest.get(XmlUtil.getValueOfAttributes("content", meta)) : null;
        return item != null ? fileModule.resolve(item.getAttribute("href")) : null;
    }

    /**
     * The pages in reading order, as the spine lists them.
     */
    public List<String> fetchAllPagePath() {
        List<String> pages = new ArrayList<>();
        if (opf == null) {
            return pages;
        }
        NodeList refs = opf.getElementsByTagName("itemref");
        for (int i = 0; i < refs.getLength(); i++) {
            Element item = manifest.get(((Element) refs.item(i)).getAttribute("idref"));
            if (item != null) {
                pages.add(fileModule.resolve(item.getAttribute("href")));
            }
        }
        return pages;
    }

    /**
     * The table of contents document: the EPUB 3 navigation document, else the NCX the spine
     * names; null when there is none.
     */
    public String fetchSubBookHref() {
        for (Element item : manifest.values()) {
            if ((" " + item.getAttribute("properties") + " ").contains(" nav ")) {
                return fileModule.resolve(item.getAttribute("href"));
            }
        }
        NodeList spine = opf != null ? opf.getElementsByTagName("spine") : null;
        Element ncx = spine != null && spine.getLength() > 0 ? manifest.get(((Element) spine.item(0)).getAttribute("toc")) : null;
        return ncx != null ? fileModule.resolve(ncx.getAttribute("href")) : null;
    }

    /**
     * The entries of the table of contents document at tocPath, in order, as absolute paths (with
     * their anchors); empty when it cannot be read.
     */
    public List<String> fetchSubBookHref(String tocPath) {
        List<String> entries = new ArrayList<>();
        Element toc = tocPath != null && new File(tocPath).isFile() ? XmlUtil.getRootElement(tocPath) : null;
        if (toc == null) {
            return entries;
        }
        String folder = new File(tocPath).getParent();
        NodeList navs = toc.getElementsByTagName("nav");
        NodeList links = navs.getLength() > 0 ? ((Element) navs.item(0)).getElementsByTagName("a") : toc.getElementsByTagName("content");
        String attribute = navs.getLength() > 0 ? "href" : "src";
        for (int i = 0; i < links.getLength(); i++) {
            String href = ((Element) links.item(i)).getAttribute(attribute);
            if (!href.isEmpty()) {
                entries.add(href.startsWith("#") ? tocPath + href : folder + "/" + href);
            }
        }
        return entries;
    }

    /**
     * The text of the first dc: metadata element of that name, or "".
     */
    private String metadata(String name) {
        if (opf == null) {
            return "";
        }
        NodeList nodes = opf.getElementsByTagName("dc:" + name);
        if (nodes.getLength() == 0) {
            nodes = opf.getElementsByTagName(name);
        }
        return nodes.getLength() > 0 ? nodes.item(0).getTextContent().trim() : "";
    }
}
