/*
 * Checks the notes, usages and local progress stores against a real SQLite database under
 * Robolectric. Before each test a user with id 7 is saved in the shared preferences, and every row
 * written here carries user id "7". Each test writes rows through a DAO or repository and then
 * reads them back through the repository queries.
 */
package com.britetor.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.britetor.datasource.model.NotesEntity;
import com.britetor.datasource.model.ProgressLocalEntity;
import com.britetor.datasource.model.UsagesEntity;
import com.britetor.datasource.repository.NotesRespository;
import com.britetor.datasource.repository.ProgressRepository;
import com.britetor.datasource.repository.UsagesRepository;
import com.britetor.models.NotesDTO;
import com.britetor.models.UserObject;
import com.britetor.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/** The stored notes and usages that the players and the notes lists read back (real SQLite). */
@RunWith(RobolectricTestRunner.class)
public class RepositoriesTest {

    /**
     * Runs before every test and saves a logged-in user whose id matches the "7" on each row.
     */
    @Before
    public void logIn() {
        UserObject user = new UserObject();
        user.setId(7);
        SharedPreferencesUtil.setUserObject(user);
    }

    /**
     * Builds a note whose title joins book, asset and colour, for example "b1/a1/red"; the note
     * type is not part of the title.
     */
    private static NotesEntity note(String book, String asset, String color, String type) {
        NotesEntity note = new NotesEntity();
        note.setBookGuid(book);
        note.setAssetGuid(asset);
        note.setColor(color);
        note.setNoteType(type);
        note.setTitle(book + "/" + asset + "/" + color);
        note.setUserId("7");
        return note;
    }

    @Test
    public void notesOfOneBookAndColourAreListedAndDeletedByAsset() {
        // Five rows: b1/red holds a1 and a2 as notes plus a1 as a bookmark, b1/blue holds a1, and
        // b2/red holds a3.
        MyDatabase.getInstance().getNotesDao().insert(note("b1", "a1", "red", "note"), note("b1", "a2", "red", "note"),
                note("b1", "a1", "blue", "note"), note("b2", "a3", "red", "note"), note("b1", "a1", "red", "bookmark"));
        NotesRespository notes = NotesRespository.getInstance();
        List<NotesDTO> red = notes.ferchNotesByColorAndBookGuid("b1", "red");
        // Expects two of the three b1/red rows: the a1 bookmark is not counted.
        assertEquals(2, red.size());
        assertEquals(1, notes.ferchNotesByColorAndGuid("blue", "a1").size());
        // Only the one bookmark row matches, whatever its book or colour.
        assertEquals(1, notes.fetchAllNotesorBookmarks("bookmark").size());
        // Deleting asset a1 removes its red note, its blue note and its bookmark, leaving a2 as
        // b1's only red note.
        MyDatabase.getInstance().getNotesDao().deleteByAssetGuid("a1");
        assertEquals(1, notes.ferchNotesByColorAndBookGuid("b1", "red").size());
    }

    @Test
    public void theLastUsageOfAnAssetIsTheNewest() {
        UsagesRepository usages = UsagesRepository.getInstance();
        // Written out of order, as 200, 300 and 100, so the newest date is neither the first nor
        // the last row written.
        for (long updated : new long[]{200, 300, 100}) {
            UsagesEntity usage = new UsagesEntity();
            usage.setGuidId("asset-1");
            usage.setUserId("7");
            usage.setUsage(String.valueOf(updated));
            usage.setDateUpdated(updated);
            usages.insertUsages(usage);
        }
        // Each usage string equals its date, so "300" shows that the row with the highest
        // dateUpdated is returned.
        assertEquals("300", usages.getLastUsageForAsset("asset-1").getUsage());
    }

    @Test
    public void anAssetMarkedIncompleteIsNoLongerCompleted() {
        ProgressLocalEntity asset = new ProgressLocalEntity();
        asset.setAssetGuid("asset-2");
        // The asset's progress row is stored first, with a weightage of 25, before its state is
        // toggled.
        asset.setWeightage(25);
        MyDatabase.getInstance().getProgressLocalDao().insert(Collections.singletonList(asset));
        // Marking the asset complete and then incomplete checks that the second call undoes the
        // first.
        ProgressRepository.markAsComplete("asset-2");
        assertTrue(ProgressRepository.isAssetCompleted("asset-2"));
        ProgressRepository.markAsIncomplete("asset-2");
        assertFalse(ProgressRepository.isAssetCompleted("asset-2"));
    }
}
