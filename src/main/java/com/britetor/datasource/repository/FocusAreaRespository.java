package com.britetor.datasource.repository;

import com.britetor.datasource.MyDatabase;
import com.britetor.datasource.dao.FocusAreasDao;
import com.britetor.datasource.model.FocusAreasEntity;

/**
 * Repository of assessment focus areas, kept by download id for offline use. Every call runs on
 * the caller's thread.
 */
public class FocusAreaRespository {
    private final FocusAreasDao focusAreasDao;
    private static volatile FocusAreaRespository Instance = new FocusAreaRespository();

    private FocusAreaRespository() {
        focusAreasDao = MyDatabase.getInstance().getFocusAreasDao();
    }

    public static FocusAreaRespository getInstance() {
        return Instance;
    }

    /**
     * Null when no focus areas are stored for the download id.
     */
    public FocusAreasEntity getFocusAreasByGuid(String downloadId) {
        return focusAreasDao.fetchFocusAreaByGuid(downloadId);
    }

    public void insertFocusArea(FocusAreasEntity focusAreasEntity) {
        focusAreasDao.insert(focusAreasEntity);
    }

    public void updateFocusArea(FocusAreasEntity focusAreasEntity) {
        focusAreasDao.update(focusAreasEntity);
    }
}
