/*
 * Exposes methods that JavaScript in a WebView can call, passing strings from the page into an
 * AssessmentActivity. Result and usage strings are parsed as JSON and handed to the activity, and
 * parse failures are printed and dropped. A focus-area call resolves the guid in its JSON to a
 * table of contents, first from stored server responses and then from the current subject's tree,
 * and opens it in the content player. A flag shared across focus-area calls turns away a call that
 * arrives while another is still opening.
 */
package com.britetor.utils;

import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.britetor.BritetorApp;
import com.britetor.activity.players.AssessmentActivity;
import com.britetor.datasource.model.ServerResponseEntity;
import com.britetor.datasource.repository.ServerResponseRepository;
import com.britetor.models.Toc;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewBridge {
	private AssessmentActivity assessmentActivity;
	private boolean disableListener = false;
	
	public WebViewBridge(AssessmentActivity assessmentActivity) {
		this.assessmentActivity = assessmentActivity;
	}

	@JavascriptInterface()
	public void showToast(String toast) {
		ViewUtils.showToast(assessmentActivity, toast);
	}

	@JavascriptInterface()
	public void setAssessmentResult(String assessmentResult) {
		System.out.println(assessmentResult);
		try {
			JSONObject jsonObject = new JSONObject(assessmentResult);
			System.out.println(jsonObject);
			// Both the parsed object and the original string go to the activity, so it receives
			// the result in both forms.
			assessmentActivity.setAssessmentResult(jsonObject, assessmentResult);
		}
		catch (JSONException e) {
			System.out.println(e.toString());
		}
	}
	
	@JavascriptInterface()
	public void setUsages(String ussages){
		System.out.println(ussages);
		try {
			JSONObject jsonObject = new JSONObject(ussages);
			assessmentActivity.setUssages(jsonObject);
		}
		catch (JSONException e) {
			System.out.println(e.toString());
		}
	}
	
	@JavascriptInterface()
	public void setFocusArea(String focusArea){
		// Ignore further calls while a focus area is being opened
		if(disableListener){
			return;
		}
		disableListener = true;
		System.out.println(focusArea);
		try{
			JSONObject jsonObject = new JSONObject(focusArea);
			
			// A missing "guid" key throws JSONException, which skips the open while the finally
			// block still clears the flag.
			ServerResponseEntity toc = ServerResponseRepository.getInstance().getResponseByGuid(jsonObject.getString("guid"));
			Gson gson = new Gson();
			Toc focusAreaToc = null;
			if(toc != null){
				String focusAreaResponse = toc.getStringResponse();
				// The stored response holds a Toc as JSON text, which Gson rebuilds before it is
				// opened.
				focusAreaToc = gson.fromJson(focusAreaResponse, Toc.class);
				ContentPlayerUtil.openContentPlayer(assessmentActivity, focusAreaToc, true, null);
			}else{
				// With no stored response and no current subject, nothing is opened and the call
				// just returns.
				Toc currentToc = BritetorApp.currentSubjectToc;
				if(currentToc != null){
					int chapterIndex = ContentAndResumeUtil.getChapterIndex();
					// A chapter index of -1 searches the whole subject tree, while an index of 2
					// narrows the search to the subject's third child.
					currentToc = chapterIndex != -1 ? currentToc.getChilds().get(chapterIndex) : currentToc;
					focusAreaToc = ContentAndResumeUtil.getTocFromGuid(currentToc,jsonObject.getString("guid"));
					ContentPlayerUtil.openContentPlayer(assessmentActivity, focusAreaToc, true, null);
				}
			}
			
		}
		catch (JSONException e) {
			System.out.println(e.toString());
		}
		finally {
			// Reached after a normal open or any failure, so later calls are accepted again.
			disableListener = false;
		}
	}
}
