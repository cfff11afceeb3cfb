/*
 * Builds a SocialShelvingInfo that fills itself during an android.sax parse: a start listener on
 * the named child element reads the count attribute, and Shelver's listeners supply the shelver
 * list. copy and clear let a caller keep a snapshot or reset both values.
 */
package com.selvivo.model;

import android.sax.Element;
import android.sax.StartElementListener;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Which of the user's friends shelved a book: how many (the count attribute) and who.
 */
public class SocialShelvingInfo {

    private int shelversCount;
    private List<Shelver> shelvers = new ArrayList<Shelver>();

    public SocialShelvingInfo copy() {
        SocialShelvingInfo copy = new SocialShelvingInfo();
        copy.shelversCount = shelversCount;
        // A new list, so a later clear on this object leaves the copy's shelvers intact; the
        // Shelver objects themselves are shared.
        copy.shelvers = new ArrayList<Shelver>(shelvers);
        return copy;
    }

    public void clear() {
        shelversCount = 0;
        shelvers.clear();
    }

    public static SocialShelvingInfo appendSingletonListener(Element parent, String elementName, int depth) {
        // Returned before any parsing runs; its fields fill in only when the parser reaches the
        // element.
        final SocialShelvingInfo info = new SocialShelvingInfo();
        Element element = parent.getChild(elementName);
        element.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                String count = attributes.getValue("count");
                try {
                    // A missing or malformed count, such as "12x", gives 0, while " 12 " parses as
                    // 12.
                    info.shelversCount = count == null ? 0 : Integer.parseInt(count.trim());
                } catch (NumberFormatException e) {
                    info.shelversCount = 0;
                }
            }
        });
        // Replaces the initial list with the one Shelver's listeners fill, registered one depth
        // deeper.
        info.shelvers = Shelver.appendArrayListener(element, depth + 1);
        return info;
    }

    public int getShelversCount() { return shelversCount; }
    public List<Shelver> getShelvers() { return shelvers; }
}
