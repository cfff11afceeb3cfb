package com.selvivo.kindle;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.selvivo.R;
import com.selvivo.kindle.ui.activity.LandingActivity;
import com.selvivo.kindle.ui.activity.LoginActivity;
import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.activity.RoutingActivity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Signs in as SignInTest does (the main screen needs a member), opens search from the main screen's search bar, types a query into the search field (the quick search
 * runs after the typing pause), and checks that the query reached the local KCA as its book search
 * (grok_urls cmd.grok.getBookSearch = books/search, parameter q) and that the list shows the title KCA answered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class SearchKcaTest {

    private static final String QUERY = "lighthouse almanac";
    private static final String TITLE = "The Lighthouse Keepers Almanac";
    private static final String SEARCH_JSON = "{\"items\":[{\"uri\":\"kca://book/amzn1.gr.book.v1.Search7\",\"title\":\"" + TITLE
            + "\",\"authors\":[\"Mara Quill\"],\"ref_token\":\"ref-1\"}],\"num_total_results\":1,\"total_count\":1}";
    private static final List<String> requests = new CopyOnWriteArrayList<>();
    private static HttpServer server;

    @BeforeClass
    public static void startKca() throws IOException {
        server = LocalServersApplication.startKca(SearchKcaTest::answer);
    }

    @AfterClass
    public static void stopKca() {
        LocalServersApplication.stop(server);
    }

    /** The book search answers one match (alone or as a part of a batch); the account links a member; everything else 404. */
    private static void answer(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        Matcher part = Pattern.compile("^(GET|POST|PUT|DELETE|HEAD) (\\S+) HTTP/1\\.1\\s*\\nContent-ID: (\\d+)", Pattern.MULTILINE).matcher(body);
        StringBuilder reply = new StringBuilder();
        while (part.find()) {
            requests.add(part.group(1) + " " + part.group(2));
            boolean search = part.group(2).contains("/books/search");
            reply.append("--b\nHTTP/1.1 ").append(search ? "200 OK" : "404 Not Found").append("\nIn-Reply-To: ").append(part.group(3))
                    .append("\nContent-Type: application/json\n\n").append(search ? SEARCH_JSON : "{}").append("\n");
        }
        if (reply.length() > 0) {
            LocalServersApplication.reply(exchange, 200, "multipart/batch;boundary=b", reply.append("--b--\n").toString());
            return;
        }
        requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawPath()
                + (exchange.getRequestURI().getRawQuery() == null ? "" : "?" + exchange.getRequestURI().getRawQuery()));
        boolean account = path.endsWith("/account");
        LocalServersApplication.reply(exchange, account || path.endsWith("/books/search") ? 200 : 404, "application/json",
                account ? "{\"uri\":\"kca://customer/A1B2C3\",\"customer_id\":\"A1B2C3\",\"goodreads_uri\":\"kca://profile:goodreads/4242\","
                        + "\"amazon_uri\":\"kca://profile:amazon/A1B2C3\"}" : path.endsWith("/books/search") ? SEARCH_JSON : "{}");
    }

    @Test
    public void aTypedQueryIsSearchedOnKcaAndItsMatchIsListed() throws Exception {
        online();
        LandingActivity landing = (LandingActivity) StartAppTest.launch();
        landing.getLandingBinding().signInButton.performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(landing).getNextStartedActivity()).setup().get();
        login.getBinding().email.setText("reader@example.com");
        login.getBinding().password.setText("a secret");
        login.getBinding().loginButton.performClick();
        Activity routing = Robolectric.buildActivity(RoutingActivity.class, awaitStarted(login)).create().start().postCreate(null).resume().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, awaitStarted(routing)).setup().get();
        ShadowLooper.idleMainLooper();
        View decor = main.getWindow().getDecorView();
        decor.findViewById(R.id.action_search).performClick();
        ShadowLooper.idleMainLooper();

        View box = decor.findViewById(R.id.omniBox);
        ((EditText) box.findViewById(R.id.input)).setText(QUERY);
        boolean shown = false;
        for (int i = 0; i < 100 && !shown; i++) {
            ShadowLooper.idleMainLooper();
            shown = shows(decor, TITLE);
            if (!shown) Thread.sleep(100);
        }
        System.out.println("KCA requests: " + requests);
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.matches("GET /kca/books/search\\?.*")
                && URLDecoder.decode(r.replaceAll(".*[?&]q=([^&]*).*", "$1"), StandardCharsets.UTF_8).equals(QUERY)));
        assertTrue("search match title not listed", shown);
    }

    private static void online() {
        ConnectivityManager connectivity = ApplicationProvider.getApplicationContext().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    private static Intent awaitStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) return started;
            Thread.sleep(50);
        }
        throw new AssertionError("nothing started after " + activity + "; KCA saw " + requests);
    }

    private static boolean shows(View view, String text) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView
                && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
