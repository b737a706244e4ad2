/*
 * Builds a teacher's book filter: a dialog of three chained spinners (grade, then section, then
 * subject) over a grade/section/subject tree read from SharedPreferencesUtil, and narrows the
 * stored bookshelves to the chosen books. filtersIcon is the entry point: it binds the caller's
 * views, loads the tree, and opens either the filter dialog or a dialog that leads to
 * EditClasssAndSubjectActivity. Each spinner selection saves its index and JSON to preferences and
 * rebuilds the next spinner. A subject selection calls setTeacherBookshelf, which saves the
 * filtered shelves and the label text and passes the shelves to the home page activity. The nested
 * listeners and setTeacherBookshelf share the selected positions and label parts as instance
 * fields.
 */
package com.britetor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.britetor.activity.HomePageActivity;
import com.britetor.activity.players.BaseActivity;
import com.britetor.activity.players.TeacherWebPlayerActivity;
import com.britetor.models.Bookshelf;
import com.britetor.models.GradesSectionSubjectsBooks;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.SharedPreferencesUtil;
import com.britetor.viewmodels.LoginViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Apart from onCreate, the public methods receive the context and views they work on as arguments,
 * so dialogs attach to the passed context rather than to this activity's window.
 */
public class FiltersActivity extends BaseActivity {
    /**
     * Used only by setFiltersData to request the grade/section/subject data before it is read back
     * from preferences.
     */
    private LoginViewModel loginViewModel = new LoginViewModel(this);
    /**
     * Tree of grades, each holding sections, each holding subjects with book GUIDs; indexed by the
     * selected positions below and reloaded from preferences in setFiltersData and
     * setTeacherBookshelf.
     */
    private List<GradesSectionSubjectsBooks> gradesSectionSubjectsBooks = new ArrayList<>();
    public ImageView filterBooksIcon;
    public TextView selectedGradeSecSubjText;
    private boolean isTeacher = false;
    /**
     * Subject position 0 means "All", and position n means subject n-1 of the section, because the
     * subject spinner lists "All" first.
     */
    private int selectedGradePos = 0, selectedSectionPos = 0, selectedSubjectPos = 0;
    /**
     * Section and subject parts carry a " | " prefix, so concatenating the three gives a label
     * like "Grade | Section | Subject"; an unset part stays empty.
     */
    private String selectedGrade = "", selectedSection = "", selectedSubject = "";
    /**
     * Shelves whose items are themselves Bookshelf objects; an item's content download id is what
     * gets matched against book GUIDs.
     */
    private List<Bookshelf> bookshelves = new ArrayList<>();
    private Context mContext;
    /**
     * Compared case-insensitively with "teacher"; on a match, ctx is cast to
     * TeacherWebPlayerActivity when the dialog closes, so the passed context must then be that
     * activity.
     */
    private String isTeacherActivity = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filters);

        // These views can later be replaced by the ones passed to filtersIcon or
        // setSelectedGradeSecSubjTextView; later label updates go to whichever view was set last.
        filterBooksIcon = findViewById(R.id.filter_books);
        selectedGradeSecSubjText = findViewById(R.id.selected_grade_subj_txtview);
        // Non-teacher logins never see the filter icon.
        if (!SharedPreferencesUtil.isTeacherLogin()) {
            filterBooksIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Points the icon and label fields at the caller's views so that setTeacherBookshelf updates
     * the caller's screen.
     */
    public void filtersIcon(Context ctx, ImageView iconView, TextView textView, String isTeachrActivity) {
        filterBooksIcon = iconView;
        selectedGradeSecSubjText = textView;
        isTeacherActivity = isTeachrActivity;
        mContext = ctx;
        // Must run before either dialog, because showDialogToFilterBooks builds its grade list
        // from the field filled here.
        setFiltersData(mContext);
        // The filter dialog opens when sections are mapped; otherwise the institution's
        // "edit_class_subject" feature sends the teacher to the mapping screen instead. If neither
        // applies, the filter dialog still opens.
        if (SharedPreferencesUtil.getIsTeacherSectionMapped()) {
            //Grades list for filter dialog
            selectedGradePos = SharedPreferencesUtil.getSelectedGradeIndex();
            selectedSectionPos = SharedPreferencesUtil.getSelectedSectionIndex();
            selectedSubjectPos = SharedPreferencesUtil.getSelectedSubjectIndex();
            showDialogToFilterBooks(ctx);
        } else if (SharedPreferencesUtil.getInstFeatures().contains("edit_class_subject")) {
            // This branch neither restores positions nor shows the filter dialog.
            showToastDialog(ctx);
        } else {
            //Grades list for filter dialog
            selectedGradePos = SharedPreferencesUtil.getSelectedGradeIndex();
            selectedSectionPos = SharedPreferencesUtil.getSelectedSectionIndex();
            selectedSubjectPos = SharedPreferencesUtil.getSelectedSubjectIndex();
            showDialogToFilterBooks(ctx);
        }
    }

    /**
     * Replaces the label view as well as setting its text, so later filter changes write to this
     * view.
     */
    public void setSelectedGradeSecSubjTextView(TextView selectedGradeSecSubjTextView, String selectedTxt) {
        selectedGradeSecSubjText = selectedGradeSecSubjTextView;
        selectedGradeSecSubjText.setText(selectedTxt);
    }

    public void setFiltersData(Context ctx) {
        // The tree is read from preferences right after this request, and the dialog uses whatever
        // that read returns.
        loginViewModel.getGradesSectionsSubjectsBooks(ctx);
        gradesSectionSubjectsBooks = SharedPreferencesUtil.getGradesSecSubejBooks();
    }


    /**
     * Tells the teacher no sections are mapped. OK opens the class/subject editing screen, and the
     * close icon dismisses the dialog.
     */
    public void showToastDialog(Context context) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        final View dialogView = inflater.inflate(R.layout.pallet_toast_dialog, null);
        TextView msgTxt = dialogView.findViewById(R.id.toast_msg);
        ImageView dialogClose = dialogView.findViewById(R.id.dialog_sr_close);
        Button okBtn = dialogView.findViewById(R.id.ok_btn);
        msgTxt.setText(R.string.no_sections_mapped);
        final AlertDialog alertDialog1 = alertDialog.create();
        alertDialog1.setView(dialogView);

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is not dismissed here, so it stays open behind the new screen.
                Intent it = new Intent(context, EditClasssAndSubjectActivity.class);
                ActivityUtil.openNewActivity(context, it);
            }
        });

        dialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog1.dismiss();
            }
        });

        alertDialog1.show();

    }

    /**
     * Each spinner's listener rebuilds the spinner below it, so choosing a grade cascades through
     * section and subject down to setTeacherBookshelf.
     */
    public void showDialogToFilterBooks(Context ctx) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ctx);
        LayoutInflater inflater = LayoutInflater.from(ctx);
        final View dialogView = inflater.inflate(R.layout.pallet_filters_dialog, null);

        ImageView closeDialog = dialogView.findViewById(R.id.dialog_sr_close);
        Spinner gradesSpinner = dialogView.findViewById(R.id.grades_spinner);
        Spinner sectionSpinner = dialogView.findViewById(R.id.section_spinner);
        Spinner subjectsSpinner = dialogView.findViewById(R.id.subject_spinner);
        Button saveChanges = dialogView.findViewById(R.id.save_filters);

        List<String> gradesList = new ArrayList<>();
        if (gradesSectionSubjectsBooks != null) {
            for (GradesSectionSubjectsBooks gradesSecSubj : gradesSectionSubjectsBooks) {
                gradesList.add(gradesSecSubj.getName());
            }
        } else {
            // Without grade data the method returns before creating the dialog, so nothing is
            // shown.
            return;
        }
        ArrayAdapter<String> adapter = new ArrayAdapter(ctx, android.R.layout.simple_spinner_item, gradesList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gradesSpinner.setAdapter(adapter);

        // Spinner reports the initial selection to its listener once laid out, and that first
        // callback is what fills the section spinner for the restored grade.
        gradesSpinner.setSelection(selectedGradePos);
        gradesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                List<String> sectionList = new ArrayList<>();
                // Example: saved grade index 2 and the user picks grade 0, so section and subject
                // fall back to 0. When the initial callback reports the restored 2, the saved
                // section and subject are kept.
                if (selectedGradePos != position) {//user changed grades spinner we have to reset section & subjects spinner, so reset position as 0.
                    selectedSubjectPos = 0;
                    selectedSectionPos = 0;
                }
                selectedGradePos = position;
                SharedPreferencesUtil.setSelectedGradeIndex(selectedGradePos);
                selectedGrade = gradesSectionSubjectsBooks.get(selectedGradePos).getName();

                for (GradesSectionSubjectsBooks.Sections section : gradesSectionSubjectsBooks.get(selectedGradePos).getSections()) {
                    sectionList.add(section.getName());
                }
                ArrayAdapter<String> adapter = new ArrayAdapter(ctx, android.R.layout.simple_spinner_item, sectionList);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                sectionSpinner.setAdapter(adapter);

                sectionSpinner.setSelection(selectedSectionPos);
                sectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                        List<String> subjList = new ArrayList<>();
                        // Same rule one level down: the initial callback keeps the restored
                        // subject, and a real change resets it to "All".
                        if (selectedSectionPos != position) {//user changed section spinner, so subject spinner goes back to All.
                            selectedSubjectPos = 0;
                        }
                        selectedSectionPos = position;
                        SharedPreferencesUtil.setSelectedSectionIndex(selectedSectionPos);
                        // The section's id is stored both as the selected grade and as the
                        // attendance grade; the grade and section objects are also saved as JSON.
                        selectedSection = " | " + gradesSectionSubjectsBooks.get(selectedGradePos).getSections().get(selectedSectionPos).getName();
                        SharedPreferencesUtil.setSelectedGrade(gradesSectionSubjectsBooks.get(selectedGradePos).getSections().get(selectedSectionPos).getId());
                        SharedPreferencesUtil.setSelectedAttendGrade(gradesSectionSubjectsBooks.get(selectedGradePos).getSections().get(selectedSectionPos).getId());
                        Gson gson = new Gson();
                        String gradeJson = gson.toJson(gradesSectionSubjectsBooks.get(selectedGradePos));
                        SharedPreferencesUtil.setSelectedGradeData(gradeJson);
                        String sectionJson = gson.toJson(gradesSectionSubjectsBooks.get(selectedGradePos).getSections().get(selectedSectionPos));
                        SharedPreferencesUtil.setSelectedSectionData(sectionJson);
                        // "All" at index 0 shifts every subject by one, which is why the subject
                        // listener reads get(position - 1).
                        subjList.add("All");
                        for (GradesSectionSubjectsBooks.Subjects subject : gradesSectionSubjectsBooks.get(selectedGradePos).getSections().get(selectedSectionPos).getSubjects()) {
                            subjList.add(subject.getName());
                        }

                        ArrayAdapter<String> adapter = new ArrayAdapter(ctx, android.R.layout.simple_spinner_item, subjList);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        subjectsSpinner.setAdapter(adapter);

                        subjectsSpinner.setSelection(selectedSubjectPos);
                        subjectsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                List<String> allGuids = new ArrayList<>();
                                selectedSubjectPos = position;
                                SharedPreferencesUtil.setSelectedSubjectIndex(selectedSubjectPos);
                                String filterGuid;
                                if (position != 0) {
                                    // Example: position 3 selects subjects.get(2), and only its
                                    // first book GUID becomes the filter. These positions come
                                    // from the spinners, which match the fields once the callbacks
                                    // have run.
                                    filterGuid = gradesSectionSubjectsBooks.get(gradesSpinner.getSelectedItemPosition()).getSections().get(sectionSpinner.getSelectedItemPosition()).getSubjects().get(position - 1).getBook_guids().get(0);
                                    selectedSubject = " | " + gradesSectionSubjectsBooks.get(selectedGradePos).getSections().get(selectedSectionPos).getSubjects().get(position - 1).getName();
                                    String subjectJson = gson.toJson(gradesSectionSubjectsBooks.get(selectedGradePos).getSections().get(selectedSectionPos).getSubjects().get(position - 1));
                                    SharedPreferencesUtil.setSelectedSubjectData(subjectJson);
                                } else {
                                    // Collects the GUIDs of every subject in the section, in
                                    // order; subjects [a, b] and [c] give [a, b, c].
                                    for (GradesSectionSubjectsBooks.Subjects allSubjBooks : gradesSectionSubjectsBooks.get(gradesSpinner.getSelectedItemPosition()).getSections().get(sectionSpinner.getSelectedItemPosition()).getSubjects()) {
                                        for (int pos = 0; pos < allSubjBooks.getBook_guids().size(); pos++) {
                                            allGuids.add(allSubjBooks.getBook_guids().get(pos));
                                        }
                                    }
                                    filterGuid = "All";
                                    selectedSubject = " | " + "All";
                                    String subjectJson = gson.toJson("All");
                                    SharedPreferencesUtil.setSelectedSubjectData(subjectJson);
                                }
                                // For a single subject, allGuids is empty and filterGuid is a
                                // GUID; for "All", filterGuid is "All" and allGuids holds the
                                // section's GUIDs.
                                setTeacherBookshelf(filterGuid, allGuids);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) { }
                        });
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The dialog is built after the listeners are attached, and the filter has already been
        // applied by the time either button is pressed.
        final AlertDialog b = dialogBuilder.create();
        b.setView(dialogView);
        // Save applies nothing new: like the close icon, it only dismisses and, for the teacher
        // player, reloads the page.
        saveChanges.setOnClickListener(view -> {
            b.dismiss();
            if (isTeacherActivity.equalsIgnoreCase("teacher")) {
                ((TeacherWebPlayerActivity) ctx).reloadPage();
            }
        });
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                b.dismiss();
                if (isTeacherActivity.equalsIgnoreCase("teacher")) {
                    ((TeacherWebPlayerActivity) ctx).reloadPage();
                }
            }
        });
        // The dialog closes only through its two buttons.
        b.setCanceledOnTouchOutside(false);
        b.show();
    }

    /**
     * Two modes: "All" gathers shelves holding any GUID in allGuids, or the first available book
     * when allGuids is null; any other id keeps each shelf that contains that book, narrowed to
     * it. Both end by saving and publishing the result.
     */
    public void setTeacherBookshelf(String teacherBookId, List<String> allGuids) {
        this.gradesSectionSubjectsBooks = SharedPreferencesUtil.getGradesSecSubejBooks();
        bookshelves = SharedPreferencesUtil.getBookshelf();
        List<Bookshelf> teacherBooks = new ArrayList<>();
        if (teacherBookId.equalsIgnoreCase("All")) {
            Map<String, Bookshelf> itemMap = new HashMap<>();
            String firstBookId = "";
            String firstSubjectName = "";
            GradesSectionSubjectsBooks.Sections secData = null;
            int gradesPos = 0, sectionPos = 0;
            GradesSectionSubjectsBooks gradeDta = null;
            if (gradesSectionSubjectsBooks != null) {
                // Finds the first grade and section, in list order, that has a subject. gradesPos
                // counts the grades passed over, and sectionPos is left at the found section.
                // Example: grade 0 has no subjects and grade 1's section 1 does, giving gradesPos
                // 1 and sectionPos 1.
                loop:
                for (GradesSectionSubjectsBooks datas : gradesSectionSubjectsBooks) {
                    for (sectionPos = 0; sectionPos < datas.getSections().size(); sectionPos++) {
                        if (datas.getSections().get(sectionPos).getSubjects().size() > 0) {
                            firstBookId = datas.getSections().get(sectionPos).getSubjects().get(0).getBook_guids().get(0);
                            secData = datas.getSections().get(sectionPos);
                            firstSubjectName = datas.getSections().get(sectionPos).getSubjects().get(0).getName();
                            gradeDta = datas;
                            break loop;
                        } else if (secData != null) {
                            break loop;
                        }
                    }
                    gradesPos++;
                }
            }
            // Each shelf is copied with a new item list, so the removeAll calls below shrink the
            // copy's list and not the stored shelf's list; the item objects themselves are shared.
            for (Bookshelf bookShelfData : bookshelves) {
                Bookshelf bookShelf = new Bookshelf();
                bookShelf.setName(bookShelfData.getName());
                bookShelf.setContent(bookShelfData.getContent());
                bookShelf.setDesc(bookShelfData.getDesc());
                bookShelf.setImgUrl(bookShelfData.getImgUrl());
                bookShelf.setLayout(bookShelfData.getLayout());
                bookShelf.setMetadata(bookShelfData.getMetadata());
                bookShelf.setItems(new ArrayList<>(bookShelfData.getItems()));
                for (Bookshelf items : bookShelfData.getItems()) {
                    // With a null list, the first found book is kept: one shelf, narrowed to items
                    // with that download id, and the grade/section/subject choice is saved to
                    // match it.
                    if (allGuids == null && teacherBookId.equalsIgnoreCase("all")) {
                        if (teacherBooks.size() == 0) {//Add the first book while nothing is added yet.
                            if (items.getContent().getDownloadId().equalsIgnoreCase(firstBookId)) {
                                List<Bookshelf> notItemsList = new ArrayList<>();
                                for (Bookshelf item : bookShelf.getItems()) {
                                    if (!item.getContent().getDownloadId().equalsIgnoreCase(firstBookId)) {
                                        notItemsList.add(item);
                                    }
                                }
                                bookShelf.getItems().removeAll(notItemsList);
                                teacherBooks.add(bookShelf);
                                selectedGrade = gradeDta.getName();
                                selectedSection = " | " + secData.getName();
                                selectedSubject = " | " + firstSubjectName;
                                SharedPreferencesUtil.setSelectedGrade(secData.getId());
                                SharedPreferencesUtil.setSelectedAttendGrade(secData.getId());
                                Gson gson = new Gson();
                                String gradeJson = gson.toJson(gradeDta);
                                SharedPreferencesUtil.setSelectedGradeData(gradeJson);
                                String sectionJson = gson.toJson(secData);
                                SharedPreferencesUtil.setSelectedSectionData(sectionJson);
                                String subjectJson = gson.toJson(secData.getSubjects().get(0));
                                SharedPreferencesUtil.setSelectedSubjectData(subjectJson);
                                SharedPreferencesUtil.setSelectedGradeIndex(gradesPos);
                                SharedPreferencesUtil.setSelectedSectionIndex(sectionPos);
                                // Index 1 is the first real subject, because index 0 is "All" in
                                // the subject spinner.
                                SharedPreferencesUtil.setSelectedSubjectIndex(1);
                                break;
                            }
                        }
                    } else if (allGuids.contains(items.getContent().getDownloadId())) {
                        // itemMap records every matching id of a shelf when that shelf is added,
                        // so each shelf is added at most once. A shelf whose matching ids all
                        // appeared on earlier shelves is skipped.
                        if (!itemMap.containsKey(items.getContent().getDownloadId())) {//Add items into List
                            itemMap.put(items.getContent().getDownloadId(), items);
                            List<Bookshelf> notItemsList = new ArrayList<>();
                            for (Bookshelf item : bookShelf.getItems()) {
                                if (allGuids.contains(item.getContent().getDownloadId())) {
                                    itemMap.put(item.getContent().getDownloadId(), item);
                                } else {
                                    notItemsList.add(item);
                                }
                            }
                            bookShelf.getItems().removeAll(notItemsList);
                            teacherBooks.add(bookShelf);
                        }
                        // When the first collected shelf holds more items than there are GUIDs, it
                        // is rebuilt from the matching items of all collected shelves. The break
                        // ends only this shelf's item loop, and the next shelf is still scanned.
                        if (allGuids.size() < teacherBooks.get(0).getItems().size()) {//Keep only the selected books in the first shelf.
                            List<Bookshelf> filterItems = new ArrayList<>();
                            for (Bookshelf book : teacherBooks) {
                                for (Bookshelf item : book.getItems()) {
                                    if (allGuids.contains(item.getContent().getDownloadId())) {
                                        filterItems.add(item);
                                    }
                                }
                            }
                            teacherBooks.get(0).getItems().clear();
                            teacherBooks.get(0).getItems().addAll(filterItems);
                            break;
                        } else {
                            // Example: 3 GUIDs, shelf A with 2 matching items and shelf B with 1
                            // gives size 3, so this shelf's item scan stops. Like the breaks
                            // around it, this leaves only the inner loop.
                            if (teacherBooks.size() > 1) {//Count the items over all collected shelves
                                int size = 0;
                                for (Bookshelf book : teacherBooks) {
                                    List<Bookshelf> filterItems = new ArrayList<>();
                                    for (Bookshelf item : book.getItems()) {
                                        if (allGuids.contains(item.getContent().getDownloadId())) {
                                            filterItems.add(item);
                                        }
                                    }
                                    size += book.getItems().size();
                                }
                                if (size == allGuids.size()) { //If all selected subject books are collected break the loop.
                                    break;
                                }
                            }
                            if (teacherBooks.get(0).getItems().size() == allGuids.size()) {
                                break;
                            }
                        }
                    }
                }

            }
        } else {
            // Each matching shelf is narrowed to the matching item.
            for (Bookshelf bookShelfData : bookshelves) {
                // These are the shelf objects returned by getBookshelf, not copies made here, and
                // their item lists are cleared in place down to the single matching item.
                for (Bookshelf items : bookShelfData.getItems()) {
                    if (items.getContent().getDownloadId().equalsIgnoreCase(teacherBookId)) {
                        teacherBooks.add(bookShelfData);
                        bookShelfData.getItems().clear();
                        bookShelfData.getItems().add(items);
                        break;
                    }
                }
            }
        }

        // A null label view, for example before any view is bound, skips only the on-screen
        // update; preferences are still written.
        if (selectedGradeSecSubjText != null) {
            selectedGradeSecSubjText.setText(selectedGrade + selectedSection + selectedSubject);
        }
        String allSelectedOptions = selectedGrade + selectedSection + selectedSubject;
        // A changed label sets BritetorApp.markBookshelfRefetch; an unchanged label leaves the
        // flag as it was.
        if (!SharedPreferencesUtil.getTeacherSelectedFilter().equalsIgnoreCase(allSelectedOptions)) {
            BritetorApp.markBookshelfRefetch = true;
        }
        // The attendance filter keeps only grade and section, while the full filter includes the
        // subject.
        SharedPreferencesUtil.setTeacherSelectedFilterForAttendance(selectedGrade + selectedSection);
        SharedPreferencesUtil.setTeacherSelectedFilter(allSelectedOptions);
        // The home page is reached through BritetorApp.homePageContext, which must be a
        // HomePageActivity.
        SharedPreferencesUtil.setTeacherFilteredBookshelf(teacherBooks);
        ((HomePageActivity) BritetorApp.homePageContext).setFiltersBookshelf(teacherBooks);
    }
}
