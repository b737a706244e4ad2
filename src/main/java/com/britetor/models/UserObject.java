package com.britetor.models;

import android.util.Patterns;

import com.britetor.datasource.dto.SubscriptionValidityDTO;
import com.britetor.datasource.dto.UserSubscriptionsDTO;
import com.britetor.utils.Constants;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import org.apache.commons.lang3.StringUtils;

import java.util.List;
import java.util.Map;

/**
 * The logged-in user as sign_in and update_profile return it, stored with Jackson
 * (SharedPreferencesUtil.setUserObject). The subscription fields are filled locally from
 * get_subscription_status.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserObject {
    private Integer id;
    private String username;
    private String email;
    private String phoneNumber;
    private String rollNo;
    private List<String> roles;
    private UserObjectProfile profile;
    private boolean forceUpdatePassword;
    private boolean firstTimeLogin;
    private boolean retail;
    private String classTagGuid;
    /**
     * Earliest end, in milliseconds, of the unexpired subscriptions; 0 for a new user.
     */
    private long expiryTime;
    private List<UserSubscriptionsDTO> subscriptions;
    /**
     * Validity windows by download id.
     */
    private Map<String, List<SubscriptionValidityDTO>> validityList;
    private Constants.SubscriptionStatus subscriptionStatus;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getRollNo() {
        return rollNo;
    }

    public List<String> getRoles() {
        return roles;
    }

    public UserObjectProfile getProfile() {
        return profile;
    }

    public void setProfile(UserObjectProfile profile) {
        this.profile = profile;
    }

    public boolean isForceUpdatePassword() {
        return forceUpdatePassword;
    }

    public void setForceUpdatePassword(boolean forceUpdatePassword) {
        this.forceUpdatePassword = forceUpdatePassword;
    }

    public boolean isFirstTimeLogin() {
        return firstTimeLogin;
    }

    public void setFirstTimeLogin(boolean firstTimeLogin) {
        this.firstTimeLogin = firstTimeLogin;
    }

    public boolean isRetail() {
        return retail;
    }

    public void setRetail(boolean retail) {
        this.retail = retail;
    }

    public String getClassTagGuid() {
        return classTagGuid;
    }

    public void setClassTagGuid(String classTagGuid) {
        this.classTagGuid = classTagGuid;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public List<UserSubscriptionsDTO> getSubscriptions() {
        return subscriptions;
    }

    public void setSubscriptions(List<UserSubscriptionsDTO> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public Map<String, List<SubscriptionValidityDTO>> getValidityList() {
        return validityList;
    }

    public void setValidityList(Map<String, List<SubscriptionValidityDTO>> validityList) {
        this.validityList = validityList;
    }

    public Constants.SubscriptionStatus getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public void setSubscriptionStatus(Constants.SubscriptionStatus subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    /**
     * Sign-up name check: a first name has been entered.
     */
    @JsonIgnore
    public boolean isValidName() {
        return profile != null && StringUtils.isNotBlank(profile.getFirstName());
    }

    /**
     * The e-mail is optional at sign-up: empty, or a well-formed address.
     */
    @JsonIgnore
    public boolean isValidEmail() {
        return StringUtils.isEmpty(email) || Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * The phone number is optional at sign-up: empty, or a well-formed number.
     */
    @JsonIgnore
    public boolean isValidPhoneNumber() {
        return StringUtils.isEmpty(phoneNumber) || Patterns.PHONE.matcher(phoneNumber).matches();
    }
}
