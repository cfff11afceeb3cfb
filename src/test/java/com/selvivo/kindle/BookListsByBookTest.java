/*
 * Checks the book page's "lists with this book" against a local GraphQL server that answers a
 * canned lists page, and a local KCA server that serves the book. Class setup starts both servers
 * and points the Mobile GraphQL endpoint property at the GraphQL server; teardown clears that
 * property and stops both servers. The first test builds the section's view model directly, polls
 * its live data, then checks the parsed fields and the first recorded request. The second test
 * opens the book page, switches the GraphQL answer to a 500 and expects the loading error. It then
 * restores the 200 answer and empties the request log, since the first test reads request 0.
 */
package com.selvivo.kindle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.reviews.BookListsViewModel;

import com.amazonaws.BookListsByBookQuery;
import com.selvivo.R;
import com.selvivo.android.LocalApiServer;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.sections.ListopiaListsByBookSection;

import kotlinx.coroutines.Dispatchers;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The book page's "lists with this book": the section's view model (wired from the app's graph, as
 * ListopiaListsByBookSection wires it) sends BookListsByBook over the Mobile Apollo client to a local
 * GraphQL server and holds the lists the server answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class)
public class BookListsByBookTest {

    private static final String BOOK = "kca://book/amzn1.gr.book.v1.TEST";
    /**
     * Holds one list with two books (the second with a null imageURL), a totalCount of 42 and a
     * next page token of "page2"; the assertions below read these exact values.
     */
    private static final String LISTS = "{\"data\":{\"bookListsByBook\":{"
            + "\"totalCount\":42,"
            + "\"edges\":[{\"node\":{\"id\":\"kca://list/7\",\"URI\":\"kca://list/7\","
            + "\"booksConnection\":{\"edges\":[{\"node\":{\"id\":\"kca://book/1\",\"imageURL\":\"http://img/1.jpg\"}},"
            + "{\"node\":{\"id\":\"kca://book/2\",\"imageURL\":null}}],\"totalCount\":120},"
            + "\"title\":{\"text\":\"Best Sea Stories\"},\"webURL\":\"http://lists/7\"}}],"
            + "\"pageInfo\":{\"nextPageToken\":\"page2\",\"hasNextPage\":true}}}}";
    private static LocalApiServer server;
    private static LocalKca kca;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new LocalApiServer().answer("/graphql", 200, LISTS);
        // The book's page, whose lists with the book lead to the page of all of them
        kca = new LocalKca()
                .on("GET", "/kca/books/amzn1.gr.book.v1.TEST(\\?.*)?", 200, "{\"uri\":\"" + BOOK + "\",\"title\":\"The Sea Book\",\"authors\":[\"Mara Quill\"],"
                        + "\"description\":\"A coast.\",\"num_pages\":200,\"credits\":[{\"uri\":\"kca://author/55\",\"name\":\"Mara Quill\",\"role\":\"Author\"}]}")
                .on("GET", "/kca/libraries/4242/books/.*", 200, "{}")
                .start();
        // This is set only after the server starts, because the port is known only then; the URL
        // joins the loopback address, that port and /graphql.
        System.setProperty("local.MOBILE_GRAPHQL_ENDPOINT", "http://" + java.net.InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.port() + "/graphql");
    }

    @AfterClass
    public static void stopServer() {
        // The property is cleared so that later test classes in the same JVM do not read this
        // endpoint.
        System.clearProperty("local.MOBILE_GRAPHQL_ENDPOINT");
        server.stop();
        kca.stop();
    }

    @Test
    public void listsWithTheBookAreReadIntoTheViewModel() throws Exception {
        ListopiaListsByBookSection section = ListopiaListsByBookSection.Companion.newInstance(BOOK);
        // Injection fills the section's fields from the app's component, so the client and
        // reporter passed to the factory are the ones the app graph builds.
        MyApplication.getInstance().getComponent().inject(section);
        BookListsViewModel model = new BookListsViewModel.ViewModelFactory(Dispatchers.getIO(),
                section.getMobileApolloClient(), section.getAnalyticsReporter(), null).create(BookListsViewModel.class);

        // Asks for 10 lists with a null page token; the body checks below expect the limit alone
        // in paginationInput.
        model.loadBookListsByBook(BOOK, 10, null);
        long end = System.currentTimeMillis() + 30_000;
        // Polls for up to 30 seconds, idling the main looper on each pass so that posted live data
        // updates get delivered; the loop stops as soon as a value arrives.
        while (model.getBookListsByBookData().getValue() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }

        BookListsByBookQuery.Data data = model.getBookListsByBookData().getValue();
        // The message carries the request count and the loading state, which tells a request that
        // was never sent apart from one that failed.
        assertNotNull("no lists; server saw " + server.requests().size() + " request(s), loading error "
                + model.getLoadingState().getValue(), data);
        assertEquals(42, data.bookListsByBook().getTotalCount());
        assertEquals("page2", data.bookListsByBook().pageInfo().nextPageToken());
        BookListsByBookQuery.Node list = data.bookListsByBook().edges().get(0).node();
        assertEquals("kca://list/7", list.id());
        assertEquals("Best Sea Stories", list.title().text());
        assertEquals(120, list.booksConnection().getTotalCount());
        assertEquals("kca://book/2", list.booksConnection().edges().get(1).node().id());

        String body = server.requests().get(0).body;
        assertTrue(body, body.contains("query BookListsByBook("));
        // Spaces are stripped so that the JSON's formatting does not affect the match.
        assertTrue(body, body.replace(" ", "").contains("\"bookURI\":\"" + BOOK + "\""));
        assertTrue(body, body.replace(" ", "").contains("\"paginationInput\":{\"limit\":10}"));
    }

    @Test
    public void aPageOfListsWithTheBookThatFailsEndsInTheError() throws Exception {
        AppSteps.signIn();
        MainActivity main = AppSteps.openBook("amzn1.gr.book.v1.TEST");
        View decor = main.getWindow().getDecorView();
        // This waits for the list title from LISTS on the book page before the answer is switched,
        // so only the see-all page's request gets the 500.
        assertTrue(kca.requests + AppSteps.texts(decor), AppSteps.scrollUntilShown(main, "Best Sea Stories"));
        server.answer("/graphql", 500, "");
        try {
            decor.findViewById(R.id.see_all_lists).performClick();
            assertTrue(AppSteps.texts(decor), AppSteps.showsSoon(main, main.getString(R.string.loading_error_message)));
        } finally {
            // the other case reads the server's first request
            server.answer("/graphql", 200, LISTS);
            // The request log is cleared while the server's monitor is held.
            synchronized (server) {
                server.requests.clear();
            }
        }
    }
}
