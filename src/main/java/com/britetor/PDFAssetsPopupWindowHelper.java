/*
 * Shows a focusable drop-down popup that lists Toc assets and opens the one the user taps.
 * showPopupMenu inflates the popup layout, wraps it through createPopupWindow and shows it under
 * the anchor. It then fills the ListView through PopupMenuAdapter, which draws each row with a
 * number, a name and an icon chosen from the asset's player type, and dims inactive rows. The same
 * assetList backs both the adapter and the click handler, so a clicked position indexes the asset
 * that row shows.
 */
package com.britetor;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.britetor.models.Toc;
import com.britetor.utils.ContentPlayerUtil;
import com.britetor.utils.DownloadUtil;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.ViewUtils;

import java.util.List;

public class PDFAssetsPopupWindowHelper {

  public static void showPopupMenu(Context context, View anchorView, List<Toc> assetList) {
    // Inflate the popup layout
    View popupView = LayoutInflater.from(context).inflate(R.layout.pdf_asset_popup_menu, null);
    // Created focusable, so the popup takes focus and receives key events such as Back.
    PopupWindow popupWindow = createPopupWindow(popupView);

    // The adapter is attached after the popup is shown; the list fills when it next lays out.
    popupWindow.showAsDropDown(anchorView, 0, 0,
      Gravity.TOP);

    // Setup ListView with dynamic data and custom adapter
    ListView listView = popupView.findViewById(R.id.menu_list);
    PopupMenuAdapter adapter = new PopupMenuAdapter(context, R.layout.filter_custom_menu_item, assetList);
    listView.setAdapter(adapter);

    // Checks run in order: with no network only a toast appears; an inactive asset is ignored
    // silently; a locked asset gets a long toast; only then does the player type decide the
    // action. An asset that is both inactive and locked does nothing, because the active check
    // returns first.
    listView.setOnItemClickListener((parent, view, position, id) -> {
      if(!HelperUtil.isNetworkAvailable()){
        ViewUtils.showToast(context, R.string.check_your_internet);
      }
      else {
        if (!assetList.get(position).isActive()){
          return;
        }
        if (!assetList.get(position).isAccessible()){
          Toast.makeText(context, R.string.locked_asset_message, Toast.LENGTH_LONG).show();
          return;
        }
        // equalsIgnoreCase makes "Other" download too; a null player would throw
        // NullPointerException here.
        if(assetList.get(position).getPlayer().equalsIgnoreCase("other")){
          // Passes the asset's download id and guid, so the file is fetched as an attachment
          // instead of opened in a viewer.
          DownloadUtil.downloadAttachment(context, "", assetList.get(position).getDownloadId(), assetList.get(position).getGuid());
        }
        else {
          ContentPlayerUtil.openContentPlayer(context, assetList.get(position), true, true, null);
        }
      }
    });
  }

  private static PopupWindow createPopupWindow(View popupView) {
    return new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.WRAP_CONTENT, true);
  }

  /**
   * Adding 0.5 before the int cast rounds to the nearest pixel, for example 3 dp at density 1.5
   * gives 4.5 + 0.5 = 5.
   */
  private static int convertDpToPixels(Context context, float dp) {
    return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
  }

  // Custom ArrayAdapter for ListView with dynamic list of Toc assets
  private static class PopupMenuAdapter extends ArrayAdapter<Toc> {

    public PopupMenuAdapter(Context context, int resource, List<Toc> menuItems) {
      super(context, resource, menuItems);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // A recycled row may be passed in, so every piece of row state set below must be set on each
      // call.
      if (convertView == null) {
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.pdf_custom_menu_item, parent, false);
      }

      // Get references to the TextView and ImageView
      TextView textView = convertView.findViewById(R.id.menu_text);
      TextView assetNo = convertView.findViewById(R.id.asset_no);
      ImageView imageView = convertView.findViewById(R.id.menu_icon);

      // Set the text and image based on the position
      Toc item = getItem(position);
      if (item != null) {
        textView.setText(item.getName());
        // Numbers rows from 1, so position 0 shows "1.".
        assetNo.setText((position + 1) + ".");
        // A String switch matches exactly and case-sensitively, unlike the "other" check in the
        // click handler; any unlisted type gets the generic icon, and a null player throws.
        switch (item.getPlayer()){
          case "pdf":
            imageView.setImageResource(R.drawable.ic_filter_pdf);
            break;
          case "video":
            imageView.setImageResource(R.drawable.ic_filer_video);
            break;
          case "audio":
            imageView.setImageResource(R.drawable.ic_filter_audio);
            break;
          case "html":
            imageView.setImageResource(R.drawable.ic_filter_interactive);
            break;
          case "assessment":
            imageView.setImageResource(R.drawable.ic_filter_quiz);
            break;
          case "weblink":
          case "web youtube":
          case "web vimeo":
            imageView.setImageResource(R.drawable.ic_filter_weblink);
            break;
          default:
            imageView.setImageResource(R.drawable.ic_digital_res_white);
            break;
        }
        // Inactive rows are drawn at half opacity and disabled; the else branch resets both values
        // because a recycled row may still carry them.
        if (!item.isActive()) {
          convertView.setAlpha(0.5f);
          convertView.setEnabled(false);
        }
        else {
          convertView.setAlpha(1.0f);
          convertView.setEnabled(true);
        }
      }

      return convertView;
    }
  }

  /**
   * Immutable pair of a label and a drawable resource id; it has no setters.
   */
  public static class MenuItem {
    private String text;
    private int iconResource;

    public MenuItem(String text, int iconResource) {
      this.text = text;
      this.iconResource = iconResource;
    }

    public String getText() {
      return text;
    }

    public int getIconResource() {
      return iconResource;
    }
  }
}
