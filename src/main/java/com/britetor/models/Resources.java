/*
 * Holds a nested data model of resource records, grouped as a user's published and unpublished
 * items and as a library of school and publisher resources. Resources owns one Library and one
 * My_resources. Library declares the record types SchoolResources and PublisherResources, and
 * PublisherResources nests Content and Item, where each Item can hold further Items to form a
 * tree. Every nested class is a non-static inner class, so creating one in code needs an instance
 * of its enclosing class, for example library.new SchoolResources(). All state sits in plain
 * fields behind getters and setters; nothing is validated, copied or computed.
 */
package com.britetor.models;

import java.util.ArrayList;

public class Resources {
    /**
     * Both parts start null and stay null until their setters run, so callers must set them, or
     * check for null, before chaining calls such as getLibrary().getSchool_resources().
     */
    Library library;
    My_resources my_resources;

    public My_resources getMy_resources() {
        return my_resources;
    }

    public void setMy_resources(My_resources my_resources) {
        this.my_resources = my_resources;
    }

    public Library getLibrary() {
        return library;
    }

    public void setLibrary(Library library) {
        this.library = library;
    }
    /**
     * Holds two lists of untyped elements, and each My_resources starts with its own empty lists.
     * The getters hand back the stored list itself, so adding to the result changes this object,
     * while a setter swaps the reference and may leave it null.
     */
    public class My_resources{
        ArrayList<Object>published = new ArrayList();
        ArrayList<Object>un_published = new ArrayList();

        public ArrayList<Object> getUn_published() {
            return un_published;
        }

        /**
         * Replaces the list reference outright; the previous contents are not merged in, and a
         * null argument is stored as given.
         */
        public void setUn_published(ArrayList<Object> un_published) {
            this.un_published = un_published;
        }

        public ArrayList<Object> getPublished() {
            return published;
        }

        public void setPublished(ArrayList<Object> published) {
            this.published = published;
        }
    }
    /**
     * Inner class of Resources whose two lists start empty and are shared by reference through the
     * getters and setters, the same way as in My_resources.
     */
    public class Library{
        ArrayList<SchoolResources>school_resources = new ArrayList<>();
        /**
         * publisher_resources is typed Object, so its elements are not known to be
         * PublisherResources, and code reading them needs a check or a cast.
         */
        ArrayList<Object>publisher_resources = new ArrayList();

        public ArrayList<SchoolResources> getSchool_resources() {
            return school_resources;
        }

        /**
         * Stores the given list by reference, so later changes the caller makes to that list are
         * seen here. A null argument makes getSchool_resources return null.
         */
        public void setSchool_resources(ArrayList<SchoolResources> school_resources) {
            this.school_resources = school_resources;
        }

        public ArrayList<Object> getPublisher_resources() {
            return publisher_resources;
        }

        public void setPublisher_resources(ArrayList<Object> publisher_resources) {
            this.publisher_resources = publisher_resources;
        }
        /**
         * Flat record for one school resource, made of strings, three doubles, four flags and a
         * long. As an inner class of Library it cannot be created without a Library instance. Its
         * Params and Metadata are its own inner classes and are separate types from the like-named
         * classes inside PublisherResources.
         */
        public  class SchoolResources{
                /**
                 * All of these strings start null. showInLivePage is a String here, while Toc
                 * stores a field of the same name as a boolean, so moving the value between the
                 * two models needs a conversion.
                 */
                private String id,label ,name,player,downloadId,group_names,book_name,subject_name, chapter_name,password, itemType,icon,guid, src, rootSrc, ttg_id, showInLivePage,published_id,tao_name,tao_player;
                /**
                 * created_at, starts and ends are epoch seconds, kept exact as doubles; a float
                 * would round them to steps of 128.
                 */
                private double  created_at,ends,starts;
                /**
                 * Flags default to false, so getIs_approved, getShowInToc, getIs_published and
                 * getIs_cancelled all return false until their setters run.
                 */
                private boolean    is_approved,showInToc,is_published,is_cancelled;
                /**
                 * published_at is a whole long and reads 0 until set, unlike the fractional
                 * doubles above.
                 */
                private long published_at ;

                /**
                 * These four lists start empty and have no getters or setters, so only code in
                 * this package, or a mapper that writes fields by reflection, can fill or read
                 * them.
                 */
                ArrayList<Object> ia_publish_data = new ArrayList<>();
                /**
                 * Both references start null, and getMetadata and getParams return null until the
                 * matching setter runs.
                 */
                Metadata MetadataObject ;
                Params ParamsObject ;
                ArrayList<Object>attachment_guids = new ArrayList();
                ArrayList<Object> roles=new ArrayList<>();
                ArrayList<Object>childs = new ArrayList();

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getLabel() {
                    return label;
                }

