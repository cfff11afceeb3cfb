/*
 * Reads year, nav_label and choice_awards_state from gca_metadata into private fields. concrete
 * copies them into a GcaMetaData and, when asked, resets them afterwards.
 */
package com.selvivo.android.api.xml.schema;

import android.sax.Element;

import com.selvivo.android.api.xml.Parser;
import com.selvivo.android.api.xml.ParserUtils;
import com.selvivo.android.api.xml.ParserUtils.ParseField;
import com.selvivo.api.schema.response.GcaMetaData;

/** Parses gca_metadata element */
public class GcaMetaDataParser implements Parser<GcaMetaData> {

  /**
   * year is an int that starts at 0, the same value clear restores.
   */
  private int year;
  private String navLabel;
  private String choiceAwardsState;

  public GcaMetaDataParser(Element rootElement) {
    Element GcaMetaDataElement = rootElement.getChild("gca_metadata");
    ParserUtils.appendParsers(GcaMetaDataElement, this, "gca_metadata", new ParseField("year", false));
    ParserUtils.appendParsers(GcaMetaDataElement, this, "gca_metadata", new ParseField("nav_label", false));
    ParserUtils.appendParsers(GcaMetaDataElement, this, "gca_metadata", new ParseField("choice_awards_state", false));
  }

  @Override
  public GcaMetaData concrete(boolean clear) {
    final GcaMetaData instance = new GcaMetaData(this.year, this.navLabel, this.choiceAwardsState);
    // With clear=true the fields return to 0 and null after the snapshot, so a value from one
    // element does not carry into the next result.
    if (clear) {
      year = 0;
      navLabel = null;
      choiceAwardsState = null;
    }
    return instance;
  }
}
