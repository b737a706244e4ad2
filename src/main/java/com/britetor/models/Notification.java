/*
 * Carries the content of a push notification for display, and each field is reached through a
 * plain getter and setter. It holds a title and body, a logo and body image, a click action, a
 * message type, a url and a set of cd_ fields. Fields without @SerializedName, such as cd_title or
 * url, are matched by Gson under their own names. The fields bodyImageUrl, clickAction and
 * messageType use the keys body_img_url, click_action and msg_type instead. Unlike the other model
 * classes here, this one is not Serializable.
 */
package com.britetor.models;

import com.google.gson.annotations.SerializedName;
import com.britetor.R;

public class Notification {
    private String title;
    private String body;
    /**
     * String.valueOf turns the int drawable resource id into its decimal text, so an id of 42
     * would give the string "42". Gson builds this class through its implicit no-arg constructor,
     * so this default survives when the JSON has no logoImageUrl key.
     */
    private String logoImageUrl = String.valueOf(R.drawable.app_logo);

    private String cd_title;
    private String cd_body;
    private String cd_web_url;
    private String cd_module;
    private String cd_notification_type;
    private String cd_alert_id;

    /**
     * All six cd_metadata_ fields are Strings, including the attachment flag, so callers receive
     * its text and must parse any true or false meaning from that string themselves.
     */
    private String cd_metadata_published_id;
    private String cd_metadata_id;
    private String cd_metadata_grade_guid;
    private String cd_metadata_subscription_id;
    private String cd_metadata_coupon_code;
    private String cd_metadata_is_attachment_present;

    public String getCd_module() {
        return cd_module;
    }

    public void setCd_module(String cd_module) {
        this.cd_module = cd_module;
    }

    public String getCd_metadata_published_id() {
        return cd_metadata_published_id;
    }

    public void setCd_metadata_published_id(String cd_metadata_published_id) {
        this.cd_metadata_published_id = cd_metadata_published_id;
    }

    public String getCd_metadata_id() {
        return cd_metadata_id;
    }

    public void setCd_metadata_id(String cd_metadata_id) {
        this.cd_metadata_id = cd_metadata_id;
    }

    public String getCd_metadata_grade_guid() {
        return cd_metadata_grade_guid;
    }

    public void setCd_metadata_grade_guid(String cd_metadata_grade_guid) {
        this.cd_metadata_grade_guid = cd_metadata_grade_guid;
    }

    public String getCd_metadata_subscription_id() {
        return cd_metadata_subscription_id;
    }

    public void setCd_metadata_subscription_id(String cd_metadata_subscription_id) {
        this.cd_metadata_subscription_id = cd_metadata_subscription_id;
    }

    public String getCd_metadata_coupon_code() {
        return cd_metadata_coupon_code;
    }

    public void setCd_metadata_coupon_code(String cd_metadata_coupon_code) {
        this.cd_metadata_coupon_code = cd_metadata_coupon_code;
    }

    public String getCd_metadata_is_attachment_present() {
        return cd_metadata_is_attachment_present;
    }

    public void setCd_metadata_is_attachment_present(String cd_metadata_is_attachment_present) {
        this.cd_metadata_is_attachment_present = cd_metadata_is_attachment_present;
    }

    public String getCd_alert_id() {
        return cd_alert_id;
    }

    public void setCd_alert_id(String cd_alert_id) {
        this.cd_alert_id = cd_alert_id;
    }

    public String getCd_notification_type() {
        return cd_notification_type;
    }

    public void setCd_notification_type(String cd_notification_type) {
        this.cd_notification_type = cd_notification_type;
    }

    public String getCd_title() {
        return cd_title;
    }

    public void setCd_title(String cd_title) {
        this.cd_title = cd_title;
    }

    public String getCd_body() {
        return cd_body;
    }

    public void setCd_body(String cd_body) {
        this.cd_body = cd_body;
    }

    public String getCd_web_url() {
        return cd_web_url;
    }

    public void setCd_web_url(String cd_web_url) {
        this.cd_web_url = cd_web_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getLogoImageUrl() {
        return logoImageUrl;
    }

    public void setLogoImageUrl(String logoImageUrl) {
        this.logoImageUrl = logoImageUrl;
    }

    public String getBodyImageUrl() {
        return bodyImageUrl;
    }

    public void setBodyImageUrl(String bodyImageUrl) {
        this.bodyImageUrl = bodyImageUrl;
    }

    public String getClickAction() {
        return clickAction;
    }

    public void setClickAction(String clickAction) {
        this.clickAction = clickAction;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * These annotated fields sit after the accessors. Their position makes no difference to Gson,
     * which matches them by the keys given in the annotations.
     */
    @SerializedName("body_img_url")
    private String bodyImageUrl;

    @SerializedName("click_action")
    private String clickAction;

    @SerializedName("msg_type")
    private String messageType;

    /**
     * Gson matches this field under the key url. It is separate from cd_web_url, and each has its
     * own accessors.
     */
    private String url;


}
