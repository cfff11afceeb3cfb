package com.selvivo.kindle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Opens a kca://book/ link as the app does (InternalKCARouteActivity hands it to MainActivity, which routes
 * it to the book page) against a local KCA server, and checks that the page shows the title KCA answered and its details
 * (the page count) and its work's ratings (average, count, one row per star level), with no exception left uncaught on any thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class BookPageKcaTest {

    private static final String BOOK_ID = "amzn1.gr.book.v1.TestBook42";
    private static final String TITLE = "The Lighthouse Keeper's Almanac";
    private static final List<String> parts = new CopyOnWriteArrayList<>();
    private static HttpServer server;

    @BeforeClass
    public static void startKca() throws IOException {
        server = LocalServersApplication.startKca(BookPageKcaTest::answer);
        // The details' GetBook goes to the same server (answered with no data)
        System.setProperty("local.SIRIUS_GRAPHQL_ENDPOINT", "http://" + System.getProperty("local.KCA_ENDPOINT_HOST") + "/graphql");
    }

    @AfterClass
    public static void stopKca() {
        LocalServersApplication.stop(server);
    }

    /** Answers a multipart/batch POST part by part (the book by its path, other parts 404), the account 404 (signed out), anything else an empty object. */
    private static void answer(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        StringBuilder reply = new StringBuilder();
        String boundary = "reply-boundary";
        Matcher part = Pattern.compile("^(GET|POST|PUT|DELETE|HEAD) (\\S+) HTTP/1\\.1\\s*\\nContent-ID: (\\d+)", Pattern.MULTILINE).matcher(body);
        while (part.find()) {
            String path = part.group(2);
            parts.add(exchange.getRequestURI().getPath() + " " + part.group(1) + " " + path);
            boolean book = path.matches(".*/books/" + BOOK_ID + "(\\?.*)?");
            reply.append("--").append(boundary).append("\nHTTP/1.1 ").append(book ? "200 OK" : "404 Not Found")
                    .append("\nIn-Reply-To: ").append(part.group(3)).append("\nContent-Type: application/json\n\n")
                    .append(book ? "{\"uri\":\"kca://book/" + BOOK_ID + "\",\"title\":\"" + TITLE.replace("'", "\\u0027")
                            + "\",\"authors\":[\"Mara Quill\"],\"description\":\"A year by the sea.\",\"num_pages\":212,\"work_id\":\"W42\",\"num_ratings\":32,\"avg_rating\":3.9}" : "{}")
                    .append("\n");
        }
        if (reply.length() == 0) {
            parts.add(exchange.getRequestURI().getPath() + " (not a batch)");
            // Signed out: no account; the work's ratings (GetAggregateStats) by star level; the page's other reads find nothing
            String path = exchange.getRequestURI().getPath();
            LocalServersApplication.reply(exchange, path.endsWith("/account") ? 404 : 200, "application/json", path.endsWith("/works/W42/stats")
                    ? "{\"ratings_count\":32,\"five_star_count\":16,\"four_star_count\":8,\"three_star_count\":4,\"two_star_count\":3,\"one_star_count\":1}"
                    : "{\"items\":[],\"total_count\":0}");
            return;
        }
        reply.append("--").append(boundary).append("--\n");
        LocalServersApplication.reply(exchange, 200, "multipart/batch;boundary=" + boundary, reply.toString());
    }

    @Test
    public void aBookLinkShowsTheBookTitleFromKca() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("kca://book/" + BOOK_ID));
        Activity route = Robolectric.buildActivity(Class.forName("com.selvivo.kindle.ui.activity.InternalKCARouteActivity")
                .asSubclass(Activity.class), link).create().get();
        Intent next = shadowOf(route).getNextStartedActivity();
        assertEquals("com.selvivo.kindle.ui.activity.MainActivity", next.getComponent().getClassName());

        ActivityController<? extends Activity> main = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .create().start().postCreate(null).resume().visible();
        boolean shown = AppSteps.showsSoon(main.get(), TITLE);
        System.out.println("KCA requests: " + parts);
        assertTrue(parts.toString(), parts.stream().anyMatch(p -> p.matches("/kca/batch GET /kca/books/" + BOOK_ID + "(\\?.*)?")));
        assertTrue("book title not shown", shown);
        // The page's details (BookDetailsSection): the page count KCA gave, with no exception on any thread
        String pages = main.get().getResources().getQuantityString(R.plurals.page_count, 212, 212);
        assertTrue(pages + " not shown: " + AppSteps.texts(main.get().getWindow().getDecorView()), AppSteps.showsScrolling(main.get(), pages));
        // The ratings section (BookRatingsHistogramSection): its heading, average, count and one row per star level (5 to 1)
        for (String text : new String[]{"Rating details", "3.90 average rating", "32 ratings", "50%", "25%", "12%", "9%", "3%"}) {
            assertTrue(text + " not shown: " + AppSteps.texts(main.get().getWindow().getDecorView()), AppSteps.showsScrolling(main.get(), text));
        }
    }
}
