/*
 * Shows a random quote from a bundled XML resource while the newsfeed loads in the background,
 * then caches the feed and hands over to UpdatesActivity. onResumeBeforeLoad draws the quote. The
 * load, resume and auth-change hooks each start a RefreshTask, which asks for social updates when
 * the user is signed in and falls back once to non-social updates if that list is empty. A failed
 * fetch can turn the quote area into a tap-to-retry message. XmlQuote reads one quote's key and
 * string pairs, using getTextNodeValue for element text.
 */
package com.selvivo.android.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.selvivo.R;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.schema.Newsfeed;
import com.selvivo.android.util.Cache;
import com.selvivo.android.util.Tracker;
import com.selvivo.android.widget.GoodTextView;
import com.selvivo.android.widget.Notification;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public final class QuoteOfTheDayActivity extends GoodLoadActivity<Newsfeed> {
  /**
   * Names used to walk the resource: each quote is a dict element holding key elements, each
   * followed by a string element, with QuoteText and QuoteAuthor as the key texts.
   */
  private static final String DICT_ELEMENT_NAME    = "dict";
  private static final String KEY_ELEMENT_NAME     = "key";
  private static final String STRING_ELEMENT_NAME  = "string";
  private static final String QUOTE_TEXT_KEY_TYPE  = "QuoteText";
  private static final String QUOTE_AUTHOR_KEY_TYPE= "QuoteAuthor";

  public QuoteOfTheDayActivity() {
    super(0,null,false,true);
    setRefreshEnabled(true);
  }

  @Override
  public String getPageName() {
    return "QuoteOfTheDay";
  }

  /**
   * Parses the whole raw quotes resource on each call and returns one dict chosen at random. It
   * returns null when parsing fails, when the root has no children, or when the chosen dict lacks
   * a text or an author.
   */
  private XmlQuote getQuoteOfTheDay() {
    Document d = null;
    InputStream stream = null;
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    try {
      DocumentBuilder db = dbf.newDocumentBuilder();
      stream = getResources().openRawResource(R.raw.quotes);
      InputSource is = new InputSource(stream);
      d = db.parse(is);
    } catch (ParserConfigurationException e) {
      Log.e(QuoteOfTheDayActivity.class.getSimpleName() + ".onResumeBeforeLoad", "parsing quotes file failed",e);
    } catch (SAXException e) {
      Log.e(QuoteOfTheDayActivity.class.getSimpleName() + ".onResumeBeforeLoad", "parsing quotes file failed",e);
    } catch (IOException e) {
      Log.e(QuoteOfTheDayActivity.class.getSimpleName() + ".onResumeBeforeLoad", "parsing quotes file failed",e);
    } finally {
      // The stream is closed whether or not parsing succeeded, and a failure to close is only
      // logged.
      if (null!=stream) {
        try {
          stream.close();
        } catch (IOException e) {
          Log.e(QuoteOfTheDayActivity.class.getSimpleName() + ".onResumeBeforeLoad", "closing quotes file failed",e);
        }
      }
    }
    int currIndex = -1;
    NodeList dictNodes = null;

    if (null!=d) {
      final Element rootElement = d.getDocumentElement();
      if (null!=rootElement && rootElement.hasChildNodes()) {
        dictNodes = rootElement.getElementsByTagName(DICT_ELEMENT_NAME);
        // nextInt needs a positive bound, so once the root has children the resource must hold at
        // least one dict; with 3 dicts the index is 0, 1 or 2.
        currIndex = new Random().nextInt(dictNodes.getLength());
      }
    }

    return (currIndex>=0 && null!=dictNodes)?XmlQuote.parse((Element)dictNodes.item(currIndex)):null;
  }

  protected boolean onResumeBeforeLoad(GoodActivity.OnResumeAuthState onResumeAuthState) {
    // The layout is set anew on each resume; when no quote is found, the quote and credit views
    // are left as the layout defines them.
    setContentView(R.layout.updates_quote_view);
    final XmlQuote xmlQuote = getQuoteOfTheDay();
    if (null!=xmlQuote) {
      final GoodTextView quoteView = (GoodTextView)findViewById(R.id.quote);
      quoteView.setText(xmlQuote.getText());
      final GoodTextView creditView= (GoodTextView)findViewById(R.id.credit);
      creditView.setText(xmlQuote.getCredit());
    }
    return true;
  }

  @Override
  protected void authStateChanged() {
    executeRefreshTask();
  }
  
  @Override
  protected void onResumeNoChange() {
    executeRefreshTask();
  }

  /**
   * Returns null: the feed is fetched by the RefreshTask started here, not through the base
   * class's load result.
   */
  @Override
  protected Newsfeed loadInBackground() throws Exception {
    executeRefreshTask();
    return null;
  }

  private void executeRefreshTask() {
    // Signed-in users ask for social updates first; signed-out users go straight to non-social
    // updates.
    new RefreshTask(GoodreadsApi.isAuthenticated()).execute();
  }

  /**
   * Fetches one newsfeed off the main thread and stores any exception. onPostExecute then does one
   * of three things: it caches the feed and moves on, retries without social updates, or shows the
   * error.
   */
  class RefreshTask extends AsyncTask<Void,Void,Newsfeed> {
    private Exception mException;
    private boolean mSocialUpdates;

    public RefreshTask(boolean socialUpdates) {
      mSocialUpdates = socialUpdates;
    }

    @Override
    protected Newsfeed doInBackground(Void... voids) {
      Newsfeed ret;
      try {
        // The fourth argument is the inverse of mSocialUpdates. On failure the exception goes to
        // mException and null is returned, so onPostExecute takes the error path.
        ret = GoodreadsApi.getNewsfeed(10, 0, 0, !mSocialUpdates, getPageTracker());
      } catch (Exception e) {
        mException = e;
        ret = null;
      }
      return ret;
    }

    @Override
    protected void onPostExecute(Newsfeed updates) {
      if (null == updates) {
        handleError();
      } else if (updates.getUpdates().getUpdates().isEmpty() && mSocialUpdates) {
        Tracker.trackEvent("empty_update_list", QuoteOfTheDayActivity.class.getSimpleName());
        Log.v(QuoteOfTheDayActivity.class.getSimpleName(),"empty update list, trying non-social updates");
        new RefreshTask(false).execute();
      } else {
        // While this cache entry is unexpired, the main menu opens UpdatesActivity directly
        // instead of this screen.
        Cache.getInstance().put(UpdatesActivity.getCacheKey(),updates,true);

        // Finishing first removes the quote screen from the back stack, so going back from the
        // updates does not return here.
        finish();
        final Intent intent = new Intent(QuoteOfTheDayActivity.this, UpdatesActivity.class);
        intent.putExtra("com.selvivo.ResetUpdates", true);
        QuoteOfTheDayActivity.this.startActivity(intent);
      }
    }

    private void handleError() {
      // When no restart notification is shown, the quote view becomes a centred retry message
      // built from the stored exception, and the progress bar and credit are hidden.
      if (!Notification.showRestartNotification(QuoteOfTheDayActivity.this,mException)) {
        // do rest of restart when clicked
        QuoteOfTheDayActivity.this.findViewById(R.id.quote).setVisibility(View.VISIBLE);
        QuoteOfTheDayActivity.this.findViewById(R.id.quote_of_the_day_progress_bar).setVisibility(View.GONE);
        QuoteOfTheDayActivity.this.findViewById(R.id.credit).setVisibility(View.GONE);

        final GoodTextView tv = (GoodTextView)QuoteOfTheDayActivity.this.findViewById(R.id.quote);
        tv.setText(Notification.getRetryMessage(QuoteOfTheDayActivity.this,
                                                UpdatesActivity.getErrorNotificationTitle(QuoteOfTheDayActivity.this),mException));
        tv.setGravity(Gravity.CENTER);
        // A tap shows the progress bar again and starts a new task with the same social flag; a
        // further failure sets up this retry view again.
        tv.setOnClickListener(new View.OnClickListener() {
          public void onClick(View view) {
            QuoteOfTheDayActivity.this.findViewById(R.id.quote_of_the_day_progress_bar).setVisibility(View.VISIBLE);
            QuoteOfTheDayActivity.this.findViewById(R.id.quote).setVisibility(View.GONE);
            new RefreshTask(RefreshTask.this.mSocialUpdates).execute();
          }
        });
      }
    }
  }

  private static class XmlQuote {
    private String mText;
    private String mCredit;

    /**
     * Walks the dict's child elements: a key whose trimmed text is QuoteText or QuoteAuthor arms a
     * flag, and the next string element fills the armed value, with text taking precedence. The
     * loop stops once both values are set. For example, key QuoteText, string A, key QuoteAuthor,
     * string B gives text A and credit B; if either is missing, the result is null.
     */
    public static XmlQuote parse(final Element dictElement) {
      XmlQuote ret = null;
      if (null!=dictElement) {
        final NodeList childNodes = dictElement.getChildNodes();
        String strText = null, strCredit=null;
        boolean bText = false, bCredit=false;
        for (int i=0; i<childNodes.getLength() && (strText==null || strCredit==null); i++) {
          final Node ithNode = childNodes.item(i);
          // Non-element children, such as whitespace text between tags, are skipped.
          if (ithNode instanceof Element) {
            final Element ithElement = (Element)ithNode;
            final String tagName = ithElement.getTagName();
            final String textContent = QuoteOfTheDayActivity.getTextNodeValue(ithElement).trim();
            if (QuoteOfTheDayActivity.KEY_ELEMENT_NAME.equals(tagName)) {
              if (QuoteOfTheDayActivity.QUOTE_TEXT_KEY_TYPE.equals(textContent)) {
                bText = true;
              } else if (QuoteOfTheDayActivity.QUOTE_AUTHOR_KEY_TYPE.equals(textContent)) {
                bCredit = true;
              }
            } else if (QuoteOfTheDayActivity.STRING_ELEMENT_NAME.equals(tagName)) {
              if (bText) {
                strText = textContent;
                bText = false;
              } else if (bCredit) {
                strCredit = textContent;
                bCredit = false;
              }
            }
          }
        }
        if (null!=strText && null!=strCredit) {
          ret = new XmlQuote(strText, strCredit);
        }
      }
      return ret;
    }

    private XmlQuote(final String text, final String credit) {
      mText=text;
      mCredit=credit;
    }

    public String getText() {
      return mText;
    }

    public String getCredit() {
      return mCredit;
    }
  }

  /**
   * Returns the value of the first direct text child only, or an empty string for a null node or
   * one without text children, so the trim in parse never receives null.
   */
  private static String getTextNodeValue(final Element node) {
    if (null!=node && node.hasChildNodes()) {
      Node child = node.getFirstChild();
      while (null!=child) {
        final int nodeType = child.getNodeType();
        if (Node.TEXT_NODE == nodeType) {
          return child.getNodeValue();
        }
        child = child.getNextSibling();
      }
    }
    return "";
  }
}
