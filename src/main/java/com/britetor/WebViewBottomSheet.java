/*
 * Turns a JSON array of questions into one HTML page and shows it in a web view inside a bottom
 * sheet whose title counts the questions. The constructor only stores the JSON text and the
 * callback. onCreate parses the text, builds the page with toHtml and loads it. Two of the
 * callback's methods are used here: onWebViewLoaded when the page has finished loading, and
 * onBottomSheetClose after the close button has dismissed the sheet.
 */
package com.britetor;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.britetor.databinding.BottomSheetWithWebviewBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bottom sheet that lists the questions found for the chosen PDF pages, in a web view so that
 * their HTML (formulas, images) shows as written. Each item of the JSON array is a question
 * object with "question" (HTML) and optional "options" (strings or objects with "text"); any
 * other item is shown as its text.
 */
public class WebViewBottomSheet extends BottomSheetDialog {

    /**
     * How the question flow reports back to the PDF reader.
     */
    public interface QuestionGenerationCallback {
        void onBottomSheetClose(String message);

        void onPageSelectionDialogClose();

        void onWebViewLoaded();
    }

    /**
     * Raw text, kept unparsed until onCreate, where text that is not a JSON array becomes an empty
     * list.
     */
    private final String questionsJson;
    private final QuestionGenerationCallback callback;

    public WebViewBottomSheet(Context context, String questionsJson, QuestionGenerationCallback callback) {
        super(context);
        this.questionsJson = questionsJson;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BottomSheetWithWebviewBinding binding = BottomSheetWithWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        JSONArray questions;
        try {
            questions = new JSONArray(questionsJson);
        } catch (JSONException e) {
            // Malformed JSON leaves an empty array, so the sheet shows "0 questions" and an empty
            // list instead of failing.
            questions = new JSONArray();
        }
        // One item gives "1 question"; three give "3 questions".
        binding.bottomSheetTitle.setText(questions.length() + (questions.length() == 1 ? " question" : " questions"));
        binding.bottomSheetClose.setOnClickListener(v -> {
            dismiss();
            // The sheet is dismissed before the caller hears of it, always with the message
            // "closed".
            callback.onBottomSheetClose("closed");
        });
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                callback.onWebViewLoaded();
            }
        });
        // The page is loaded from the built string itself, with no file or URL behind it.
        binding.webView.loadDataWithBaseURL(null, toHtml(questions), "text/html", "UTF-8", null);
    }

    /**
     * Builds an outer numbered list with one entry per array item, and a lettered inner list for
     * options. For example, [{"question":"2+2?","options":["3","4"]},"x"] gives <ol><li>2+2?<ol
     * type="a"><li>3</li><li>4</li></ol></li><li>x</li></ol>.
     */
    private static String toHtml(JSONArray questions) {
        StringBuilder html = new StringBuilder("<html><body style=\"font-family:sans-serif\"><ol>");
        for (int i = 0; i < questions.length(); i++) {
            JSONObject question = questions.optJSONObject(i);
            html.append("<li>");
            if (question == null) {
                // An item that is not an object is escaped, so its text shows literally rather
                // than as markup.
                html.append(TextUtils.htmlEncode(String.valueOf(questions.opt(i))));
            } else {
                // The "question" value goes in as HTML without escaping. When it is missing, the
                // whole object is shown as escaped JSON text.
                html.append(question.optString("question", TextUtils.htmlEncode(question.toString())));
                JSONArray options = question.optJSONArray("options");
                if (options != null) {
                    html.append("<ol type=\"a\">");
                    for (int j = 0; j < options.length(); j++) {
                        JSONObject option = options.optJSONObject(j);
                        // Options are inserted unescaped. An object option without "text" gives an
                        // empty entry.
                        html.append("<li>").append(option == null ? options.optString(j) : option.optString("text")).append("</li>");
                    }
                    html.append("</ol>");
                }
            }
            html.append("</li>");
        }
        return html.append("</ol></body></html>").toString();
    }
}
