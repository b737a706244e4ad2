/*
 * Serializable bean for the profile reply: the student's information, a retail flag, the expiry
 * date as text and the subscription list, each with a getter and a setter.
 */
package com.britetor.models;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of get_user_profile: the student's information and subscriptions.
 */
public class StudentProfileDto implements Serializable {
    private StudentInformation studentInformation;
    /**
     * A primitive boolean, so it reads false until set.
     */
    private boolean retail;
    /**
     * Text, unlike the seconds-based starts and ends on each subscription; nothing here keeps the
     * two in step.
     */
    private String subscriptionExpiryDate;
    /**
     * StudentSubscriptionDTO is Serializable as well, so the whole profile can be written with
     * Java serialization as long as the list's own class is serializable.
     */
    private List<StudentSubscriptionDTO> subscriptions;

    public StudentInformation getStudentInformation() {
        return studentInformation;
    }

    public void setStudentInformation(StudentInformation studentInformation) {
        this.studentInformation = studentInformation;
    }

    public boolean isRetail() {
        return retail;
    }

    public void setRetail(boolean retail) {
        this.retail = retail;
    }

    public String getSubscriptionExpiryDate() {
        return subscriptionExpiryDate;
    }

    public void setSubscriptionExpiryDate(String subscriptionExpiryDate) {
        this.subscriptionExpiryDate = subscriptionExpiryDate;
    }

    public List<StudentSubscriptionDTO> getSubscriptions() {
        return subscriptions;
    }

    public void setSubscriptions(List<StudentSubscriptionDTO> subscriptions) {
        this.subscriptions = subscriptions;
    }
}
