package com.britetor.datasource.repository;

import com.britetor.datasource.MyDatabase;
import com.britetor.datasource.dao.EbookProgressDao;
import com.britetor.datasource.dto.EbookProgressDTO;
import com.britetor.datasource.model.EbookProgressEntity;
import com.britetor.utils.SharedPreferencesUtil;

import java.util.List;

/**
 * Static-only access to e-book progress. The DAO is resolved when the class loads, and every call
 * runs on the caller's thread.
 */
public class EbookProgressRespository {
    private static EbookProgressDao ebookProgressDao = MyDatabase.getInstance().getEbookProgressDao();

    /**
     * Stores the server's progress for the current user: an asset already stored is updated, any
     * other asset is added. A null list stores nothing.
     */
    public static void insertFromServer(List<EbookProgressDTO> ebookProgressDTOS) {
        if (ebookProgressDTOS == null) {
            return;
        }
        for (EbookProgressDTO dto : ebookProgressDTOS) {
            EbookProgressEntity entity = ebookProgressDao.getEbookProgressEntity(dto.getAssetGuid());
            boolean isNew = entity == null;
            if (isNew) {
                entity = new EbookProgressEntity();
            }
            entity.setUserId(SharedPreferencesUtil.getUserId());
            entity.setBookGuid(dto.getBookGuid());
            entity.setChapterGuid(dto.getChapterGuid());
            entity.setAssetGuid(dto.getAssetGuid());
            entity.setPagesRead(dto.getPagesRead());
            entity.setTotalPages(dto.getTotalPages());
            if (isNew) {
                ebookProgressDao.insert(entity);
            } else {
                ebookProgressDao.update(entity);
            }
        }
    }
}
