/*
 * Exposes methods that JavaScript in a WebView can call, forwarding page data into an
 * AssessmentJEEActivity. Result and usage strings are parsed as JSON and passed on, and parse
 * failures are printed and dropped. An airplane-mode check passes its raw string straight through,
 * with any exception printed. A focus-area call resolves a guid to a table of contents, from
 * stored server responses or else from the current subject tree, and opens it in the content
 * player. That call is guarded by a flag that turns away overlapping calls until the current one
 * finishes.
 */
package com.britetor.utils;

import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.britetor.BritetorApp;
import com.britetor.R;
import com.britetor.activity.players.AssessmentJEEActivity;
import com.britetor.datasource.model.ServerResponseEntity;
import com.britetor.datasource.repository.ServerResponseRepository;
import com.britetor.models.Toc;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewBridgeJEE {
	private AssessmentJEEActivity assessmentActivity;
	private boolean disableListener = false;
	
	public WebViewBridgeJEE(AssessmentJEEActivity assessmentActivity) {
		this.assessmentActivity = assessmentActivity;
	}

	@JavascriptInterface()
	public void showToast(String toast) {
		ViewUtils.showToast(assessmentActivity, toast);
	}

	@JavascriptInterface()
	public void setAssessmentResult(String assessmentResult) {
		System.out.println(assessmentResult);
		// The network check only shows a warning toast and does not stop the result from being
		// parsed and forwarded below.
		if(!HelperUtil.isNetworkAvailable()){
			ViewUtils.showToast(assessmentActivity,R.string.check_your_internet);
		}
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
	public void checkInternet(String airplaneModeJsonData){
		try{
			// The string is forwarded unparsed, and catching Exception keeps any failure inside
			// the activity from propagating out of this call.
			assessmentActivity.checkforAirplaneMode(airplaneModeJsonData);
		}
		catch (Exception e) {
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
			// Reached on every exit from the try block, so the next call is accepted again.
			disableListener = false;
		}
	}
}
