package com.britetor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.britetor.models.Toc;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a dropdown of asset types for a Toc and opens FilteredAssetsActivity for the chosen type.
 */
public class FilterAssetsPopupWindowHelper {

    // This method is used to show the popup menu
    public static void showPopupMenu(Context context, View anchorView, Toc toc) {
        // Create the list of menu items
        List<MenuItem> menuItems = new ArrayList<>();
        // Each label is sent as ASSET_NAME, so renaming one changes the value the filtered screen
        // receives.
        menuItems.add(new MenuItem("Videos", R.drawable.ic_filer_video));
        menuItems.add(new MenuItem("Audios", R.drawable.ic_filter_audio));
        menuItems.add(new MenuItem("Quiz", R.drawable.ic_filter_quiz));
        menuItems.add(new MenuItem("Weblinks", R.drawable.ic_filter_weblink));
        menuItems.add(new MenuItem("Interactivity", R.drawable.ic_filter_interactive));
        menuItems.add(new MenuItem("Resources", R.drawable.ic_digital_res_white));
        menuItems.add(new MenuItem("Reading", R.drawable.ic_filter_pdf));

        // Inflate the custom layout
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a null root, the root's layout params are ignored. The size comes from
        // createPopupWindow.
        View popupView = inflater.inflate(R.layout.popup_menu, null);

        // Create a PopupWindow with custom width
        PopupWindow popupWindow = createPopupWindow(popupView);

        // Show the popup window below and aligned to the right of the anchor view
        popupWindow.showAsDropDown(anchorView, 0, 0, Gravity.TOP | Gravity.END);

        // Set the adapter with custom layout for each item and icons
        ListView listView = popupView.findViewById(R.id.menu_list);
        // Clicks index menuItems by position, so the adapter must keep the list's order.
        PopupMenuAdapter adapter = new PopupMenuAdapter(context, R.layout.filter_custom_menu_item, menuItems);
        listView.setAdapter(adapter);

        // Open the filtered assets screen for the selected item
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Without a network connection, the popup stays open and nothing is started.
            if(!HelperUtil.isNetworkAvailable()){
                ViewUtils.showToast(context, R.string.check_your_internet);
            }else {
                String selectedItem = menuItems.get(position).getText();
                Intent intent = new Intent(context, FilteredAssetsActivity.class);
                intent.putExtra("ASSET_NAME", selectedItem);
                intent.putExtra("TOC", toc);
                ActivityUtil.openNewActivity(context, intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                popupWindow.dismiss();
            }
        });
    }

    // Helper method to create PopupWindow with custom width
    private static PopupWindow createPopupWindow(View popupView) {
        final int POPUP_WIDTH_DP = 160;

        // Convert dp to pixels based on screen density
        Context context = popupView.getContext(); // Get the context from the view
        int width = convertDpToPixels(context, POPUP_WIDTH_DP);

        // Focusable, so the popup takes input and closes on an outside touch or back press.
        return new PopupWindow(popupView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    // Helper method to convert dp to pixels
    private static int convertDpToPixels(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel. For example, 160 dp at density 1.33 gives 212.8 + 0.5 =
        // 213.3, which becomes 213.
        return (int)(dp * density + 0.5f); // Conversion formula
    }

    // Custom MenuItem class to hold both text and icon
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

    // Custom ArrayAdapter to display menu items with icons and text
    private static class PopupMenuAdapter extends ArrayAdapter<MenuItem> {
        public PopupMenuAdapter(Context context, int resource, List<MenuItem> objects) {
            super(context, resource, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when one is given and inflates only when there is none.
            View view = convertView;
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                view = inflater.inflate(R.layout.filter_custom_menu_item, parent, false);
            }

            TextView textView = view.findViewById(R.id.menu_text);
            ImageView imageView = view.findViewById(R.id.menu_icon);

            MenuItem menuItem = getItem(position);
            if (menuItem != null) {
                textView.setText(menuItem.getText());
                imageView.setImageResource(menuItem.getIconResource());
            }

            return view;
        }
    }
}
