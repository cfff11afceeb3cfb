/*
 * Builds a paginated list of user challenges from streamed XML by registering SAX listeners under
 * the user_challenges child element. As parsing runs, the listeners fill the item list and the
 * pagination end and total, and concrete then packages them.
 */
package com.selvivo.android.api;

import android.sax.Element;

import com.selvivo.android.api.xml.Parser;
import com.selvivo.android.api.xml.ParserUtils;
import com.selvivo.android.api.xml.UserChallengeParser;
import com.selvivo.android.schema.UserChallenge;
import com.selvivo.android.util.pagination.Paginated;

import java.util.List;

public class UserChallengesParser implements Parser<Paginated<UserChallenge>> {
    private List<UserChallenge> items;
    private int paginationEnd;
    private int paginationTotal;

    /**
     * The constructor only registers listeners, so the fields stay unset until the document is
     * parsed, and concrete should be called after parsing finishes.
     */
    public UserChallengesParser(Element entry, final int depth) {
        final Element userChallenges = entry.getChild("user_challenges");

        ParserUtils.appendPaginatorListener(userChallenges, "user_challenges", null,
            new ParserUtils.IntAssigner() {
                public void assign(int end) {
                    paginationEnd = end;
                }
            },
            new ParserUtils.IntAssigner() {
                public void assign(int total) {
                    paginationTotal = total;
                }
            });

        UserChallengeParser userChallengeParser = new UserChallengeParser(userChallenges, depth + 1);
        items = ParserUtils.appendArrayListener(userChallengeParser.getSingleElement(),
            userChallengeParser);
    }

    /**
     * maxDepth is not used here.
     */
    public Paginated<UserChallenge> concrete(boolean maxDepth) {
        return new Paginated<UserChallenge>(items, paginationEnd, paginationTotal);
    }
}
