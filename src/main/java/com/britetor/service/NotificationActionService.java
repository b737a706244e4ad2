/*
 * Handles notification actions on an IntentService worker thread, so the repository lookups and
 * JSON parsing here run off the main thread. For a launch-content action, it splits the URL into
 * GUIDs and loads the stored server response for each one. It then opens the matching screens in
 * order: the first GUID as a subject screen for a bookshelf, and later ones in the content player.
 */
package com.britetor.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.britetor.BritetorApp;
import com.britetor.activity.SubjectActivity;
import com.britetor.datasource.model.ServerResponseEntity;
import com.britetor.datasource.repository.ServerResponseRepository;
import com.britetor.models.Bookshelf;
import com.britetor.models.Toc;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.ContentAndResumeUtil;
import com.britetor.utils.ContentPlayerUtil;

import java.util.List;

public class NotificationActionService extends IntentService {

    public NotificationActionService() {
        super("NotificationActionService");
    }

    /**
     * @param name Used to name the worker thread, important only for debugging.
     */
    public NotificationActionService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        if (intent != null) {
            final String action = intent.getAction();
            // Only the LAUNCH_CONTENT action is handled; any other action does nothing.
            switch (action) {
                case NotificationService.NotificatonPathPrefixes.LAUNCH_CONTENT:
                    String url = intent.getStringExtra("url");
                    resumeContent(url);
                    break;
            }
        }


    }

    /**
     * Each GUID is looked up in ServerResponseRepository, and GUIDs with no stored response are
     * skipped without stopping the loop. For example, a path yielding three stored GUIDs opens the
     * subject screen for the first and the content player for the second and third.
     */
    private static void resumeContent(String url){
        Context context = BritetorApp.getAppContext();
        List<String> guids = ContentAndResumeUtil.getGuidsFromLaunchPath(url);


        for(int i=0; i< guids.size(); i++) {

            ServerResponseEntity serverResponseEntity = ServerResponseRepository.getInstance().getResponseByGuid(guids.get(i));
            Gson gson = new Gson();
            if (serverResponseEntity != null) {
                // Position 0 is parsed as a Bookshelf, stored as BritetorApp.currentBookshelf, and
                // SubjectActivity is started as the only activity with the tab type from
                // ContentAndResumeUtil.
                if (i == 0) {
                    Bookshelf bookshelf = gson.fromJson(serverResponseEntity.getStringResponse(), Bookshelf.class);
                    Intent intent = new Intent(context, SubjectActivity.class);
                    BritetorApp.currentBookshelf = bookshelf;

                    Bundle extras = new Bundle();
                    extras.putString("TAB_TYPE", ContentAndResumeUtil.getTabType());
                    intent.putExtras(extras);

                    ActivityUtil.openNewActivityAsOnlyActivity(context, intent);
                }
                else {

                    Toc toc = gson.fromJson(serverResponseEntity.getStringResponse(), Toc.class);

                    // A response whose children parse as null is reparsed as a Bookshelf, so leaf
                    // items and items with children open through different openContentPlayer
                    // overloads.
                    if (toc.getChilds() == null) {
                        Bookshelf bookshelf = gson.fromJson(serverResponseEntity.getStringResponse(), Bookshelf.class);
                        ContentPlayerUtil.openContentPlayer(context, bookshelf, true);
                    } else {

                        ContentPlayerUtil.openContentPlayer(context, toc, true, null);
                    }
                }
            }
        }
    }
}
