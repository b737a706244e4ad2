/*
 * Keeps the user's notes and bookmarks in the local database and converts between NotesEntity rows
 * and NotesDTO objects for callers. The instance insert and delete methods go through
 * AsyncTaskUtil callbacks. The static server import, clear, the sync helpers and all fetches run
 * directly on the caller's thread. Most fetches read the current user id from
 * SharedPreferencesUtil at call time and run one DAO query, then map each returned entity through
 * entityTodto into a new list in the same order.
 */
package com.britetor.datasource.repository;

import androidx.lifecycle.LiveData;

import com.britetor.datasource.MyDatabase;
import com.britetor.datasource.dao.NoteCardsDao;
import com.britetor.datasource.model.NotesEntity;
import com.britetor.models.NotesDTO;
import com.britetor.utils.AsyncTaskUtil;
import com.britetor.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class NotesRespository {
    /**
     * Initialized when the class loads and before Instance is built, so the static import method
     * and every instance share this one DAO.
     */
    private static NoteCardsDao noteCardsDao = MyDatabase.getInstance().getNotesDao();
    public static volatile NotesRespository Instance = new NotesRespository();

    public static NotesRespository getInstance() {
        return Instance;
    }


    /**
     * Runs synchronously and always wipes the current user's notes first. The callback fires only
     * when the list is non-empty and the insert returns a non-empty array. An empty list clears
     * the user's notes and never calls back, so a caller waiting on onComplete gets no signal in
     * that case.
     */
    public static void insertNotesFromServer(List<NotesEntity> notesEntities, MyDatabase.ICallback iCallback) {
        if(notesEntities.size()>0) {
            noteCardsDao.deleteAllByUserId(SharedPreferencesUtil.getUserId());
            if (noteCardsDao.insert(notesEntities).length > 0)
                iCallback.onComplete();
        } else
            noteCardsDao.deleteAllByUserId(SharedPreferencesUtil.getUserId());
    }

    /**
     * Saves the entity as passed, without setting its user id or timestamps. The onPostExecute
     * body is empty, so nothing here reports when the insert finishes.
     */
    public void insert(final NotesEntity notesDTO) {
        AsyncTaskUtil.newInstance(new AsyncTaskUtil.IAsyncCallbacks() {

            @Override
            public String doInBackground(String... strings) {
                noteCardsDao.insert(notesDTO);
                return null;
            }

            @Override
            public void onPostExecute(String result) {

            }
        });

    }

    /**
     * Converts the DTO with dtoToEntity inside the callback, so the DTO's own user id is what gets
     * stored, not the signed-in user's.
     */
    public void insert(final NotesDTO notesDTO) {
        AsyncTaskUtil.newInstance(new AsyncTaskUtil.IAsyncCallbacks() {

            @Override
            public String doInBackground(String... strings) {
                noteCardsDao.insert(dtoToEntity(notesDTO));
                return null;
            }

            @Override
            public void onPostExecute(String result) {

            }
        });
    }

    /**
     * Clears through clearData on the caller's thread, with no user filter in this call.
     */
    public void clear() {
        noteCardsDao.clearData();
    }

    private List<NotesEntity> getEntities(List<NotesDTO> dtos) {
        List<NotesEntity> entities = new ArrayList<>();
        for (NotesDTO todoDto : dtos) {
            entities.add(dtoToEntity(todoDto));
        }

        return entities;
    }

    /**
     * Removes notes by asset guid alone; unlike the fetches, no user id is passed.
     */
    public void deleteNotesFromList(final String assetGuid) {
        AsyncTaskUtil.newInstance(new AsyncTaskUtil.IAsyncCallbacks() {

            @Override
            public String doInBackground(String... strings) {
                noteCardsDao.deleteByAssetGuid(assetGuid);
                return null;
            }

            @Override
            public void onPostExecute(String result) {

            }
        });
    }

    /**
     * The entity goes straight to the DAO, while the DTO overload below first builds a fresh
     * entity with dtoToEntity.
     */
    public void deleteNote(final NotesEntity notesDTO) {
        AsyncTaskUtil.newInstance(new AsyncTaskUtil.IAsyncCallbacks() {

            @Override
            public String doInBackground(String... strings) {
                noteCardsDao.delete(notesDTO);
                return null;
            }

            @Override
            public void onPostExecute(String result) {

            }
        });
    }

    /**
     * The rebuilt entity carries note_id and uid over from the DTO, so the delete uses the same
     * ids the DTO holds.
     */
    public void deleteNote(final NotesDTO notesDTO) {
        AsyncTaskUtil.newInstance(new AsyncTaskUtil.IAsyncCallbacks() {

            @Override
            public String doInBackground(String... strings) {
                noteCardsDao.delete(dtoToEntity(notesDTO));
                return null;
            }

            @Override
            public void onPostExecute(String result) {

            }
        });
    }

    /**
     * Returns every row for the current user with no type filter. An empty query result gives an
     * empty list.
     */
    public List<NotesDTO> fetchAll() {
        List<NotesEntity> notesEntities = noteCardsDao.fetchAll(SharedPreferencesUtil.getUserId());
        List<NotesDTO> notesDTOS = new ArrayList<>();
        for (NotesEntity entity : notesEntities) {
            notesDTOS.add(entityTodto(entity));
        }
        return notesDTOS;

    }

    /**
     * Adds the fixed type value "note" and the current user id to the color filter.
     */
    public List<NotesDTO> ferchNotesByColor(String color) {
        List<NotesEntity> notesEntities = noteCardsDao.fetchNotesByColor(color, "note", SharedPreferencesUtil.getUserId());
        List<NotesDTO> notesDTOS = new ArrayList<>();
        for (NotesEntity entity : notesEntities) {
            notesDTOS.add(entityTodto(entity));
        }
        return notesDTOS;
    }

    /**
     * Book guid comes first and color second, forwarded in that order with "note" and the current
     * user id.
     */
    public List<NotesDTO> ferchNotesByColorAndBookGuid(String bookguid, String color) {
        List<NotesEntity> notesEntities = noteCardsDao.fetchNotesByColorAndBookGuid(bookguid, color, "note", SharedPreferencesUtil.getUserId());
        List<NotesDTO> notesDTOS = new ArrayList<>();
        for (NotesEntity entity : notesEntities) {
            notesDTOS.add(entityTodto(entity));
        }
        return notesDTOS;
    }

    /**
     * Color comes first here and asset guid second, matching the DAO call, with "note" and the
     * current user id appended.
     */
    public List<NotesDTO> ferchNotesByColorAndGuid(String color, String assetGuid) {
        List<NotesEntity> notesEntities = noteCardsDao.fetchNotesByColorAndAssetGuid(color, assetGuid, "note", SharedPreferencesUtil.getUserId());
        List<NotesDTO> notesDTOS = new ArrayList<>();
        for (NotesEntity entity : notesEntities) {
            notesDTOS.add(entityTodto(entity));
        }
        return notesDTOS;
    }

    public List<NotesDTO> ferchNotesByColorAndBookAndGuid(String bookguid, String color, String assetGuid) {
        List<NotesEntity> notesEntities = noteCardsDao.fetchNotesByColorAndBookAndAssetGuid(bookguid, color, assetGuid, "note", SharedPreferencesUtil.getUserId());
        List<NotesDTO> notesDTOS = new ArrayList<>();
        for (NotesEntity entity : notesEntities) {
            notesDTOS.add(entityTodto(entity));
        }
        return notesDTOS;
    }

    /**
     * The isBookMark string is forwarded unchanged as the DAO filter, and no "note" value is added
     * here.
     */
    public List<NotesDTO> fetchAllNotesorBookmarks(String isBookMark) {
        List<NotesEntity> notesEntities = noteCardsDao.fetchAllNotes(isBookMark, SharedPreferencesUtil.getUserId());
        List<NotesDTO> notesDTOS = new ArrayList<>();
        for (NotesEntity entity : notesEntities) {
            notesDTOS.add(entityTodto(entity));
        }
        return notesDTOS;
    }

    public List<NotesDTO> fetchAllNotesorBookmarks(String bookGuid, String isBookMark) {
        List<NotesEntity> notesEntities = noteCardsDao.fetchAllNotesOrBookmarksByBookID(bookGuid, isBookMark, SharedPreferencesUtil.getUserId());
        List<NotesDTO> notesDTOS = new ArrayList<>();
        for (NotesEntity entity : notesEntities) {
            notesDTOS.add(entityTodto(entity));
        }
        return notesDTOS;
    }


    /**
     * Same as fetchAll() but narrowed to one book guid.
     */
    public List<NotesDTO> fetchAll(String bookGuID) {
        List<NotesEntity> notesEntities = noteCardsDao.fetchAllByBookID(bookGuID, SharedPreferencesUtil.getUserId());
        List<NotesDTO> notesDTOS = new ArrayList<>();
        for (NotesEntity entity : notesEntities) {
            notesDTOS.add(entityTodto(entity));
        }
        return notesDTOS;
    }

    public List<NotesDTO> fetchByAssetGuid(String assetGuid) {
        List<NotesEntity> notesEntities = noteCardsDao.fetchNotesByAssetGuid(assetGuid, "note", SharedPreferencesUtil.getUserId());
        List<NotesDTO> notesDTOS = new ArrayList<>();
        for (NotesEntity entity : notesEntities) {
            notesDTOS.add(entityTodto(entity));
        }
        return notesDTOS;
    }

    /**
     * pageNo stays a String and is forwarded unchanged with "note" and the current user id.
     */
    public List<NotesDTO> fetchByAssetGuidAndPageNo(String assetGuid, String pageNo) {
        List<NotesEntity> notesEntities = noteCardsDao.fetchNotesByAssetGuidAndPageNo(assetGuid, pageNo, "note", SharedPreferencesUtil.getUserId());
        List<NotesDTO> notesDTOS = new ArrayList<>();
        for (NotesEntity entity : notesEntities) {
            notesDTOS.add(entityTodto(entity));
        }
        return notesDTOS;
    }

    public List<NotesDTO> fetchByAssetAndBookGuid(String bookGuid, String assetGuid) {
        List<NotesEntity> notesEntities = noteCardsDao.fetchNotesByAssetAndBookGuid(bookGuid, assetGuid, "note", SharedPreferencesUtil.getUserId());
        List<NotesDTO> notesDTOS = new ArrayList<>();
        for (NotesEntity entity : notesEntities) {
            notesDTOS.add(entityTodto(entity));
        }
        return notesDTOS;
    }

    public List<NotesDTO> fetchByAssetAndBookGuidAndpageNo(String bookGuid, String assetGuid, String pageNo) {
        List<NotesEntity> notesEntities = noteCardsDao.fetchNotesByAssetAndBookGuidAndpageNo(bookGuid, assetGuid, pageNo, "note", SharedPreferencesUtil.getUserId());
        List<NotesDTO> notesDTOS = new ArrayList<>();
        for (NotesEntity entity : notesEntities) {
            notesDTOS.add(entityTodto(entity));
        }
        return notesDTOS;
    }


    /**
     * Unlike the other asset queries, this one takes the isBookMark filter from the caller instead
     * of the fixed "note" value.
     */
    public List<NotesDTO> fetchByPDFAsset(String bookGuid, String assetGuid, String isBookMark) {
        List<NotesEntity> notesEntities = noteCardsDao.fetchByPDFAsset(bookGuid, assetGuid, isBookMark, SharedPreferencesUtil.getUserId());
        List<NotesDTO> notesDTOS = new ArrayList<>();
        for (NotesEntity entity : notesEntities) {
            notesDTOS.add(entityTodto(entity));
        }
        return notesDTOS;
    }

    /**
     * Takes the user id from the caller rather than SharedPreferencesUtil. It returns the DAO's
     * LiveData as is, without mapping to DTOs.
     */
    public LiveData<List<NotesEntity>> getNotesToSyncLive(String userId) {
        return noteCardsDao.getNotesToSyncLive(userId);
    }

    /**
     * Returns raw entities without mapping them, and updateNoteAfterSync can write these back as
     * they are.
     */
    public List<NotesEntity> getNotesToSync(String userId) {
        return noteCardsDao.fetchUnsyncedNotesByUserId(userId);
    }
    /**
     * Runs the update on the caller's thread, not through AsyncTaskUtil.
     */
    public void updateNoteAfterSync(NotesEntity notesEntity) {
        noteCardsDao.update(notesEntity);
    }

    /**
     * Does the same work as insert(NotesEntity).
     */
    public void insertNotes(final NotesEntity notesEntity) {
        AsyncTaskUtil.newInstance(new AsyncTaskUtil.IAsyncCallbacks() {

            @Override
            public String doInBackground(String... strings) {
                noteCardsDao.insert(notesEntity);
                return null;
            }

            @Override
            public void onPostExecute(String result) {

            }
        });
    }

    /**
     * Copies eighteen fields one by one, including the ids note_id and uid, so a round trip
     * through entityTodto keeps a note's identity. A field added to either class must also be
     * added here and in entityTodto, or it is dropped during conversion.
     */
    private NotesEntity dtoToEntity(NotesDTO notificationDTO) {
        NotesEntity finalValue = new NotesEntity();
        finalValue.setTitle(notificationDTO.getTitle());
        finalValue.setDescription(notificationDTO.getDescription());
        finalValue.setSubject(notificationDTO.getSubject());
        finalValue.setUserId(notificationDTO.getUserId());
        finalValue.setColor(notificationDTO.getColor());
        finalValue.setAssetName(notificationDTO.getAssetName());
        finalValue.setAssetType(notificationDTO.getAssetType());
        finalValue.setBookGuid(notificationDTO.getBookGuid());
        finalValue.setChapterGuid(notificationDTO.getChapterGuid());
        finalValue.setAssetGuid(notificationDTO.getAssetGuid());
        finalValue.setDownloadGuid(notificationDTO.getDownloadGuid());
        finalValue.setNoteType(notificationDTO.getNoteType());
        finalValue.setPlayTime(notificationDTO.getPlayTime());
        finalValue.setPageNo(notificationDTO.getPageNo());
        finalValue.setCreatedTime(notificationDTO.getCreatedTime());
        finalValue.setTopicGuid(notificationDTO.getTopicGuid());
        finalValue.setNote_id(notificationDTO.getNote_id());
        finalValue.setUid(notificationDTO.getUid());
        return finalValue;
    }

    /**
     * Mirrors dtoToEntity field for field; the different order of the setters has no effect.
     */
    private NotesDTO entityTodto(NotesEntity notificationEntity) {
        NotesDTO finalValue = new NotesDTO();
        finalValue.setTitle(notificationEntity.getTitle());
        finalValue.setDescription(notificationEntity.getDescription());
        finalValue.setSubject(notificationEntity.getSubject());
        finalValue.setUserId(notificationEntity.getUserId());
        finalValue.setColor(notificationEntity.getColor());
        finalValue.setAssetName(notificationEntity.getAssetName());
        finalValue.setAssetType(notificationEntity.getAssetType());
        finalValue.setBookGuid(notificationEntity.getBookGuid());
        finalValue.setChapterGuid(notificationEntity.getChapterGuid());
        finalValue.setAssetGuid(notificationEntity.getAssetGuid());
        finalValue.setDownloadGuid(notificationEntity.getDownloadGuid());
        finalValue.setTopicGuid(notificationEntity.getTopicGuid());
        finalValue.setNoteType(notificationEntity.getNoteType());
        finalValue.setPlayTime(notificationEntity.getPlayTime());
        finalValue.setPageNo(notificationEntity.getPageNo());
        finalValue.setNote_id(notificationEntity.getNote_id());
        finalValue.setUid(notificationEntity.getUid());
        finalValue.setCreatedTime(notificationEntity.getCreatedTime());
        return finalValue;
    }

}
