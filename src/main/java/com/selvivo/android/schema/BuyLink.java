/*
 * A purchase link with an id, name and URL, read from buy_link elements by Simple XML annotations
 * or by android.sax listeners. appendArrayListener returns a list that grows while parsing runs.
 * One scratch BuyLink collects each element's child text. At the element's end, a copy goes into
 * the list and the scratch object is cleared for the next element.
 */
package com.selvivo.android.schema;

import android.sax.EndElementListener;
import android.sax.EndTextElementListener;

import com.selvivo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name=BuyLink.ELEMENT_NAME, strict = false)
public class BuyLink {
  public static final String ELEMENT_NAME = "buy_link";

  @Element(name="id", required = true) protected String mId;
  @Element(name="name", required = false) protected String mName;
  @Element(name="link", required = false) protected String mLink;

  protected BuyLink() {
  }

  public BuyLink(String id, String name, String link) {
    if(StringUtils.isBlank(id)) {
      throw new IllegalArgumentException("id missing");
    }
    mId = id;
    mName = name;
    mLink = link;
  }

  /**
   * Goes through the public constructor, so copying with a blank id throws
   * IllegalArgumentException.
   */
  public BuyLink copy() {
    return new BuyLink(mId, mName, mLink);
  }

  /**
   * Clearing between elements stops a missing child from carrying over the previous element's
   * value.
   */
  public void clear() {
    mId = null;
    mName = null;
    mLink = null;
  }

  private static void appendCommonListeners(android.sax.Element element, final BuyLink seriesWork, int depth) {
    element.getChild("id").setEndTextElementListener(new EndTextElementListener() {
      // The id is kept untrimmed, while name and link are trimmed. Blank text becomes null for all
      // three.
      @Override public void end(String body) { seriesWork.mId = StringUtils.isBlank(body) ? null : body; }
    });

    element.getChild("name").setEndTextElementListener(new EndTextElementListener() {
      @Override public void end(String body) { seriesWork.mName = StringUtils.isBlank(body) ? null : body.trim(); }
    });

    element.getChild("link" ).setEndTextElementListener(new EndTextElementListener() {
      @Override public void end(String body) { seriesWork.mLink  = StringUtils.isBlank(body) ? null : body.trim(); }
    });
  }

  /**
   * The list is empty until the parser runs. For example, two buy_link children give a list of two
   * separate copies, and the scratch object ends up cleared.
   */
  public static List<BuyLink> appendArrayListener(android.sax.Element parentElement, int depth) {

    final List<BuyLink> seriesWorks = new ArrayList<BuyLink>();
    final BuyLink seriesWork = new BuyLink();
    android.sax.Element seriesWorkElement = parentElement.getChild(BuyLink.ELEMENT_NAME);

    seriesWorkElement.setEndElementListener(new EndElementListener() {
      @Override public void end() {
        // Copy first, then clear: adding the scratch object itself would make every entry the same
        // instance, which is emptied right after.
        seriesWorks.add(seriesWork.copy());
        seriesWork.clear();
      }
    });

    appendCommonListeners(seriesWorkElement, seriesWork, depth);

    return seriesWorks;
  }

  public String getId() {
    return mId;
  }

  public String getName() {
    return mName;
  }

  public String getLink() {
    return mLink;
  }
}
