/*
 * Holds a review action's type, shelf name and rating, filled from XML in one of two ways. Simple
 * XML annotations can map the action element. Alternatively, appendSingletonListener attaches
 * android.sax listeners that write into one Action as the parser streams past. The type is kept as
 * a string and turned into a ReviewActionType each time it is read.
 */
package com.selvivo.android.schema;

import android.sax.EndTextElementListener;
import android.sax.StartElementListener;

import com.selvivo.util.StringUtils;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;
import org.xml.sax.Attributes;

@Root(name="action", strict = false)
public class Action {
  /**
   * Stored as text. setActionType writes the enum's toString form, and getActionType converts the
   * text back on every call.
   */
  @Attribute(name="type", required = false) @Path("action") private String actionType;
  @Attribute(name="name", required = false) @Path("shelf")  private String shelfName;
  /**
   * A primitive int, so a missing rating reads as 0.
   */
  @Element(  name="rating", required = false) private int rating;
  
  public void clear() {
    actionType = null;
    shelfName = null;
    rating = 0;
  }
  
  public Action copy() {
    Action clone = new Action();
    clone.actionType = actionType;
    clone.shelfName = shelfName;
    clone.rating = rating;
    return clone;
  }
   
  public Action() {
  }
    
  /**
   * Registers listeners under parentElement's action child and returns the still-empty Action. Its
   * fields fill in only as the parser later reaches the matching elements. Every action element
   * writes into this same object.
   */
  public static Action appendSingletonListener(android.sax.Element parentElement, int depth) {
    final Action action = new Action();
    android.sax.Element actionElement = parentElement.getChild("action");

    actionElement.setStartElementListener(new StartElementListener() {
      @Override
      public void start(Attributes attributes) {
        // A blank or missing type attribute is passed on as null.
        action.setActionType(ReviewActionType.fromXmlRepresentation(StringUtils.trimOrNullForBlank(attributes.getValue("type"))));
      }
    });
    actionElement.getChild("rating").setEndTextElementListener(new EndTextElementListener() {
      @Override
      public void end(String body) {
        String ratingValue = StringUtils.trimOrNullForBlank(body);
        // Blank text leaves the earlier rating in place. Non-numeric text makes parseInt throw
        // NumberFormatException.
        if (ratingValue != null) {
          action.setRating(Integer.parseInt(ratingValue));
        }
      }
    });
    
    actionElement.getChild("shelf").setStartElementListener(new StartElementListener() {
      @Override
      public void start(Attributes attributes) {
        action.setShelfName(StringUtils.trimOrNullForBlank(attributes.getValue("name")));
      }
    });
    
    return action;
  }

  public ReviewActionType getActionType() {
    return ReviewActionType.fromXmlRepresentation(actionType);
  }

  private void setActionType(ReviewActionType actionType) {
    this.actionType = actionType.toString();
  }

  public String getShelfName() {
    return shelfName;
  }

  private void setShelfName(String shelfName) {
    this.shelfName = shelfName;
  }
  
  public int getRating() {
    return rating;
  }
  
  private void setRating(int rating) {
    this.rating = rating;
  }
}
