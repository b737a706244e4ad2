package com.britetor.models;

import java.io.Serializable;
import java.util.List;

/**
 * A shelf of the home page or an item on it (book or folder): items holds the entries of a
 * shelf, content says how an item is opened. Written with Jackson and read back with Gson, so
 * the accessors carry the field names.
 */
public class Bookshelf implements Serializable {
    private String name;
    private String desc;
    private String imgUrl;
    private List<Bookshelf> items;
    private Content content;
    private Layout layout;
    private Metadata metadata;
    private List<String> book_guids;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public List<Bookshelf> getItems() {
        return items;
    }

    public void setItems(List<Bookshelf> items) {
        this.items = items;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public Layout getLayout() {
        return layout;
    }

    public void setLayout(Layout layout) {
        this.layout = layout;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    public List<String> getBook_guids() {
        return book_guids;
    }
}
