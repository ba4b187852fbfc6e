// Stand-in for SpinnerDialog, a searchable list dialog: an android.app.Dialog with a title, a
// search box, the list of items and a close button. Written from how SpinnerDialogWrapper drives it:
// typing in the search box keeps the items that start with the text (or contain it, with the contains
// filter), ignoring case; picking an item closes the dialog and calls the bound listener with the item
// and its index in the list the dialog was given.
package net.valnovio.spinnerdialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

public class SpinnerDialog {
    private final Activity activity;
    private final ArrayList<String> items;
    private final String title;
    private final String closeTitle;
    private boolean showKeyboard;
    private boolean cancellable = true;
    private int closeColor = 0xFF000000;
    private int itemColor = 0xFF000000;
    private int itemDividerColor = 0xFFD3D3D3;
    private int searchTextColor = 0xFF000000;
    private int searchIconColor = 0xFF000000;
    private int titleColor = 0xFF000000;
    private boolean useContainsFilter;
    private OnSpinerItemClick listener;

    private SearchDialog dialog;
    private EditText searchBox;
    private ListView listView;
    // the shown items, and for each its index in items
    private final ArrayList<String> shown = new ArrayList<String>();
    private final ArrayList<Integer> shownIndexes = new ArrayList<Integer>();
    private ArrayAdapter<String> adapter;

    public SpinnerDialog(Activity activity, ArrayList<String> items, String title, String closeTitle) {
        this.activity = activity;
        this.items = items;
        this.title = title;
        this.closeTitle = closeTitle;
    }

    public void setShowKeyboard(boolean showKeyboard) {
        this.showKeyboard = showKeyboard;
    }

    public void setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
    }

    public void setCloseColor(int color) {
        closeColor = color;
    }

    public void setItemColor(int color) {
        itemColor = color;
    }

    public void setItemDividerColor(int color) {
        itemDividerColor = color;
    }

    public void setSearchTextColor(int color) {
        searchTextColor = color;
    }

    public void setSearchIconColor(int color) {
        searchIconColor = color;
    }

    public void setTitleColor(int color) {
        titleColor = color;
    }

    public void setUseContainsFilter(boolean useContainsFilter) {
        this.useContainsFilter = useContainsFilter;
    }

    public void bindOnSpinerListener(OnSpinerItemClick listener) {
        this.listener = listener;
    }

    /** The shown dialog; ShadowDialog.getLatestDialog() gives it, and through it this SpinnerDialog. */
    public class SearchDialog extends Dialog {
        SearchDialog() {
            super(activity);
        }

        public SpinnerDialog getSpinnerDialog() {
            return SpinnerDialog.this;
        }
    }

    public EditText getSearchBox() {
        return searchBox;
    }

    public ListView getListView() {
        return listView;
    }

    /** Builds and shows the dialog with every item listed. */
    public void showSpinerDialog() {
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextColor(titleColor);
        titleView.setTextSize(18);
        root.addView(titleView);

        LinearLayout searchRow = new LinearLayout(activity);
        searchRow.setOrientation(LinearLayout.HORIZONTAL);
        ImageView searchIcon = new ImageView(activity);
        searchIcon.setImageResource(android.R.drawable.ic_menu_search);
        searchIcon.setColorFilter(searchIconColor, PorterDuff.Mode.SRC_IN);
        searchRow.addView(searchIcon);
        searchBox = new EditText(activity);
        searchBox.setSingleLine(true);
        searchBox.setTextColor(searchTextColor);
        searchRow.addView(searchBox, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(searchRow);

        filter("");
        adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, shown) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView v = (TextView) super.getView(position, convertView, parent);
                v.setTextColor(itemColor);
                return v;
            }
        };
        listView = new ListView(activity);
        listView.setDivider(new ColorDrawable(itemDividerColor));
        listView.setDividerHeight(1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String item = shown.get(position);
                int original = shownIndexes.get(position);
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(item, original);
                }
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        TextView close = new TextView(activity);
        close.setText(closeTitle);
        close.setTextColor(closeColor);
        close.setPadding(pad, pad, pad, pad);
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        closeParams.gravity = android.view.Gravity.END;
        root.addView(close, closeParams);

        searchBox.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                filter(s.toString());
                adapter.notifyDataSetChanged();
            }
        });

        dialog = new SearchDialog();
        dialog.setContentView(root);
        dialog.setCancelable(cancellable);
        dialog.setCanceledOnTouchOutside(cancellable);
        if (showKeyboard) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        dialog.show();
    }

    /** Keeps the items that start with (or contain) the text, ignoring case, with their indexes. */
    private void filter(String text) {
        String wanted = text.toLowerCase(Locale.getDefault());
        shown.clear();
        shownIndexes.clear();
        for (int i = 0; i < items.size(); i++) {
            String item = String.valueOf(((java.util.List<?>) items).get(i));
            String lower = item.toLowerCase(Locale.getDefault());
            if (useContainsFilter ? lower.contains(wanted) : lower.startsWith(wanted)) {
                shown.add(item);
                shownIndexes.add(i);
            }
        }
    }
}
