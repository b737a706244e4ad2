/*
 * Caches notifications in the local database and converts between NotificationEntity rows and
 * NotificationDTO objects. A bulk insert replaces the stored data on the caller's thread and then
 * signals a callback. A single insert goes through an AsyncTaskUtil callback. The fetches map each
 * returned entity to a DTO in query order. The DAO is taken from MyDatabase in the constructor,
 * which runs once for the eager Instance and again for any caller that uses the public
 * constructor.
 */
package com.britetor.datasource.repository;

import com.britetor.datasource.MyDatabase;
import com.britetor.datasource.dao.NotificationCardsDao;
import com.britetor.datasource.model.NotificationEntity;
import com.britetor.models.NotificationDTO;
import com.britetor.utils.AsyncTaskUtil;

import java.util.ArrayList;
import java.util.List;

public class NotificationRespository {
    private NotificationCardsDao notificationCardsDao;
    public static volatile NotificationRespository Instance = new NotificationRespository();

    public NotificationRespository() {
        notificationCardsDao=MyDatabase.getInstance().getNotificationCardsDao();
    }

    public static NotificationRespository getInstance() {
        return Instance;
    }

    /**
     * Clears first, then inserts, then calls onComplete, all synchronously. An empty list still
     * clears the stored notifications and still fires the callback, unlike the notes import.
     */
    public void insert(List<NotificationDTO> notificationDTOS,MyDatabase.ICallback iCallback) {
        clear();
        notificationCardsDao.insert(getEntities(notificationDTOS));
        iCallback.onComplete();
    }
    /**
     * The DTO is converted with dtoToEntity inside the callback, and onPostExecute reports nothing
     * back.
     */
    public void insert(NotificationDTO notificationDTO) {
        AsyncTaskUtil.newInstance(new AsyncTaskUtil.IAsyncCallbacks() {

            @Override
            public String doInBackground(String... strings) {
                notificationCardsDao.insert(dtoToEntity(notificationDTO));
                return null;
            }

            @Override
            public void onPostExecute(String result) {

            }
        });
    }

    /**
     * Wipes the stored notifications on the caller's thread. insert(List, ICallback) calls it
     * first so old rows are not kept next to the new batch.
     */
    public void clear() {
        notificationCardsDao.clearData();
    }

    /**
     * start and end are passed to the DAO unchanged, and the DAO query decides their unit and
     * whether the bounds are inclusive.
     */
    public List<NotificationDTO> fetchbyDateInterval(long start,long end) {
        List<NotificationEntity> notificationEntities=notificationCardsDao.fetchbyDateInterval(start,end);
        List<NotificationDTO> notificationDTOS=new ArrayList<>();
        for (NotificationEntity entity:notificationEntities){
            notificationDTOS.add(entityTodto(entity));
        }
        return notificationDTOS;
    }
    /**
     * Filters by the uid argument, not by the signed-in user from SharedPreferencesUtil.
     */
    public List<NotificationDTO> fetchAll(String uid) {
        List<NotificationEntity> notificationEntities=notificationCardsDao.fetchAll(uid);
        List<NotificationDTO> notificationDTOS=new ArrayList<>();
        for (NotificationEntity entity:notificationEntities){
            notificationDTOS.add(entityTodto(entity));
        }
        return notificationDTOS;
    }
    private List<NotificationEntity> getEntities(List<NotificationDTO> dtos) {
        List<NotificationEntity> entities = new ArrayList<>();
        for (NotificationDTO todoDto : dtos) {
            entities.add(dtoToEntity(todoDto));
        }

        return entities;
    }

    /**
     * Copies eleven fields, id included, so a stored row keeps the id of its DTO. A field left out
     * here is dropped on save.
     */
    private NotificationEntity dtoToEntity(NotificationDTO notificationDTO) {
        NotificationEntity finalValue=new NotificationEntity();
        finalValue.setAttachments(notificationDTO.getAttachments());
        finalValue.setLaunch_data(notificationDTO.getLaunch_data());
        finalValue.setFromUser(notificationDTO.getFromUser());
        finalValue.setHeading(notificationDTO.getHeading());
        finalValue.setId(notificationDTO.getId());
        finalValue.setMessage(notificationDTO.getMessage());
        finalValue.setStudents(notificationDTO.getStudents());
        finalValue.setPublishedOn(notificationDTO.getPublishedOn());
        finalValue.setSections(notificationDTO.getSections());
        finalValue.setSubject(notificationDTO.getSubject());
        finalValue.setUserId(notificationDTO.getUserId());
        return finalValue;
    }
    /**
     * Mirror of dtoToEntity over the same eleven fields.
     */
    private NotificationDTO entityTodto(NotificationEntity notificationEntity) {
        NotificationDTO finalValue=new NotificationDTO();
        finalValue.setStudents(notificationEntity.getStudents());
        finalValue.setAttachments(notificationEntity.getAttachments());
        finalValue.setLaunch_data(notificationEntity.getLaunch_data());
        finalValue.setFromUser(notificationEntity.getFromUser());
        finalValue.setHeading(notificationEntity.getHeading());
        finalValue.setId(notificationEntity.getId());
        finalValue.setMessage(notificationEntity.getMessage());
        finalValue.setPublishedOn(notificationEntity.getPublishedOn());
        finalValue.setSections(notificationEntity.getSections());
        finalValue.setSubject(notificationEntity.getSubject());
        finalValue.setUserId(notificationEntity.getUserId());
        return finalValue;
    }
}
