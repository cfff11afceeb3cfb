/*
 * Lists the messages of one folder page by page, the folder being given as its XML representation
 * in an intent extra. The base list class calls loadPageInBackground for each page, getAdapter for
 * the first items and postInitialLoad once the first page is in. A folder switch button is added
 * as a list header during setup; if the first load finds no messages that header copy is hidden, a
 * fresh button goes into the separate header container and the empty text is set. Picking a folder
 * from the button's dialog launches this screen again for that folder.
 */
package com.selvivo.android.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.selvivo.R;
import com.selvivo.android.adapter.MessageArrayAdapter;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.GrandDialog;
import com.selvivo.android.util.RobotoFontManager;
import com.selvivo.android.util.UiUtils;
import com.selvivo.android.util.pagination.Paginated;
import com.selvivo.api.schema.MessageFolder;
import com.selvivo.model.Message;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Lists the messages of one folder; the intent extra names the folder.
 */
public class MessageFolderActivity extends GoodListActivity<Message> {

    /**
     * The value stored under this key is the XML representation of a Message.Folder, parsed back
     * with fromXmlRepresentation.
     */
    private static final String FOLDER_NAME_INTENT_EXTRA = "com.selvivo.message.folderName";
    /**
     * Set while loading a page and read in postInitialLoad to build the screen title.
     */
    private String folderTitle;
    /**
     * Kept so postInitialLoad can hide the list header copy when the folder is empty.
     */
    private RelativeLayout headerButtonLayout;

    public MessageFolderActivity() {
        super("Getting messages", false);
        setRefreshEnabled(true);
    }

    @Override
    public void initializeTabView() {
        super.initializeTabView();
        ListView listView = (ListView) findViewById(android.R.id.list);
        // We want the header button to be visible whether there are items or not, but we should visually show it differently if there are items.
        // This makes it so that the look of the button with items is in the header and it is moved to a more visible place when no items.
        headerButtonLayout = createFolderButton();
        listView.addHeaderView(headerButtonLayout);
    }

    @Override
    public String getPageName() {
        return "MessageFolder";
    }

    @Override
    protected void authStateChanged() {
        // Signing out closes the screen; a still signed-in user gets reload(true) instead.
        if (!GoodreadsApi.isAuthenticated()){
            finish();
        } else {
            reload(true);
        }
    }

    @Override
    protected void onResumeNoChange() {
        reload(false);
    }

    @Override
    public Paginated<Message> loadPageInBackground(int page) throws Exception {
        // The folder is parsed from the extra again on every page load.
        Message.Folder folder = Message.Folder.fromXmlRepresentation(getIntent().getExtras()
                .getString(FOLDER_NAME_INTENT_EXTRA));

        MessageFolder messageFolder = GoodreadsApi.message_list(folder, page, getPageTracker());

        // The folder's own XML name is the fallback; a title sent by the server replaces it when
        // present.
        folderTitle = folder.getXmlRepresentation();
        if (messageFolder.getFolderTitle() != null){
            folderTitle = messageFolder.getFolderTitle();
        }

        return messageFolder.getMessages();
    }

    @Override
    protected ArrayAdapter<Message> getAdapter(List<Message> firstItems) {
        return new MessageArrayAdapter(this, firstItems, false);
    }

    @Override
    protected void postInitialLoad(Paginated<Message> loadedItems, List<Message> adapterBackingList) {
        ListView view = (ListView) findViewById(android.R.id.list);
        // A null load result or a total of zero both count as an empty folder.
        boolean noMessages = (loadedItems == null) || loadedItems.getTotal() == 0;
        
        // The resource string is a MessageFormat pattern into which folderTitle is substituted.
        setTitle(MessageFormat.format(getResources().getString(R.string.message_folder_title),
            folderTitle));
        
        if (noMessages) {
            if (headerButtonLayout != null) {
                headerButtonLayout.setVisibility(View.GONE);    
            }

            LinearLayout header = (LinearLayout) findViewById(R.id.header_cont);
            // A new button is inflated because the first one is already attached to the list, and
            // a view can only have one parent.
            header.addView(createFolderButton());
            // Populate the no-messages text.
            UiUtils.setText(this, android.R.id.empty, R.string.message_folder_noMessages);
        }
    }
    
    @Override
    protected boolean showDrawerIndicator() {
        return true;
    }        

    private static void addFolderSelectorOnClick(final GoodActivity activity, View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                List<Map<String, String>> folderNames = new ArrayList<Map<String, String>>();
                // The dialog rows are built in the same order as values(), so the clicked index
                // maps straight to a folder; index 0 selects the first constant.
                final Message.Folder folders[] = Message.Folder.values();
                for (Message.Folder folder : folders) {
                    Map<String, String> map = Collections.singletonMap("folderName",
                            folder.getXmlRepresentation());
                    folderNames.add(map);
                }

                GrandDialog.Builder builder = new GrandDialog.Builder(activity);
                builder.setPositiveText(R.string.button_cancel);
                builder.setListAdapter(new GrandDialog.SimpleAdapter(
                    activity,
                    folderNames,
                    android.R.layout.select_dialog_item,
                    new String[] { "folderName" },
                    new int[] { android.R.id.text1 }));
                builder.setOnItemClickCallback(new GrandDialog.OnItemClickCallback() {
                    @Override
                    public void onItemClick(GrandDialog dialog, int index) {
                        Message.Folder selected = folders[index];
                        // Start a new list loading this folder.
                        MessageFolderActivity.launchActivity(activity, selected);
                    }
                });

                GrandDialog dialog = builder.show();
                // Lets a tap outside the dialog dismiss it without choosing a folder.
                dialog.setCanceledOnTouchOutside(true);
            }
        });
    }

    private RelativeLayout createFolderButton() {
        // Inflated without a parent so the caller can attach it either as a list header or into
        // the header container.
        RelativeLayout buttonLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.message_folder_header, null);
        Button button = (Button) buttonLayout.findViewById(R.id.folder_button);
        RobotoFontManager.robotocize(this, button);
        addFolderSelectorOnClick(this, button);
        return buttonLayout;
    }

    public static void launchActivity(GoodActivity context, Message.Folder folder) {
        Intent intent = new Intent(context, MessageFolderActivity.class);
        intent.putExtra(FOLDER_NAME_INTENT_EXTRA, folder.getXmlRepresentation());
        GR.startActivity(context, intent);
    }
}
