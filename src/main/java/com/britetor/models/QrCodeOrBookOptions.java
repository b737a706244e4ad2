/*
 * Models the parsed options as a tree: a data_is_for string sits beside optional book data and a
 * top-level subscription, the book carries access options, and those may hold trial, free and buy
 * terms. Buy terms hold a list of SubscriptionData, and each SubscriptionData lists the BooksDaum
 * entries it covers. Gson's @SerializedName ties each snake_case JSON key to its camelCase field,
 * so renaming a field keeps the wire format while changing an annotation value changes it. Every
 * nested type is a non-static inner class holding fields and accessors, plus a constructor in
 * SubscriptionsDaum.
 */
package com.britetor.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class QrCodeOrBookOptions implements Serializable {


  /**
   * Read as a plain string; nothing here checks it against bookData or subscriptionData, so
   * either, both or neither of those may be null after parsing.
   */
  @SerializedName("data_is_for")
  private String dataIsFor;
  @SerializedName("book_data")
  private BookData bookData;
  @SerializedName("subscription_data")
  private SubscriptionData subscriptionData;

  public SubscriptionData getSubscriptionData() {
    return subscriptionData;
  }

  public void setSubscriptionData(SubscriptionData subscriptionData) {
    this.subscriptionData = subscriptionData;
  }

  public String getDataIsFor() {
    return dataIsFor;
  }

  public BookData getBookData() {
    return bookData;
  }

  public void setDataIsFor(String dataIsFor) {
    this.dataIsFor = dataIsFor;
  }

  public void setBookData(BookData bookData) {
    this.bookData = bookData;
  }

  /**
   * Names a book by name and guid and carries its access options; as a non-static inner class,
   * code elsewhere creates it through an enclosing instance, as in outer.new BookData().
   */
  public class BookData {
    private String name;
    private String guid;
    @SerializedName("access_options")
    private AccessOptions accessOptions;

    public String getName() {
      return name;
    }

    public String getGuid() {
      return guid;
    }

    public AccessOptions getAccessOptions() {
      return accessOptions;
    }

    public void setName(String name) {
      this.name = name;
    }

    public void setGuid(String guid) {
      this.guid = guid;
    }

    public void setAccessOptions(AccessOptions accessOptions) {
      this.accessOptions = accessOptions;
    }
  }

  /**
   * Groups up to three access routes; each of trialData, buyData and freeData stays null when its
   * JSON key is missing, so read each through a null check.
   */
  public class AccessOptions {

    @SerializedName("trial_data")
    private TrialData trialData;
    @SerializedName("buy_data")
    private BuyData buyData;
    @SerializedName("free_data")
    private FreeData freeData;

    public TrialData getTrialData() {
      return trialData;
    }

    public FreeData getFreeData() {
      return freeData;
    }

    public BuyData getBuyData() {
      return buyData;
    }

    public void setTrialData(TrialData trialData) {
      this.trialData = trialData;
    }

    public void setFreeData(FreeData freeData) {
      this.freeData = freeData;
    }

    public void setBuyData(BuyData buyData) {
      this.buyData = buyData;
    }
  }

  public class TrialData {
    @SerializedName("subscription_id")
    private String subscriptionId;
    /**
     * Primitive int, so a missing trial_days reads back as 0 rather than null, unlike
     * FreeData.freeDays, which is a Long and stays null.
     */
    @SerializedName("trial_days")
    private int trialDays;
    @SerializedName("trial_accessible_guids")
    private List<String> trialAccessibleGuids;
    /**
     * Boxed Boolean that is null when is_available is absent; unboxing it into a boolean, as in if
     * (getAvailable()), then throws NullPointerException.
     */
    @SerializedName("is_available")
    private Boolean isAvailable;

    /**
     * Named getAvailable/setAvailable here but getIsAvailable/setIsAvailable in FreeData, though
     * both read the same is_available key.
     */
    public Boolean getAvailable() {
      return isAvailable;
    }

    public void setAvailable(Boolean available) {
      isAvailable = available;
    }

    public String getSubscriptionId() {
      return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
      this.subscriptionId = subscriptionId;
    }

    public int getTrialDays() {
      return trialDays;
    }

    public void setTrialDays(int trialDays) {
      this.trialDays = trialDays;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this object.
     */
    public List<String> getTrialAccessibleGuids() {
      return trialAccessibleGuids;
    }

    public void setTrialAccessibleGuids(List<String> trialAccessibleGuids) {
      this.trialAccessibleGuids = trialAccessibleGuids;
    }
  }

  public class FreeData {
    @SerializedName("subscription_id")
    private String subscriptionId;
    @SerializedName("free_days")
    private Long freeDays;
    @SerializedName("is_available")
    private Boolean isAvailable;

    public Boolean getIsAvailable() {
      return isAvailable;
    }

    public String getSubscriptionId() {
      return subscriptionId;
    }

    public Long getFreeDays() {
      return freeDays;
    }

    public void setIsAvailable(Boolean isAvailable) {
      this.isAvailable = isAvailable;
    }

    public void setSubscriptionId(String subscriptionId) {
      this.subscriptionId = subscriptionId;
    }

    public void setFreeDays(Long freeDays) {
      this.freeDays = freeDays;
    }
  }


  public class BuyData {
    @SerializedName("subscriptions_data")
    private List<SubscriptionData> subscriptionsData = null;
    @SerializedName("is_available")
    private Boolean isAvailable;

    public Boolean getAvailable() {
      return isAvailable;
    }

    public void setAvailable(Boolean available) {
      isAvailable = available;
    }

    /**
     * Holds SubscriptionData entries, not SubscriptionsDaum; the two share JSON keys but differ in
     * the types of id and discountPercent.
     */
    public List<SubscriptionData> getSubscriptionsData() {
      return subscriptionsData;
    }

    public void setSubscriptionsData(List<SubscriptionData> subscriptionsData) {
      this.subscriptionsData = subscriptionsData;
    }
  }

  /**
   * One subscription offer with prices, period and covered books; it serves both as the top-level
   * subscription_data and as each entry of BuyData's list.
   */
  public class SubscriptionData implements Serializable {
    private String name;
    private String description;
    /**
     * Prices are kept as sent: nothing derives discountedPrice from price and discountPercent, so
     * price 200.0 with discount_percent 25 does not yield 150.0 here; discountedPrice stays
     * whatever discounted_price held.
     */
    private Double price;
    @SerializedName("discounted_price")
    private Double discountedPrice;
    /**
     * int here, so a missing discount_percent reads as 0; SubscriptionsDaum keeps the same key as
     * a Long, which stays null.
     */
    @SerializedName("discount_percent")
    private int discountPercent;
    /**
     * Kept as raw text; no date parsing or format check happens in this class.
     */
    @SerializedName("valid_till")
    private String validTill;
    @SerializedName("subscription_id")
    private String subscriptionId;
    @SerializedName("subscription_type")
    private String subscriptionType;
    /**
     * starts, ends and days are independent Longs; nothing checks that days matches ends minus
     * starts or that starts comes before ends.
     */
    private Long starts;
    private Long ends;
    private Long days;
    @SerializedName("books_data")
    private List<BooksDaum> booksData = null;
    /**
     * The annotation repeats the field name, so the key is id either way; it is read as a String
     * here, while SubscriptionsDaum.id is a Long.
     */
    @SerializedName("id")
    private String id;


    public String getName() {
      return name;
    }

    public String getDescription() {
      return description;
    }
    public Double getPrice() {
      return price;
    }

    public Double getDiscountedPrice() {
      return discountedPrice;
    }

    public String getValidTill() {
      return validTill;
    }

    public String getSubscriptionId() {
      return subscriptionId;
    }

    public String getSubscriptionType() {
      return subscriptionType;
    }

    public Long getStarts() {
      return starts;
    }

    public Long getEnds() {
      return ends;
    }

    public Long getDays() {
      return days;
    }

    public List<BooksDaum> getBooksData() {
      return booksData;
    }

    public void setName(String name) {
      this.name = name;
    }

    public void setDescription(String description) {
      this.description = description;
    }
    public void setPrice(Double price) {
      this.price = price;
    }

    public void setDiscountedPrice(Double discountedPrice) {
      this.discountedPrice = discountedPrice;
    }

    public void setValidTill(String validTill) {
      this.validTill = validTill;
    }

    public void setSubscriptionId(String subscriptionId) {
      this.subscriptionId = subscriptionId;
    }

    public void setSubscriptionType(String subscriptionType) {
      this.subscriptionType = subscriptionType;
    }

    public void setStarts(Long starts) {
      this.starts = starts;
    }

    public void setEnds(Long ends) {
      this.ends = ends;
    }

    public void setDays(Long days) {
      this.days = days;
    }

    public void setBooksData(List<BooksDaum> booksData) {
      this.booksData = booksData;
    }

    public void setId(String id) {
      this.id = id;
    }

    public String getId() {
      return id;
    }

    public int getDiscountPercent() {
      return discountPercent;
    }

    public void setDiscountPercent(int discountPercent) {
      this.discountPercent = discountPercent;
    }
  }


  /**
   * One book covered by a subscription, with its own starts, ends and days; nothing ties these to
   * the parent subscription's period.
   */
  public class BooksDaum implements Serializable {

    private String name;
    private String icon_url;
    private String guid;
    private Long starts;
    private Long ends;
    private Long days;

    public String getIcon_url() {
      return icon_url;
    }

    public void setIcon_url(String icon_url) {
      this.icon_url = icon_url;
    }

    public String getName() {
      return name;
    }

    public String getGuid() {
      return guid;
    }

    public Long getStarts() {
      return starts;
    }

    public Long getEnds() {
      return ends;
    }

    public Long getDays() {
      return days;
    }

    public void setName(String name) {
      this.name = name;
    }

    public void setGuid(String guid) {
      this.guid = guid;
    }

    public void setStarts(Long starts) {
      this.starts = starts;
    }

    public void setEnds(Long ends) {
      this.ends = ends;
    }

    public void setDays(Long days) {
      this.days = days;
    }

  }

  /**
   * Mirrors SubscriptionData's keys with a Long id and Long discountPercent; declaring the
   * all-argument constructor removes the implicit no-argument one.
   */
  public class SubscriptionsDaum {

    private Long id;
    private String name;
    private String description;
    private Double price;
    @SerializedName("discounted_price")
    private Double discountedPrice;
    @SerializedName("discount_percent")
    private Long discountPercent;
    @SerializedName("valid_till")
    private String validTill;
    @SerializedName("subscription_id")
    private String subscriptionId;
    @SerializedName("subscription_type")
    private String subscriptionType;
    private Long starts;
    private Long ends;
    private Long days;
    @SerializedName("books_data")
    private List<BooksDaum> booksData = null;

    /**
     * Takes the thirteen values in field order and stores each as given with no checks, so nulls
     * pass straight into the fields and booksData is kept by reference.
     */
    public SubscriptionsDaum(Long id, String name, String description, Double price,Double discountedPrice,
                             Long discountPercent, String validTill, String subscriptionId,
                             String subscriptionType, Long starts, Long ends,
                             Long days, List<BooksDaum> booksData) {
      this.id = id;
      this.name = name;
      this.description = description;
      this.price = price;
      this.discountedPrice = discountedPrice;
      this.discountPercent = discountPercent;
      this.validTill = validTill;
      this.subscriptionId = subscriptionId;
      this.subscriptionType = subscriptionType;
      this.starts = starts;
      this.ends = ends;
      this.days = days;
      this.booksData = booksData;
    }

    public Long getId() {
      return id;
    }

    public String getName() {
      return name;
    }

    public String getDescription() {
      return description;
    }

    public Double getPrice() {
      return price;
    }

    public Double getDiscountedPrice() {
      return discountedPrice;
    }

    public Long getDiscountPercent() {
      return discountPercent;
    }

    public String getValidTill() {
      return validTill;
    }

    public String getSubscriptionId() {
      return subscriptionId;
    }

    public String getSubscriptionType() {
      return subscriptionType;
    }

    public Long getStarts() {
      return starts;
    }

    public Long getEnds() {
      return ends;
    }

    public Long getDays() {
      return days;
    }

    public List<BooksDaum> getBooksData() {
      return booksData;
    }

    public void setId(Long id) {
      this.id = id;
    }

    public void setName(String name) {
      this.name = name;
    }

    public void setDescription(String description) {
      this.description = description;
    }

    public void setPrice(Double price) {
      this.price = price;
    }

    public void setDiscountedPrice(Double discountedPrice) {
      this.discountedPrice = discountedPrice;
    }

    public void setDiscountPercent(Long discountPercent) {
      this.discountPercent = discountPercent;
    }

    public void setValidTill(String validTill) {
      this.validTill = validTill;
    }

    public void setSubscriptionId(String subscriptionId) {
      this.subscriptionId = subscriptionId;
    }

    public void setSubscriptionType(String subscriptionType) {
      this.subscriptionType = subscriptionType;
    }

    public void setStarts(Long starts) {
      this.starts = starts;
    }

    public void setEnds(Long ends) {
      this.ends = ends;
    }

    public void setDays(Long days) {
      this.days = days;
    }

    public void setBooksData(List<BooksDaum> booksData) {
      this.booksData = booksData;
    }

  }
}
