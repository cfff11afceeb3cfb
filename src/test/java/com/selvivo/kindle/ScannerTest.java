package com.selvivo.kindle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.selvivo.android.util.DeviceInfo;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.fragments.ScannedHistoryFragment;
import com.selvivo.kindle.ui.fragments.ScannerFragment;
import com.selvivo.kindle.ui.fragments.ScannerMainFragment;
import com.valrorel.android.engine.library.fragments.FlowEngineFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Collections;

import results.FlowResult;
import results.FlowResultType;

/**
 * The scanner from the search bar (a device with a camera): a scanned ISBN is looked up at KCA and the found book
 * shows in the scanner's book box; the scan history tab then lists it, and, opened again after another scan, lists
 * both books. A barcode KCA finds no book for is reported, and the camera goes on scanning.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class ScannerTest {

    private static final String ISBN = "9780000000042", ISBN2 = "9780000000059", UNKNOWN = "9780000000066";
    private static final String TITLE = "The Cartographer's Daughter", TITLE2 = "Salt and Lanterns";
    private static LocalKca kca;

    @BeforeClass
    public static void startKca() throws Exception {
        kca = new LocalKca();
        book(ISBN, "S9", TITLE);
        book(ISBN2, "S10", TITLE2);
        kca.on("GET", "/kca/books/search\\?.*q=" + UNKNOWN + ".*", 200, "{\"items\":[],\"num_total_results\":0,\"total_count\":0}")
                .on("GET", "/kca/works/W9/series(\\?.*)?", 200, "{\"series_placements\":[]}").start();
    }

    private static void book(String isbn, String id, String title) {
        String uri = "kca://book/amzn1.gr.book.v1." + id;
        kca.on("GET", "/kca/books/search\\?.*q=" + isbn + ".*", 200, "{\"items\":[{\"uri\":\"" + uri + "\",\"book_uri\":"
                        + "\"" + uri + "\",\"title\":\"x\"}],\"num_total_results\":1,\"total_count\":1}")
                .on("GET", "/kca/books/amzn1.gr.book.v1." + id + "(\\?.*)?", 200, "{\"uri\":\"" + uri + "\",\"title\":\""
                        + title.replace("'", "\\u0027") + "\",\"authors\":[\"Mara Quill\"],\"asin\":\"B00" + id
                        + "\",\"work_id\":\"W9\",\"series\":[],\"cover_url\":\"https://images.example/" + id + ".jpg\"}");
    }

    @AfterClass
    public static void stopKca() {
        kca.stop();
    }

    @Test
    public void aScannedIsbnShowsItsBookAndJoinsTheHistory() throws Exception {
        shadowOf(MyApplication.getInstance().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Field memo = DeviceInfo.class.getDeclaredField("hasCamera"); // kept for the process: an earlier test's device had none
        memo.setAccessible(true);
        memo.set(null, null);
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = AppSteps.signIn();
        View decor = main.getWindow().getDecorView();
        decor.findViewById(R.id.action_search).performClick();
        ShadowLooper.idleMainLooper();
        decor.findViewById(R.id.searchScan).performClick();
        decor.getViewTreeObserver().dispatchOnGlobalLayout(); // the layout pass once the keyboard is down
        ShadowLooper.idleMainLooper();

        ScannerMainFragment scanner = (ScannerMainFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ScannerMainFragment).findFirst().orElseThrow(() -> new AssertionError("no scanner"));
        scan(scanner, ISBN, TITLE, main);
        assertTrue(kca.requests.toString(), kca.sent("GET /kca/books/search\\?.*q=" + ISBN + ".*"));

        TabLayout tabs = scanner.getView().findViewById(R.id.tab_container);
        tabs.getTabAt(ScannerMainFragment.HISTORY_POS).select();
        Fragment history = page(scanner, ScannedHistoryFragment.class);
        assertTrue(AppSteps.texts(history.getView()), AppSteps.idleUntil(() -> AppSteps.shows(history.getView(), TITLE)));
        AppSteps.assertReadable(main.getWindow().getDecorView());

        tabs.getTabAt(ScannerMainFragment.SCANNER_POS).select(); // back to the scanner, another book, the history again
        scan(scanner, ISBN2, TITLE2, main);
        tabs.getTabAt(ScannerMainFragment.HISTORY_POS).select();
        assertTrue(AppSteps.texts(history.getView()), AppSteps.idleUntil(() -> AppSteps.shows(history.getView(), TITLE)
                && AppSteps.shows(history.getView(), TITLE2)));
        AppSteps.assertReadable(main.getWindow().getDecorView());

        tabs.getTabAt(ScannerMainFragment.SCANNER_POS).select(); // a barcode that finds no book: said so, and the camera scans on
        scan(scanner, UNKNOWN, "Could not look up the book.", main);
        assertFalse("the camera stays paused after a barcode that found no book",
                ((FlowEngineFragment) page(page(scanner, ScannerFragment.class), FlowEngineFragment.class)).isPaused());
    }

    private static void scan(Fragment scanner, String isbn, String title, MainActivity main) throws Exception {
        ((ScannerFragment) page(scanner, ScannerFragment.class)).getDecodeListener()
                .onDecode(Collections.singletonList(new FlowResult(FlowResultType.FLOW_ASIN, isbn, "{\"queryBarcodeType\":\"EAN_13\"}")), null);
        assertTrue(kca.requests.toString(), AppSteps.showsSoon(main, title));
    }

    private static Fragment page(Fragment scanner, Class<?> type) {
        return scanner.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().orElseThrow();
    }
}