                public String getPlayer() {
                    return player;
                }

                public double getCreated_at() {
                    return created_at;
                }

                public boolean getIs_approved() {
                    return is_approved;
                }

                public String getGuid() {
                    return guid;
                }

                public String getItemType() {
                    return itemType;
                }

                /**
                 * The accessor pair is named for metadata, but the field is MetadataObject, so
                 * anything that maps by field name sees a different name from anything that maps
                 * by accessor name.
                 */
                public Metadata getMetadata() {
                    return MetadataObject;
                }

                public String getIcon() {
                    return icon;
                }

                public Params getParams() {
                    return ParamsObject;
                }

                public boolean getShowInToc() {
                    return showInToc;
                }

                public String getShowInLivePage() {
                    return showInLivePage;
                }

                public String getDownloadId() {
                    return downloadId;
                }

                public String getSrc() {
                    return src;
                }

                public String getRootSrc() {
                    return rootSrc;
                }

                public String getTtg_id() {
                    return ttg_id;
                }

                public boolean getIs_published() {
                    return is_published;
                }

                /**
                 * Returns 0 when published_at was never set, and callers cannot tell that apart
                 * from a stored 0.
                 */
                public long getPublished_at() {
                    return published_at;
                }

                public boolean getIs_cancelled() {
                    return is_cancelled;
                }

                public String getPublished_id() {
                    return published_id;
                }

                public double getStarts() {
                    return starts;
                }

                public double getEnds() {
                    return ends;
                }

                public String getPassword() {
                    return password;
                }

                public String getTao_name() {
                    return tao_name;
                }

                public String getTao_player() {
                    return tao_player;
                }

                public String getBook_name() {
                    return book_name;
                }

                public String getSubject_name() {
                    return subject_name;
                }

                public String getChapter_name() {
                    return chapter_name;
                }

