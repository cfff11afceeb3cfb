/*
 * Stands up one loopback HTTP server that plays both the GraphQL endpoint and KCA, then drives the
 * app's review view models against it. The "/graphql" context records each request body with its
 * authorization header and picks a canned reply by the quoted operation name in the body; every
 * other path records its URI and answers a token only for paths ending in "/jwt_token". System
 * properties aim the app at that server before any test runs. Each test builds a view model from
 * the app component, starts an asynchronous call, pumps the main looper until a result or a
 * 30-second deadline, then checks the UI state and the recorded requests. The recorded lists are
 * static and shared by all tests in the class, so each test finds its request by operation name
 * rather than by position.
 */
package com.selvivo.kindle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.reviews.ReviewViewModel;

import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.dagger.component.GoodreadsAppComponent;
import com.selvivo.kindle.ui.statecontainers.ReviewCommentStateContainer;
import com.selvivo.kindle.ui.statecontainers.ReviewStateContainer;
import com.selvivo.kindle.viewmodel.ReviewActivityViewModel;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reviews over the Sirius Apollo client from the app's graph, which asks a local KCA for a JWT and sends it
 * with each operation to a local GraphQL server: a work's community reviews and a review's comments (each
 * less the blocked user's, from GetBlockedUsers) reach the view models, and a like goes out as Like.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class)
public class ReviewsOverGraphQLTest {

    /**
     * Three dot-separated segments, with the middle one the exp claim in URL-safe Base64 without
     * padding; the first test asserts that the authorization header equals exactly this string.
     */
    private static final String JWT = "eyJhbGciOiJub25lIn0."
            + java.util.Base64.getUrlEncoder().withoutPadding().encodeToString("{\"exp\":4102444800}".getBytes(StandardCharsets.UTF_8))
            + ".c2ln";
    /**
     * Blocks legacyId 66, the creator of the second review and of the second comment, so each test
     * expects that entry to be dropped.
     */
    private static final String BLOCKED = "{\"data\":{\"getBlockedUsers\":{\"edges\":[{\"node\":{\"legacyId\":66}}]}}}";
    /**
     * Two edges, totalCount 57 and next page token "next-3"; only the first review should survive
     * the blocked-user filter.
     */
    private static final String REVIEWS = "{\"data\":{\"getReviews\":{\"edges\":["
            + review("kca://review/1", "A fine voyage.", 12, 5, "Ann", 11)
            + "," + review("kca://review/2", "Blocked words.", 0, 1, "Troll", 66)
            + "],\"pageInfo\":{\"nextPageToken\":\"next-3\",\"hasNextPage\":true},\"totalCount\":57}}}";

    /**
     * Comment 9 by legacyId 12 and comment 10 by the blocked legacyId 66; totalCount stays 2.
     */
    private static final String COMMENTS = "{\"data\":{\"getComments\":{\"edges\":["
            + "{\"node\":{\"updatedAt\":\"2026-01-02\",\"id\":\"kca://comment/9\",\"text\":\"Agreed!\",\"creator\":{\"imageUrl\":null,\"name\":\"Bo\",\"webUrl\":null,\"legacyId\":12}}},"
            + "{\"node\":{\"updatedAt\":null,\"id\":\"kca://comment/10\",\"text\":\"Spam\",\"creator\":{\"imageUrl\":null,\"name\":\"Troll\",\"webUrl\":null,\"legacyId\":66}}}"
            + "],\"totalCount\":2,\"viewerCanComment\":false,\"pageInfo\":{\"hasNextPage\":false,\"nextPageToken\":null}}}}";

    private static HttpServer server;
    /**
     * Each entry is {body, authorization header}; a CopyOnWriteArrayList because the server's
     * handler thread adds entries while the test thread streams over them.
     */
    private static final List<String[]> graphql = new CopyOnWriteArrayList<>();
    /**
     * Request URIs seen by the KCA context, used only in failure messages.
     */
    private static final List<String> kca = new CopyOnWriteArrayList<>();

    private static String review(String id, String text, int likes, int rating, String name, int legacyId) {
        return "{\"node\":{\"text\":\"" + text + "\",\"spoilerStatus\":false,\"viewerHasLiked\":false,\"id\":\"" + id
                + "\",\"likeCount\":" + likes + ",\"commentCount\":2,\"lastRevisionAt\":1700000000000,\"rating\":" + rating
                + ",\"comments\":{\"viewerCanComment\":true,\"totalCount\":2},\"creator\":{\"name\":\"" + name
                + "\",\"webUrl\":\"http://u/" + legacyId + "\",\"imageUrl\":\"http://i/" + legacyId + "\",\"legacyId\":" + legacyId + "}}}";
    }

    @BeforeClass
    public static void startServer() throws IOException {
        // Port 0 lets the OS pick a free port; a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // HttpServer routes to the longest matching path prefix, so "/graphql" requests never
        // reach the "/" context.
        server.createContext("/graphql", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            graphql.add(new String[] {body, exchange.getRequestHeaders().getFirst("authorization")});
            // Quoted names match a JSON string value, such as the operation name, rather than bare
            // words in the query text; the first match wins and unknown operations get "{}".
            reply(exchange, body.contains("\"GetBlockedUsers\"") ? BLOCKED : body.contains("\"GetCommunityReviews\"") ? REVIEWS
                    : body.contains("\"GetComments\"") ? COMMENTS
                    : body.contains("\"Like\"") ? "{\"data\":{\"like\":{\"isSuccessful\":true}}}" : "{}");
        });
        server.createContext("/", exchange -> {
            kca.add(exchange.getRequestURI().toString());
            // Only the token path gets a body with content; every other KCA call gets "{}".
            reply(exchange, exchange.getRequestURI().getPath().endsWith("/jwt_token") ? "{\"token\":\"" + JWT + "\"}" : "{}");
        });
        server.start();
        String host = server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
        System.setProperty("local.SIRIUS_GRAPHQL_ENDPOINT", "http://" + host + "/graphql");
        System.setProperty("local.KCA_ENDPOINT_HOST", host);
        System.setProperty("local.KCA_ENDPOINT_SCHEME", "http");
    }

    private static void reply(HttpExchange exchange, String json) throws IOException {
        LocalServersApplication.reply(exchange, 200, "application/json", json);
    }

    @AfterClass
    public static void stopServer() {
        LocalServersApplication.stop(server);
    }

    @Test
    public void communityReviewsAreReadWithoutTheBlockedUsers() throws Exception {
        GoodreadsAppComponent graph = MyApplication.getInstance().getComponent();
        ReviewViewModel model = new ReviewViewModel.ReviewViewModelFactory(graph.getSiriusApolloClient(),
                graph.getAnalyticsReporter()).create(ReviewViewModel.class);
        model.setWorkId("4242");

        // Asks for 3 reviews with no page token, which the request check below expects as
        // "limit":3.
        model.fetchCommunityReviewsFromRepository(3, null);
        // Pumping the main looper lets posted LiveData updates land; the 50 ms sleep gives the
        // network thread time to run.
        long end = System.currentTimeMillis() + 30_000;
        while (model.getCommunityReviews().getValue() instanceof ReviewViewModel.UiState.Loading && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }

        ReviewViewModel.UiState state = model.getCommunityReviews().getValue();
        // On failure the message shows the state, the GraphQL count and the KCA URIs to tell a
        // server miss from a client error.
        assertTrue(state + "; graphql " + graphql.size() + ", kca " + kca, state instanceof ReviewViewModel.UiState.Success);
        ReviewViewModel.UiState.Success success = (ReviewViewModel.UiState.Success) state;
        // 57 comes from the server's totalCount, not from the filtered list, which holds 1.
        assertEquals(57, success.getTotalCount());
        assertEquals("next-3", success.getNextPageToken());
        assertEquals(1, success.getReviews().size());
        ReviewStateContainer review = success.getReviews().get(0);
        assertEquals("kca://review/1", review.getId());
        assertEquals("A fine voyage.", review.getFullText());
        assertEquals("Ann", review.getAuthorName());
        assertEquals(12, review.getLikeCount());
        assertEquals(Integer.valueOf(5), review.getRating());

        // "none" stands in when no such request was recorded, so the assertion message shows that.
        String reviewsRequest = graphql.stream().map(r -> r[0]).filter(b -> b.contains("\"GetCommunityReviews\"")).findFirst().orElse("none");
        assertTrue(reviewsRequest, reviewsRequest.contains("query GetCommunityReviews("));
        // Spaces are stripped so the check does not depend on how the client formats its JSON.
        assertTrue(reviewsRequest, reviewsRequest.replace(" ", "").contains("\"workId\":\"kca://work/4242\""));
        assertTrue(reviewsRequest, reviewsRequest.replace(" ", "").contains("\"limit\":3"));
        // Covers every request recorded so far, including GetBlockedUsers and any from tests that
        // ran earlier in this class.
        for (String[] request : graphql) {
            assertEquals("KCA's JWT on each GraphQL request; kca " + kca, JWT, request[1]);
        }
    }

    @Test
    public void aLikeIsSentAndItsAnswerHandedOn() throws Exception {
        GoodreadsAppComponent graph = MyApplication.getInstance().getComponent();
        ReviewViewModel model = new ReviewViewModel.ReviewViewModelFactory(graph.getSiriusApolloClient(),
                graph.getAnalyticsReporter()).create(ReviewViewModel.class);
        // A one-element array lets the lambda store the answer; null means no answer yet.
        Boolean[] liked = new Boolean[1];

        model.checkReviewLiked("kca://review/1", answer -> liked[0] = answer);
        long end = System.currentTimeMillis() + 30_000;
        while (liked[0] == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }

        assertEquals(Boolean.TRUE, liked[0]);
        // The fallback array keeps the [0] lookup from failing when no Like request was recorded.
        String like = graphql.stream().filter(r -> r[0].contains("\"Like\"")).findFirst().orElse(new String[] {"none", null})[0];
        assertTrue(like, like.contains("mutation Like("));
        assertTrue(like, like.replace(" ", "").contains("\"input\":{\"id\":\"kca://review/1\"}"));
    }

    @Test
    public void aReviewsCommentsAreReadWithoutTheBlockedUsers() throws Exception {
        GoodreadsAppComponent graph = MyApplication.getInstance().getComponent();
        ReviewActivityViewModel model = new ReviewActivityViewModel.ReviewActivityViewModelFactory(graph.getSiriusApolloClient(),
                graph.getAnalyticsReporter()).create(ReviewActivityViewModel.class);
        model.setReviewId("kca://review/1");

        model.fetchReviewCommentsFromRepository();
        long end = System.currentTimeMillis() + 30_000;
        while (model.getReviewCommentsUiState().getValue() instanceof ReviewActivityViewModel.ReviewCommentsUiState.Loading
                && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }

        Object state = model.getReviewCommentsUiState().getValue();
        assertTrue(String.valueOf(state), state instanceof ReviewActivityViewModel.ReviewCommentsUiState.Success);
        ReviewActivityViewModel.ReviewCommentsUiState.Success success = (ReviewActivityViewModel.ReviewCommentsUiState.Success) state;
        // Still 2, the server's count, although only one comment remains after the blocked user's
        // comment is dropped.
        assertEquals(2, success.getTotalCount());
        assertEquals(1, success.getComments().size());
        ReviewCommentStateContainer comment = success.getComments().get(0);
        assertEquals("kca://comment/9", comment.getCommentId());
        assertEquals("Agreed!", comment.getReviewText());
        assertEquals("Bo", comment.getCreatorDisplayName());
        String request = graphql.stream().filter(r -> r[0].contains("\"GetComments\"")).findFirst().orElse(new String[] {"none", null})[0];
        assertTrue(request, request.contains("query GetComments("));
        assertTrue(request, request.replace(" ", "").contains("\"resourceId\":\"kca://review/1\""));
    }
}
