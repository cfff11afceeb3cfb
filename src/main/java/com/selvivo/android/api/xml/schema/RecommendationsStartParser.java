/*
 * Parses a recommendations_start element into a RecommendationsStart holding two enum values and
 * an optional tag string. Each enum is wired with ParserUtils.appendEnumListener, given a
 * converter from the element text and an assigner that writes the converted value into the
 * inherited field. recommendations_tag goes through appendParsers, and concrete copies the three
 * fields once parsing has run.
 */
package com.selvivo.android.api.xml.schema;

import android.sax.Element;

import com.selvivo.android.api.xml.Parser;
import com.selvivo.android.api.xml.ParserUtils;
import com.selvivo.api.schema.RecommendationsType;
import com.selvivo.api.schema.response.RecommendationsStart;

public class RecommendationsStartParser extends RecommendationsStart implements Parser<RecommendationsStart> {
    public RecommendationsStartParser(Element root) {
        Element rootElement = root.getChild("recommendations_start");
        // The text of start_type is passed to StartType.fromStringRepresentation, and the result
        // reaches startType only through the assigner below.
        ParserUtils.appendEnumListener(rootElement, "start_type",
                true, true,
                "start_type",
                new ParserUtils.EnumFromXmlRepresentation<StartType>() {
                    @Override
                    public StartType fromXmlRepresentation(String string) {
                        return StartType.fromStringRepresentation(string);
                    }
                },
                new ParserUtils.EnumAssigner<StartType>() {
                    @Override
                    public void assign(StartType value) {
                        startType = value;
                    }
        });
        // Same pattern for recommendations_type, using
        // RecommendationsType.fromStringRepresentation and writing recommendationsType.
        ParserUtils.appendEnumListener(rootElement, "recommendations_type",
                true, true,
                "recommendations_type",
                new ParserUtils.EnumFromXmlRepresentation<RecommendationsType>() {
                    @Override
                    public RecommendationsType fromXmlRepresentation(String string) {
                        return RecommendationsType.fromStringRepresentation(string);
                    }
                },
                new ParserUtils.EnumAssigner<RecommendationsType>() {
                    @Override
                    public void assign(RecommendationsType value) {
                        recommendationsType = value;
                    }
                });

        ParserUtils.appendParsers(rootElement, this, "recommendations_start",
                // Top level data
                new ParserUtils.ParseField("recommendations_tag", false)
        );
    }

    @Override
    public RecommendationsStart concrete(boolean mayReuseObject) {
        return new RecommendationsStart(
                startType, recommendationsType, recommendationsTag
        );
    }
}
