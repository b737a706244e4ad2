/*
 * Stores one usage record for a book, with sync state and a JSON snapshot of the DTO to send. It
 * is built either from a JSON payload through the constructor or from a UsagesDTO through the
 * factory. The factory recomputes the active duration in seconds from the DTO's sessions, writes
 * it into both usage and the DTO, and then serializes the DTO with Gson into postData, which
 * getJsonPostData parses back.
 */
package com.britetor.datasource.model;

import com.google.gson.Gson;
import com.britetor.datasource.dto.SessionsDTO;
import com.britetor.datasource.dto.UsagesDTO;
import com.britetor.utils.SharedPreferencesUtil;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UsagesEntity {

    private int id;

    /**
     * guidId, userId and postData default to empty strings rather than null.
     */
    private String guidId = "";
    private String userId = "";
    private String bookId;
    private String player;
    private long duration;
    private String usage;
    private long dateCreated;
    private long dateUpdated;
    private String postData = "";
    private boolean isSync = false;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGuidId() {
        return guidId;
    }

    public void setGuidId(String guidId) {
        this.guidId = guidId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBookId() {
        return bookId;
    }

    public UsagesEntity() {
    }

    /**
     * book_id is read before guid, so when book_id is missing the JSONException skips the guid
     * read too and guidId stays "". Sync is then cleared and the creation time stamped whether or
     * not parsing succeeded, while dateUpdated stays 0.
     */
    public UsagesEntity(JSONObject payload, String usage) {
        try {
            this.bookId = payload.getString("book_id");
            this.guidId = payload.getString("guid");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.setSync(false);
        this.setDateCreated(SharedPreferencesUtil.getCurrentTime());
        this.setUsage(usage);
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getPlayer() {
        return player;
    }

    public void setPlayer(String player) {
        this.player = player;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getPostData() {
        return postData;
    }

    /**
     * Parses postData on each call and returns null when it is not valid JSON object text, with
     * the exception printed.
     */
    public JSONObject getJsonPostData() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(postData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public void setPostData(String postData) {
        this.postData = postData;
    }

    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean sync) {
        isSync = sync;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public long getDateUpdated() {
        return dateUpdated;
    }

    public void setDateUpdated(long dateUpdated) {
        this.dateUpdated = dateUpdated;
    }


    /**
     * A null DTO returns a new entity with defaults. Note that duration keeps the DTO's original
     * active duration, while usage and the serialized DTO get the recomputed value.
     */
    public static UsagesEntity getUsageEntityFromDto(UsagesDTO usagesDTO) {
        UsagesEntity usagesEntity = new UsagesEntity();
        if (usagesDTO != null) {
            usagesEntity.setSync(false);
            usagesEntity.setBookId(usagesDTO.getBookId());
            usagesEntity.setGuidId(usagesDTO.getAssetGuid());
            usagesEntity.setDateCreated(SharedPreferencesUtil.getCurrentTime());
            usagesEntity.setDateUpdated(SharedPreferencesUtil.getCurrentTime());
            usagesEntity.setPlayer(usagesDTO.getPlayer());
            long activeDuration = usagesDTO.getActiveDuration();
            usagesEntity.setDuration(activeDuration);

            usagesEntity.setUserId(SharedPreferencesUtil.getUserId());

            List<SessionsDTO> list = usagesDTO.getSessions();

           // The default is the DTO's active duration scaled by 1000, so the division by 1000
           // below returns it unchanged when there is no session list.
           long totalDuration =usagesDTO.getActiveDuration()*1000;
            // Any non-null list replaces that default, even an empty one, which yields 0. Sessions
            // missing a start or an end time are skipped.
            if(list != null) {
                totalDuration = 0;
                for (SessionsDTO dto : list) {
                    if ((dto.getEnd_time() != null) && (dto.getStart_time() != null)) {
                        long diff = dto.getEnd_time().getTime() - dto.getStart_time().getTime();
                        totalDuration = totalDuration + diff;
                    }
                }
            }
            // Integer division truncates: sessions spanning 90500 ms and 30000 ms sum to 120500,
            // which becomes 120.
            totalDuration = totalDuration/1000;
            usagesEntity.setUsage(String.valueOf(totalDuration));
            // The DTO is overwritten before serialization, so postData carries the recomputed
            // seconds, not the value the caller passed in.
            usagesDTO.setActiveDuration(totalDuration);
            Logger.i("active duration..." +totalDuration);

            Gson gson = new Gson();
            String postData = gson.toJson(usagesDTO);
            usagesEntity.setPostData(postData);
        }
        return usagesEntity;
    }
}
