package com.britetor.datasource.repository;

import com.britetor.datasource.MyDatabase;
import com.britetor.datasource.dao.UserProfileDao;
import com.britetor.datasource.model.UserProfileEntity;

/**
 * Repository of the stored student profile. Every call runs on the caller's thread.
 */
public class UserRepository {
    private final UserProfileDao userProfileDao;
    private static volatile UserRepository Instance = new UserRepository();

    private UserRepository() {
        userProfileDao = MyDatabase.getInstance().getUserProfileDao();
    }

    public static UserRepository getInstance() {
        return Instance;
    }

    /**
     * The lookups give null when no profile matches.
     */
    public UserProfileEntity getStudentProfileByUsername(String username) {
        return userProfileDao.fetchByUsername(username);
    }

    public UserProfileEntity getStudentProfileByPhoneNumber(String phoneNumber) {
        return userProfileDao.fetchByPhoneNumber(phoneNumber);
    }

    public UserProfileEntity getStudentProfileByEmail(String email) {
        return userProfileDao.fetchByEmail(email);
    }

    /**
     * Inserts a new profile or replaces the stored one with the same id or username.
     */
    public void saveStudentProfile(UserProfileEntity userProfileEntity) {
        userProfileDao.insert(userProfileEntity);
    }
}