                public String getGroup_names() {
                    return group_names;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                public void setPlayer(String player) {
                    this.player = player;
                }

                public void setCreated_at(double created_at) {
                    this.created_at = created_at;
                }

                public void setIs_approved(boolean is_approved) {
                    this.is_approved = is_approved;
                }

                public void setGuid(String guid) {
                    this.guid = guid;
                }

                public void setItemType(String itemType) {
                    this.itemType = itemType;
                }

                /**
                 * The parameter name differs from the field only by case, so the assignment needs
                 * no this. qualifier.
                 */
                public void setMetadata(Metadata metadataObject) {
                    MetadataObject = metadataObject;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                /**
                 * Stores the reference as given. Passing null clears the params, after which
                 * getParams returns null.
                 */
                public void setParams(Params paramsObject) {
                    ParamsObject = paramsObject;
                }

                public void setShowInToc(boolean showInToc) {
                    this.showInToc = showInToc;
                }

                public void setShowInLivePage(String showInLivePage) {
                    this.showInLivePage = showInLivePage;
                }

                public void setDownloadId(String downloadId) {
                    this.downloadId = downloadId;
                }

                public void setSrc(String src) {
                    this.src = src;
                }

                public void setRootSrc(String rootSrc) {
                    this.rootSrc = rootSrc;
                }

                public void setTtg_id(String ttg_id) {
                    this.ttg_id = ttg_id;
                }

                public void setIs_published(boolean is_published) {
                    this.is_published = is_published;
                }

                public void setPublished_at(long published_at) {
                    this.published_at = published_at;
                }

                public void setIs_cancelled(boolean is_cancelled) {
                    this.is_cancelled = is_cancelled;
                }

                public void setPublished_id(String published_id) {
                    this.published_id = published_id;
                }

                public void setStarts(double starts) {
                    this.starts = starts;
                }

                public void setEnds(double ends) {
                    this.ends = ends;
                }

                public void setPassword(String password) {
                    this.password = password;
                }

                public void setTao_name(String tao_name) {
                    this.tao_name = tao_name;
                }

                public void setTao_player(String tao_player) {
                    this.tao_player = tao_player;
                }

                public void setBook_name(String book_name) {
                    this.book_name = book_name;
                }

                public void setSubject_name(String subject_name) {
                    this.subject_name = subject_name;
                }

                public void setChapter_name(String chapter_name) {
                    this.chapter_name = chapter_name;
                }

                public void setGroup_names(String group_names) {
                    this.group_names = group_names;
                }

                /**
                 * Holds one flag, is_encrypted, which reads false until set. This type belongs to
                 * SchoolResources; a PublisherResources.Params is a different class and cannot be
                 * assigned here.
                 */
                public class Params {
                    private boolean is_encrypted;

                    public boolean getIs_encrypted() {
                        return is_encrypted;
                    }

                    public void setIs_encrypted(boolean is_encrypted) {
                        this.is_encrypted = is_encrypted;
                    }
                }

                /**
                 * Declares no fields, so a Metadata instance carries no data, and getMetadata only
                 * tells whether one was set.
                 */
                public class Metadata {

                }
            }

    /**
     * Declared inside Library, beside SchoolResources, so it also needs a Library instance to be
     * created. It repeats the SchoolResources fields and adds a tree of items, layout, book_guids,
     * a content record, imgUrl and desc.
     */
    public  class PublisherResources{
        private String id,label ,name,player,downloadId,group_names,book_name,subject_name, chapter_name,password, itemType,icon,guid, src, rootSrc, ttg_id, showInLivePage,published_id,tao_name,tao_player;
        private double  created_at,ends,starts;
        private boolean    is_approved,showInToc,is_published,is_cancelled;
        private long published_at ;

        ArrayList<Object> ia_publish_data = new ArrayList<>();
        Metadata MetadataObject ;
        Params ParamsObject ;
        ArrayList<Object>attachment_guids = new ArrayList();
        /**
         * roles is typed String here but Object in SchoolResources, so the two lists are not
         * interchangeable.
         */
        ArrayList<String>roles=new ArrayList<>();
        ArrayList<Object>childs = new ArrayList();
        /**
         * items is the root list of an Item tree. layout and content start null, and book_guids
         * starts empty.
         */
        ArrayList<Item> items = new ArrayList<>();
        Layout layout;
        ArrayList<String>book_guids=new ArrayList<String>();
        Content content;
        private String imgUrl;
        private String desc;

        /**
         * Returns the stored list, not a copy, so changes made through the result show up in this
         * record.
         */
        public ArrayList<Item> getItems() {
            return items;
        }

        /**
         * Replaces the whole tree below this record with the given list and shares that list with
         * the caller.
         */
        public void setItems(ArrayList<Item> items) {
            this.items = items;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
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

        public ArrayList<String> getBook_guids() {
            return book_guids;
        }

        public void setBook_guids(ArrayList<String> book_guids) {
            this.book_guids = book_guids;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLabel() {
            return label;
        }

        public String getPlayer() {
            return player;
        }

        /**
         * created_at, starts and ends are doubles here as in SchoolResources, and each reads 0.0
         * until set.
         */
        public double getCreated_at() {
            return created_at;
        }

        public boolean getIs_approved() {
            return is_approved;
        }

        public String getGuid() {
            return guid;
        }

        public String getItemType() {
            return itemType;
        }

        /**
         * Returns null until setMetadata runs, as in SchoolResources.
         */
        public Metadata getMetadata() {
            return MetadataObject;
        }

        public String getIcon() {
            return icon;
        }

        public Params getParams() {
            return ParamsObject;
        }

        public boolean getShowInToc() {
            return showInToc;
        }

        public String getShowInLivePage() {
            return showInLivePage;
        }

        public String getDownloadId() {
            return downloadId;
        }

        public String getSrc() {
            return src;
        }

        public String getRootSrc() {
            return rootSrc;
        }

        public String getTtg_id() {
            return ttg_id;
        }

        public boolean getIs_published() {
            return is_published;
        }

        public long getPublished_at() {
            return published_at;
        }

        public boolean getIs_cancelled() {
            return is_cancelled;
        }

        public String getPublished_id() {
            return published_id;
        }

        public double getStarts() {
            return starts;
        }

        public double getEnds() {
            return ends;
        }

        public String getPassword() {
            return password;
        }

        public String getTao_name() {
            return tao_name;
        }

        public String getTao_player() {
            return tao_player;
        }

        public String getBook_name() {
            return book_name;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public String getChapter_name() {
            return chapter_name;
        }

        public String getGroup_names() {
            return group_names;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setPlayer(String player) {
            this.player = player;
        }

        public void setCreated_at(double created_at) {
            this.created_at = created_at;
        }

        public void setIs_approved(boolean is_approved) {
            this.is_approved = is_approved;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public void setMetadata(Metadata metadataObject) {
            MetadataObject = metadataObject;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setParams(Params paramsObject) {
            ParamsObject = paramsObject;
        }

        public void setShowInToc(boolean showInToc) {
            this.showInToc = showInToc;
        }

        public void setShowInLivePage(String showInLivePage) {
            this.showInLivePage = showInLivePage;
        }

        public void setDownloadId(String downloadId) {
            this.downloadId = downloadId;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public void setRootSrc(String rootSrc) {
            this.rootSrc = rootSrc;
        }

        public void setTtg_id(String ttg_id) {
            this.ttg_id = ttg_id;
        }

        public void setIs_published(boolean is_published) {
            this.is_published = is_published;
        }

        public void setPublished_at(long published_at) {
            this.published_at = published_at;
        }

        public void setIs_cancelled(boolean is_cancelled) {
            this.is_cancelled = is_cancelled;
        }

        public void setPublished_id(String published_id) {
            this.published_id = published_id;
        }

        public void setStarts(double starts) {
            this.starts = starts;
        }

        public void setEnds(double ends) {
            this.ends = ends;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setTao_name(String tao_name) {
            this.tao_name = tao_name;
        }

        public void setTao_player(String tao_player) {
            this.tao_player = tao_player;
        }

        public void setBook_name(String book_name) {
            this.book_name = book_name;
        }

        public void setSubject_name(String subject_name) {
            this.subject_name = subject_name;
        }

        public void setChapter_name(String chapter_name) {
            this.chapter_name = chapter_name;
        }

        public void setGroup_names(String group_names) {
            this.group_names = group_names;
        }

        /**
         * Same shape as SchoolResources.Params but a separate class, so a value of one type cannot
         * be assigned to a field of the other.
         */
        public class Params {
            private boolean is_encrypted;

            public boolean getIs_encrypted() {
                return is_encrypted;
            }

            public void setIs_encrypted(boolean is_encrypted) {
                this.is_encrypted = is_encrypted;
            }
        }

        /**
         * Declares no fields; like its SchoolResources counterpart, an instance only signals that
         * metadata was set.
         */
        public class Metadata {

        }
        /**
         * Content record for a publisher resource or an item. version is a float; updatedAt holds epoch
         * seconds as a double, as the timestamps above do.
         */
        public  class Content{
            /**
             * guid, player, downloadId, src and rootSrc repeat names found on PublisherResources
             * itself. The two sets are stored separately, and nothing here keeps them in step.
             */
            private String guid;
            private String player;
            private String downloadId;
            /**
             * An unset version reads 0.0, and so does an unset updatedAt.
             */
            private float version;
            private double updatedAt;
            private String src;
            private String rootSrc;

            public String getGuid() {
                return guid;
            }

            public String getPlayer() {
                return player;
            }

            public String getDownloadId() {
                return downloadId;
            }

            public float getVersion() {
                return version;
            }

            public double getUpdatedAt() {
                return updatedAt;
            }

            public String getSrc() {
                return src;
            }

            public String getRootSrc() {
                return rootSrc;
            }

            public void setGuid(String guid) {
                this.guid = guid;
            }

            public void setPlayer(String player) {
                this.player = player;
            }

            public void setDownloadId(String downloadId) {
                this.downloadId = downloadId;
            }

            public void setVersion(float version) {
                this.version = version;
            }

            /**
             * Stores the value as given, with no check on its unit or range.
             */
            public void setUpdatedAt(double updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setSrc(String src) {
                this.src = src;
            }

            public void setRootSrc(String rootSrc) {
                this.rootSrc = rootSrc;
            }
        }
        /**
         * Node of the item tree: each Item has its own Content, name, desc and imgUrl plus a list
         * of child Items, so the depth is limited only by the data. Its Content is the
         * PublisherResources.Content type.
         */
        public class Item{
            /**
             * content starts null, so getContent returns null for an Item whose content was never
             * set.
             */
            Content content;
            private String name;
            private String desc;
            private String imgUrl;
            /**
             * Starts empty for each Item, so an Item with no children has an empty list unless
             * setItems stored null.
             */
            ArrayList<Item> items = new ArrayList<>();

            public Content getContent() {
                return content;
            }

            public void setContent(Content content) {
                this.content = content;
            }

            /**
             * Returns the stored child list itself, so adding through it grows this Item's
             * subtree.
             */
            public ArrayList<Item> getItems() {
                return items;
            }

            /**
             * Stores the list by reference, and the caller's list becomes this Item's children.
             */
            public void setItems(ArrayList<Item> items) {
                this.items = items;
            }

            public String getName() {
                return name;
            }

            public String getDesc() {
                return desc;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }
    }
    }
}
