/*
 * Loads XML from a file path or an input stream into its normalized root element, and offers small
 * lookups for element text and attributes. Both loaders build their parser through
 * newDocumentBuilder, which turns off entity expansion and loading of external entities and DTDs.
 * On any parse or I/O error the loaders print the stack trace and return null instead of throwing.
 */
package io.hamed.htepubreadr.app.util;

import java.io.FileInputStream;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlUtil {
    public static Element getRootElement(String path) {
        // The try-with-resources closes the file stream on every path, including when parsing
        // fails.
        try (InputStream in = new FileInputStream(path)) {
            DocumentBuilder db = newDocumentBuilder();
            Document doc = db.parse(in);
            Element element = doc.getDocumentElement();
            // normalize merges adjacent text nodes, so getValue sees a tag's text as a single
            // first child.
            element.normalize();
            return element;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The stream is not closed here; the caller still owns it.
     */
    public static Element getRootElement(InputStream in) {
        try {
            DocumentBuilder db = newDocumentBuilder();
            Document doc = db.parse(in);
            Element element = doc.getDocumentElement();
            element.normalize();
            return element;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Builder that does not resolve external entities; features the parser does not know are skipped
    private static DocumentBuilder newDocumentBuilder() throws ParserConfigurationException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setExpandEntityReferences(false);
        String[] disabledFeatures = {
                "http://xml.org/sax/features/external-general-entities",
                "http://xml.org/sax/features/external-parameter-entities",
                "http://apache.org/xml/features/nonvalidating/load-external-dtd"
        };
        for (String feature : disabledFeatures) {
            try {
                factory.setFeature(feature, false);
            } catch (ParserConfigurationException ignored) {
            }
        }
        return factory.newDocumentBuilder();
    }

    /**
     * Reads the first child node of the first descendant with the tag. If no element has the tag,
     * item(0) is null and the call throws NullPointerException.
     */
    public static String getValue(String tag, Element element) {
        NodeList nodes = element.getElementsByTagName(tag).item(0).getChildNodes();
        Node node = nodes.item(0);
        return node.getNodeValue();
    }

    /**
     * Returns "" rather than null when the attribute is absent.
     */
    public static String getValueOfAttributes(String name, Node node) {
        return (node.getAttributes().getNamedItem(name) != null) ?
                node.getAttributes().getNamedItem(name).getNodeValue() : "";
    }

    /**
     * Only element nodes are tested, because non-element nodes can have null attributes. Returns
     * the first match in list order, or null.
     */
    public static Node getNodeOfAttributes(NodeList nodes, String name, String value) {
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE)
                if (hasAttribute(nodes.item(i), name, value))
                    return nodes.item(i);
        }
        return null;
    }

    /**
     * The value comparison ignores case, so "Cover" matches "cover".
     */
    public static boolean hasAttribute(Node node, String name, String value) {
        return hasAttribute(node, name) && node.getAttributes().getNamedItem(name).getNodeValue().equalsIgnoreCase(value);
    }

    public static boolean hasAttribute(Node node, String name) {
        return (node.getAttributes().getNamedItem(name) != null);
    }
}
