package com.britetor.datasource.repository;

import com.britetor.datasource.MyDatabase;
import com.britetor.datasource.dao.ServerResponseDao;
import com.britetor.datasource.model.ServerResponseEntity;
import com.britetor.utils.SharedPreferencesUtil;

/**
 * Repository of cached server answers, one per guid for the current user. Every call runs on the
 * caller's thread.
 */
public class ServerResponseRepository {
    private final ServerResponseDao serverResponseDao;
    private static volatile ServerResponseRepository Instance = new ServerResponseRepository();

    private ServerResponseRepository() {
        serverResponseDao = MyDatabase.getInstance().getServerResponseDao();
    }

    public static ServerResponseRepository getInstance() {
        return Instance;
    }

    /**
     * Null when nothing is cached under the guid.
     */
    public ServerResponseEntity getResponseByGuid(String guid) {
        return serverResponseDao.fetchByGuid(SharedPreferencesUtil.getUserId(), guid);
    }

    /**
     * Stores the response, replacing what was cached under its guid.
     */
    public void insertServerResponse(ServerResponseEntity serverResponseEntity) {
        serverResponseDao.deleteByGuid(serverResponseEntity.getUserId(), serverResponseEntity.getGuid());
        serverResponseDao.insert(serverResponseEntity);
    }

    /**
     * Stores the response only when nothing is cached under its guid yet.
     */
    public void insertOrSkipResponse(ServerResponseEntity serverResponseEntity) {
        if (serverResponseDao.fetchByGuid(serverResponseEntity.getUserId(), serverResponseEntity.getGuid()) == null) {
            serverResponseDao.insert(serverResponseEntity);
        }
    }
}
