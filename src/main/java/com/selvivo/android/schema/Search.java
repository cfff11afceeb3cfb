/*
 * Collects a page of search results. Field parsers read the query and the result counters from the
 * search element. Each work under results is read into one scratch Work, copied into the list at
 * its end tag and then cleared.
 */
package com.selvivo.android.schema;

import android.sax.Element;
import android.sax.EndElementListener;

import com.selvivo.android.api.xml.ParserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of search results: the works found and where the page stands in the whole result.
 */
public class Search {

    private String query;
    private int resultsStart;
    private int resultsEnd;
    private int totalResults;
    private List<Work> results = new ArrayList<Work>();

    public static Search appendSingletonListener(Element parent, int depth) {
        final Search search = new Search();
        Element element = parent.getChild("search");
        ParserUtils.appendParsers(element, search, "search",
                new ParserUtils.ParseField("query", false),
                new ParserUtils.ParseField("results-start", "resultsStart", false),
                new ParserUtils.ParseField("results-end", "resultsEnd", false),
                new ParserUtils.ParseField("total-results", "totalResults", false));
        final Work work = new Work();
        Element workElement = element.getChild("results").getChild("work");
        workElement.setEndElementListener(new EndElementListener() {
            @Override
            public void end() {
                search.results.add(work.copy());
                work.clear();
            }
        });
        // The works are parsed one level deeper than the search, and that depth decides in Work
        // whether the best book is read.
        Work.appendCommonListeners(workElement, work, depth + 1);
        return search;
    }

    public String get_Query() { return query; }
    public int get_ResultsStart() { return resultsStart; }
    public int get_ResultsEnd() { return resultsEnd; }
    public int get_TotalResults() { return totalResults; }
    public List<Work> get_Results() { return results; }
}
