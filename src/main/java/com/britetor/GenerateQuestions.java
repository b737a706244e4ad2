/*
 * Runs a two-step flow that turns a page range of a downloaded PDF into generated questions. The
 * constructor stores its arguments in static fields and at once shows a non-cancelable dialog
 * where the user moves the end page, starting from endPage. On confirm, every page from the shown
 * start to the shown end goes into pageNumbers, the dialog closes and onPageSelectionDialogClose
 * is called. generateQuestionsForSelectedPages then posts those pages with the download id and
 * shows the JSON array it gets back in a WebViewBottomSheet, or reports the error through the
 * callback. All of this state is static, so a newer instance overwrites an older one's values.
 */
package com.britetor;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GenerateQuestions {
    private static AlertDialog quesGenPageNoSelectionDialog;
    private static Context mContext;
    private static String pageDownloadID;
    private static int startPage;
    private static int endPage;
    private static int currentPage;
    private static int currentPDFPage;
    /**
     * Shared by the dialog's confirm button and both API outcomes; it is replaced by each new
     * instance.
     */
    static WebViewBottomSheet.QuestionGenerationCallback questionGenerationCallback;
    /**
     * Replaced with a new list on each confirm; cancelling leaves the previous contents.
     */
    private static List<Integer> pageNumbers= new ArrayList<>();
    BottomSheetBehavior bottomSheetBehavior;
    public GenerateQuestions(Context context, String pageDownloadID, int startPage, int endPage, int currentPDFPage, WebViewBottomSheet.QuestionGenerationCallback questionGenerationCallback) {
        this.mContext = context;
        this.pageDownloadID = pageDownloadID;
        this.startPage = startPage;
        this.endPage = endPage;
        // The end page shown starts at the last allowed page, so the down button is the one that
        // narrows the range.
        this.currentPage = endPage; // Initialize current page to end page
        this.currentPDFPage = currentPDFPage;
        this.questionGenerationCallback = questionGenerationCallback;
        // Show selection dialog for page numbers
        showPageNumberSelectionForQuestionGen(mContext);
    }

    // Method to show a dialog with options to navigate between pages
    private static AlertDialog showPageNumberSelectionForQuestionGen(Context mContext) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View dialogView = inflater.inflate(R.layout.dialog_page_no_selection_ques_generation, null);
        builder.setView(dialogView);
        // Back presses and outside taps do not close the dialog; only the cancel icon or confirm
        // does.
        builder.setCancelable(false);
        quesGenPageNoSelectionDialog = builder.create();
        quesGenPageNoSelectionDialog.show();

        TextView assetNameText = quesGenPageNoSelectionDialog.findViewById(R.id.assetNameTxtVw);
        TextView startPageText = quesGenPageNoSelectionDialog.findViewById(R.id.startPageTxtVw);
        TextView endPageText = quesGenPageNoSelectionDialog.findViewById(R.id.endPageTxtVw);
        ImageView numberUp=quesGenPageNoSelectionDialog.findViewById(R.id.numberUp);
        ImageView numberDown=quesGenPageNoSelectionDialog.findViewById(R.id.numberDown);
        ImageView confirmBtnImgVw=quesGenPageNoSelectionDialog.findViewById(R.id.confirmBtnImgVw);
        RelativeLayout  stepOneLayout =quesGenPageNoSelectionDialog.findViewById(R.id.stepOnePublishRelativeLayout);

        ImageView publishCancelOrBack =quesGenPageNoSelectionDialog.findViewById(R.id.publishCancelOrBack);
        // Cancelling dismisses without calling the callback and leaves pageNumbers unchanged.
        publishCancelOrBack.setOnClickListener(v -> {
            quesGenPageNoSelectionDialog.dismiss();
        });

        // The start shown is the current PDF page, not startPage, and confirm reads it back from
        // this text. For example, with startPage 1, currentPDFPage 4 and endPage 10, the user sees
        // 4 to 10, down stops at 4, and confirming sends pages 4 through 10.
        startPageText.setText(String.valueOf(currentPDFPage));
        endPageText.setText(""+endPage);

        numberDown.setOnClickListener(v -> {
            // Keeps the chosen end within the start shown (and startPage)..endPage, one page per tap.
            if (Math.max(startPage, currentPDFPage) < currentPage) {
                currentPage--;
                endPageText.setText(String.valueOf(currentPage));
            }
        });
        numberUp.setOnClickListener(v -> {
            // Up never goes past endPage, the constructor's upper limit.
            if (currentPage < endPage) {
                currentPage++;
                endPageText.setText(String.valueOf(currentPage));
            }
        });
        confirmBtnImgVw.setOnClickListener(v -> {
            // Reads the range from the displayed texts. If the current PDF page is past endPage,
            // down is disabled, start is greater than end, and the loop adds no pages.
            int startPage = Integer.parseInt(startPageText.getText().toString());
            int endPage = Integer.parseInt(endPageText.getText().toString());
            pageNumbers = new ArrayList<>();
            for (int i = startPage; i <= endPage; i++) {
                pageNumbers.add(i);
            }
            quesGenPageNoSelectionDialog.dismiss();
            questionGenerationCallback.onPageSelectionDialogClose();
        });

        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
        // shows.
        Window window = quesGenPageNoSelectionDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        return quesGenPageNoSelectionDialog;
    }

    /**
     * Sends whatever pageNumbers holds, so it must run after confirm; otherwise it sends the
     * previous or an empty list. The body has the form {"page_nos": [4,5,...], "pdf_download_id":
     * id}.
     */
    public static void generateQuestionsForSelectedPages() {
        JSONObject reqObject = new JSONObject();
        try {
            JSONArray pageNumberArray = new JSONArray();
            for(int pageNumber:pageNumbers)
                pageNumberArray.put(pageNumber);
            reqObject.put("page_nos",pageNumberArray);
            reqObject.put("pdf_download_id",pageDownloadID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogInstrumentation.d("JSON",String.valueOf(reqObject));
        // The org.json object is converted to a Gson JsonObject through its string form, because
        // the API call takes Gson types.
        JsonObject gsonObject = (JsonObject) new JsonParser().parse(String.valueOf(reqObject));
        ApiManager.generateQuestionFromPDFPage(mContext, gsonObject, new ApiManager.ApiCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody response) {
                try {
                    String responseStr = response.string();
                    // Parsing rejects any reply that is not a JSON array, and the rethrown
                    // RuntimeException is not caught here. The parsed array is turned back into a
                    // string for the sheet.
                    JSONArray responseObj= new JSONArray(responseStr);
                    LogInstrumentation.i("json",responseStr);
                    WebViewBottomSheet webViewBottomSheet = new WebViewBottomSheet(mContext, String.valueOf(responseObj), questionGenerationCallback);
                    // The result sheet cannot be dismissed by back or outside taps, so it closes
                    // only through its own controls.
                    webViewBottomSheet.setCancelable(false);
                    webViewBottomSheet.setCanceledOnTouchOutside(false);
                    Window window = webViewBottomSheet.getWindow();
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    webViewBottomSheet.show();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
            @Override
            public void onError(Throwable throwable) {
                Toast.makeText(mContext, "Could not generate questions. Please try again.", Toast.LENGTH_SHORT).show();
                // Stops the caller's loader and closes the tool, as a shown and closed result does.
                questionGenerationCallback.onWebViewLoaded();
                questionGenerationCallback.onBottomSheetClose("closed");
            }
        });
    }
}
