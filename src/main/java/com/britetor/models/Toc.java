/*
 * Models one node of a Toc tree that Jackson can map from JSON, and the class is
 * Java-serializable. Nodes nest through childs, and getChilds drops the children whose params role
 * is teacher when the current user's role is student. Every other member is a plain field with
 * accessors. The fields cover content, params, display and access flags, progress, page numbers
 * and the book, chapter and asset guids.
 */
package com.britetor.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.britetor.utils.SharedPreferencesUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Unknown JSON properties are skipped instead of making Jackson fail, so extra keys in the data do
 * not break reading a Toc.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Toc implements Serializable {

    private String guid;
    private String icon;
    private String name;
    private String itemType;
    private String player;
    private boolean showInToc;
    private boolean showInLivePage;
    private String downloadId;
    private String src;
    /**
     * Because Toc is Serializable, Java serialization of a node also needs every Content,
     * Metadata, Bookshelf and TocParams instance it holds to be serializable; TocParams is.
     */
    private Content content;
    private Metadata metadata;
    private String label;
    /**
     * childs, library and page_nos have no initializer, so they start null rather than empty.
     */
    private List<Toc> childs;
    private List<Bookshelf> library;
    private TocParams params;
    private double progress;
    private boolean isLessonPlanCompleted;
    private String assetSubTitle;
    private boolean isActive;
    private boolean isVisible;
    private boolean isAccessible;
    private boolean isDownloadable;
    /**
     * These fields are public and also have accessors, so code can change them directly and bypass
     * the setters.
     */
    public boolean is_recording;
    public boolean is_approved;
    public String chapter_guid;
    public String asset_guid;
    public ArrayList<Integer> page_nos;
    public boolean from_published;
    public boolean self_created;

    public String book_guid;

    public String getBook_guid() {
        return book_guid;
    }

    public void setBook_guid(String book_guid) {
        this.book_guid = book_guid;
    }

    public String getChapter_guid() {
        return chapter_guid;
    }

    public void setChapter_guid(String chapter_guid) {
        this.chapter_guid = chapter_guid;
    }

    public String getAsset_guid() {
        return asset_guid;
    }

    public void setAsset_guid(String asset_guid) {
        this.asset_guid = asset_guid;
    }

    public ArrayList<Integer> getPage_nos() {
        return page_nos;
    }

    public void setPage_nos(ArrayList<Integer> page_nos) {
        this.page_nos = page_nos;
    }

    public boolean isFrom_published() {
        return from_published;
    }

    public void setFrom_published(boolean from_published) {
        this.from_published = from_published;
    }

    public boolean isSelf_created() {
        return self_created;
    }

    public void setSelf_created(boolean self_created) {
        this.self_created = self_created;
    }

    public boolean isIs_approved() {
        return is_approved;
    }

    public void setIs_approved(boolean is_approved) {
        this.is_approved = is_approved;
    }

    public boolean isIs_recording() {
        return is_recording;
    }

    public void setIs_recording(boolean is_recording) {
        this.is_recording = is_recording;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public String getAssetSubTitle() {
        return assetSubTitle;
    }

    public void setAssetSubTitle(String assetSubTitle) {
        this.assetSubTitle = assetSubTitle;
    }

    public boolean isLessonPlanCompleted() {
        return isLessonPlanCompleted;
    }

    public void setLessonPlanCompleted(boolean lessonPlanCompleted) {
        isLessonPlanCompleted = lessonPlanCompleted;
    }

    public boolean isDownloadable() {
        return isDownloadable;
    }

    public void setDownloadable(boolean downloadable) {
        isDownloadable = downloadable;
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public boolean isAccessible() {
        return isAccessible;
    }

    public void setAccessible(boolean accessible) {
        isAccessible = accessible;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getPlayer() {
        return player;
    }

    public void setPlayer(String player) {
        this.player = player;
    }

    public boolean getShowInToc() {
        return showInToc;
    }

    public void setShowInToc(boolean showInToc) {
        this.showInToc = showInToc;
    }

    public boolean getShowInLivePage() {
        return showInLivePage;
    }

    public void setShowInLivePage(boolean showInLivePage) {
        this.showInLivePage = showInLivePage;
    }

    public String getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(String downloadId) {
        this.downloadId = downloadId;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    /**
     * Filters in place: matching children are removed from the stored list itself. They stay gone
     * on later calls and from the list passed to setChilds, even if the user's role later changes.
     * That list must support remove, because an unmodifiable list makes this call throw
     * UnsupportedOperationException.
     */
    public List<Toc> getChilds() {
        // The first user role is read on every call, even when childs is empty, and only that role
        // counts. A null childs is returned as null: callers test for it to spot a leaf entry.
        String role = SharedPreferencesUtil.getUserObject().getRoles().get(0);
        if (childs == null) {
            return null;
        }
        String toc_role;
        //Filtering the Toc list based on role
        for (int i = 0; i < childs.size(); i++) {
            // A child with no params is treated as having no role and is kept.
            toc_role = childs.get(i).getParams() != null ? childs.get(i).getParams().getRole() : null;
            // Both comparisons ignore case, so Student against TEACHER also matches. Any other
            // pairing, such as a teacher user or a child marked student, keeps the child.
            if (toc_role != null && (role.equalsIgnoreCase("student")&&toc_role.equalsIgnoreCase("teacher"))) {
                // After a removal the later elements shift down by one, so i-- makes the next pass
                // look at the element that moved into slot i, and size() is read again each pass.
                // Example: for a student and children [A teacher, B teacher, C with no params],
                // i=0 removes A, i goes back to 0, B is removed the same way, and C is kept,
                // leaving [C].
                childs.remove(i);
                i--;
            }
        }
        // Returns the same list object that is stored, now filtered.
        return childs;
    }

    /**
     * Stores the list by reference, so later filtering by getChilds removes entries from this very
     * list.
     */
    public void setChilds(List<Toc> childs) {
        this.childs = childs;
    }

    public List<Bookshelf> getLibrary() {
        return library;
    }

    public void setLibrary(List<Bookshelf> library) {
        this.library = library;
    }

    public TocParams getParams() {
        return params;
    }

    public void setParams(TocParams params) {
        this.params = params;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }
}
