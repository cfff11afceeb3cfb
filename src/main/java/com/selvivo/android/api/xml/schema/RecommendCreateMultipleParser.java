/*
 * Builds a RecommendCreateMultiple result from a create_multiple element. Listeners are hooked
 * onto the SAX element tree at construction, and the result is assembled in concrete once parsing
 * has run. A nested FailureParser registers the user_id and failure_name fields of each failure
 * child. ParserUtils.appendArrayListener collects the Failure values it produces into the list
 * that concrete hands on.
 */
package com.selvivo.android.api.xml.schema;

import android.sax.Element;

import com.selvivo.android.api.xml.Parser;
import com.selvivo.android.api.xml.ParserCollectible;
import com.selvivo.android.api.xml.ParserUtils;
import com.selvivo.api.schema.RecommendCreateMultiple;

import java.util.List;

public class RecommendCreateMultipleParser implements Parser<RecommendCreateMultiple> {
    private  List<RecommendCreateMultiple.Failure> failures;

    public RecommendCreateMultipleParser(Element root) {
        Element rootElement = root.getChild("create_multiple");
        FailureParser failureParser = new FailureParser(rootElement.getChild("failures"));
        // Kept and handed unchanged to the result by concrete.
        failures = ParserUtils.appendArrayListener(failureParser);
    }

    private static class FailureParser extends RecommendCreateMultiple.Failure implements ParserCollectible<RecommendCreateMultiple.Failure> {
        private final Element failureElement;

        public FailureParser(Element element) {
            this.failureElement = element.getChild("failure");
            ParserUtils.appendParsers(failureElement, this, "RecommendCreateMultiple.Failure",
                    new ParserUtils.ParseField("user_id", true),
                    new ParserUtils.ParseField("failure_name", true));
        }

        @Override
        public Element getSingleElement() {
            return failureElement;
        }

        @Override
        public RecommendCreateMultiple.Failure concrete(boolean mayReuseObject) {
            return new RecommendCreateMultiple.Failure(
                    userId, failureName
            );
        }
    }

    @Override
    public RecommendCreateMultiple concrete(boolean mayReuseObject) {
        return new RecommendCreateMultiple(failures);
    }
}
