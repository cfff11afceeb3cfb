/*
 * Runs one signed-in pass through My Books against a local server whose replies are fixed per
 * method and path pattern, then creates, renames and deletes a shelf through the app's dialogs.
 * Each step clicks a view and then waits with idleUntil until the expected request appears in the
 * server's log. The steps must keep their order, because the rename and delete act on the shelf
 * opened just before them.
 */
package com.selvivo.kindle;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.selvivo.kindle.ui.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * My Books: "create" with an empty name shows KCA's refusal in the dialog; a named shelf is created (POST
 * user_shelves.xml) and listed; an open custom shelf is renamed (PUT user_shelves/7.xml) and deleted (DELETE).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class ShelfEditTest {

    private static LocalKca kca;

    @BeforeClass
    public static void startKca() throws Exception {
        // The first POST route's lookahead fails whenever a name%5D= parameter carries at least
        // one character. It can therefore match only a save whose name is empty (followed by & or
        // the end) or absent. A save of beach-reads falls through to the 201 route.
        kca = MyBooksTest.routes(new LocalKca())
                .on("POST", "/kca/webview\\?(?!.*name%5D=[^&]).*user_shelves.*", 422, "<errors><error>Name can't be blank</error></errors>")
                .on("POST", "/kca/webview\\?.*user_shelves.*", 201, "<user_shelf><id>9</id><name>beach-reads</name><exclusive_flag>true</exclusive_flag></user_shelf>")
                .on("PUT", "/kca/webview\\?.*user_shelves%2F7.*", 200, "<user_shelf><id>7</id><name>salt-stories</name><exclusive_flag>true</exclusive_flag></user_shelf>")
                .on("DELETE", "/kca/webview\\?.*user_shelves%2F7.*", 200, "<user_shelf/>")
                .start();
    }

    @AfterClass
    public static void stopKca() {
        kca.stop();
    }

    /**
     * Waits until the activity holds a fragment of the given type and returns the first such
     * fragment. If the wait ends without one, Optional.get throws NoSuchElementException instead
     * of failing an assertion.
     */
    private static <T extends Fragment> T dialog(MainActivity main, Class<T> type) throws Exception {
        AppSteps.idleUntil(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().get();
    }

    @Test
    public void aShelfIsCreatedRenamedAndDeletedAndAnEmptyNameIsRefused() throws Exception {
        MainActivity main = MyBooksTest.openMyBooks(kca);
        AppSteps.find(main.getWindow().getDecorView(), main.getString(R.string.create_tags_section_string)).performClick();
        Dialog create = dialog(main, com.selvivo.kindle.ui.shelving.CreateTagOrShelfDialogFragment.class).getDialog();
        create.findViewById(R.id.save).performClick();
        // Both conditions are checked so the error view must appear together with the POST, not on
        // its own before any request was sent.
        assertTrue(AppSteps.idleUntil(() -> create.findViewById(R.id.error).isShown() && kca.sent("POST /kca/webview\\?.*user_shelves.*")));
        AppSteps.assertReadable(create.getWindow().getDecorView());

        // Swapped in before the second save so the shelf list that My Books reloads after the
        // create holds beach-reads (id 9) beside sea-stories (id 7).
        kca.onNow("GET", "/kca/webview\\?.*shelf%2Flist\\.xml.*", 200, "{\"shelves\":[{\"name\":\"sea-stories\",\"exclusive\":true,\"shelf_id\":7,"
                + "\"book_count\":2},{\"name\":\"beach-reads\",\"exclusive\":true,\"shelf_id\":9,\"book_count\":0}],\"total_count\":2}");
        ((TextView) create.findViewById(R.id.tag_or_shelf_name)).setText("beach-reads");
        create.findViewById(R.id.save).performClick();
        // Matching the name in the query tells this POST apart from the earlier empty one, which
        // is also in the log.
        assertTrue(AppSteps.idleUntil(() -> kca.sent("POST /kca/webview\\?.*name%5D=beach-reads.*")));
        assertTrue(AppSteps.idleUntil(() -> !create.isShowing()));
        // The new shelf's message shows a moment over the foot of My Books, then goes
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // My Books asks KCA for the shelves again and lists the new one
        assertTrue(kca.requests.toString(), AppSteps.showsSoon(main, "beach-reads"));

        // sea-stories has shelf_id 7 in the list reply, and %2F7 is the encoded /7, so the rename
        // and delete below hit the user_shelves%2F7 routes.
        AppSteps.clickRow(main.getWindow().getDecorView(), "sea-stories");
        AppSteps.showsSoon(main, "Tidewater Tales");
        // The member's own custom shelf offers edit and delete in the toolbar's menu
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The items may not be in the menu right after the shelf opens, so the test waits for both
        // before clicking.
        assertTrue(AppSteps.idleUntil(() -> toolbar.getMenu().findItem(R.id.menu_edit_shelf) != null
                && toolbar.getMenu().findItem(R.id.menu_delete_shelf) != null));
        shadowOf(main).clickMenuItem(R.id.menu_edit_shelf);
        Dialog edit = dialog(main, com.selvivo.kindle.ui.fragments.mybooks.EditTagOrShelfDialogFragment.class).getDialog();
        ((TextView) edit.findViewById(R.id.input_text_057a)).setText("salt-stories");
        AppSteps.assertReadable(edit.getWindow().getDecorView());
        edit.findViewById(R.id.second_button_04a2).performClick();
        // The PUT pattern needs salt-stories after the shelf id, which proves the typed name was
        // sent. Because && short-circuits, the page is searched for the new name only once the PUT
        // is seen.
        assertTrue(kca.requests.toString(), AppSteps.idleUntil(() -> kca.sent("PUT /kca/webview\\?.*user_shelves%2F7.*salt-stories.*"))
                && AppSteps.showsSoon(main, "salt-stories"));

        shadowOf(main).clickMenuItem(R.id.menu_delete_shelf);
        AlertDialog delete = (AlertDialog) dialog(main, com.selvivo.kindle.ui.fragments.mybooks.DeleteTagConfirmationDialog.class).getDialog();
        AppSteps.assertReadable(delete.getWindow().getDecorView());
        delete.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(kca.requests.toString(), AppSteps.idleUntil(() -> kca.sent("DELETE /kca/webview\\?.*user_shelves%2F7.*")));
    }
}
