/*
 * Picks a random quote from an XML resource shaped like a property list. Each dict element holds
 * key elements, each followed by a string element. getQuoteOfTheDay parses the whole resource on
 * every call, chooses one dict at random, and hands it to XmlQuote.parse. XmlQuote.parse pairs
 * each key with the string element that follows it. getTextNodeValue reads element text for both
 * steps. The result is null when the resource cannot be parsed or no complete quote is found.
 */
package com.selvivo.android.util;

import android.content.res.Resources;
import android.util.Log;

import com.selvivo.R;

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

public class QuoteOfTheDayUtils {
    // xml
    private static final String DICT_ELEMENT_NAME = "dict";
    private static final String KEY_ELEMENT_NAME = "key";
    private static final String STRING_ELEMENT_NAME = "string";
    private static final String QUOTE_TEXT_KEY_TYPE = "QuoteText";
    private static final String QUOTE_AUTHOR_KEY_TYPE = "QuoteAuthor";

    /**
     * Holder class, so the singleton is created only on the first getInstance() call; JVM class
     * initialization makes that creation happen once.
     */
    private static class Instance {
        public static final QuoteOfTheDayUtils INSTANCE = new QuoteOfTheDayUtils();
    }

    /**
     * Return single instance of QuoteOfTheDayUtils.
     *
     * @return single instance of QuoteOfTheDayUtils.
     */
    public static QuoteOfTheDayUtils getInstance() {
        return Instance.INSTANCE;
    }

    private QuoteOfTheDayUtils() {
    }

    /**
     * Returns Random quote retrieved from the quotes xml file.
     *
     * @param resources Resources
     * @return result quote object.
     */
    public XmlQuote getQuoteOfTheDay(Resources resources) {

        Document document = null;

        // Loading quotes from xml.
        final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        InputStream quotesStream = null;
        // Any parse or I/O failure is logged and leaves document null, which makes the method
        // return null instead of throwing.
        try {
            final DocumentBuilder db = factory.newDocumentBuilder();

            quotesStream = resources.openRawResource(R.raw.quotes);
            final InputSource inputSource = new InputSource(quotesStream);
            document = db.parse(inputSource);
        } catch (ParserConfigurationException e) {
            Log.e("QuoteOfTheDayActivity.onResumeBeforeLoad", "parsing quotes file failed", e);
        } catch (SAXException e) {
            Log.e("QuoteOfTheDayActivity.onResumeBeforeLoad", "parsing quotes file failed", e);
        } catch (IOException e) {
            Log.e("QuoteOfTheDayActivity.onResumeBeforeLoad", "parsing quotes file failed", e);
        } finally {
            // The stream is closed in finally, so it is released whether parsing succeeded or not.
            if (quotesStream != null) {
                try {
                    quotesStream.close();
                } catch (IOException e) {
                    Log.e("QuoteOfTheDayActivity.onResumeBeforeLoad", "closing quotes file failed", e);
                }
            }
        }

        int currIndex = -1;
        NodeList dictNodes = null;
        if (document != null) {
            final Element rootElement = document.getDocumentElement();
            if (rootElement != null && rootElement.hasChildNodes()) {
                // getElementsByTagName searches all descendants, so dict elements nested at any
                // depth count as candidates.
                dictNodes = rootElement.getElementsByTagName(DICT_ELEMENT_NAME);
                // A new Random is created on each call, and each dict is equally likely; with 40
                // dicts the index falls in 0..39.
                currIndex = new Random().nextInt(dictNodes.getLength());
            }
        }

        return currIndex >= 0 && dictNodes != null ? XmlQuote.parse((Element) dictNodes.item(currIndex)) : null;
    }

    /**
     * Returns only the first direct text child, or "" when the element is null or has none; for
     * <key>Quote<b>x</b>Text</key> it returns "Quote".
     */
    private static String getTextNodeValue(Element node) {

        String returnValue = "";

        if (node != null && node.hasChildNodes()) {
            for (Node n = node.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n.getNodeType() == Node.TEXT_NODE) {
                    returnValue = n.getNodeValue();
                    break;
                }
            }
        }

        return returnValue;
    }

    public static class XmlQuote {
        private String mText;
        private String mCredit;

        protected static XmlQuote parse(Element dictElement) {
            XmlQuote returnValue = null;
            if (dictElement != null) {
                NodeList childNodes = dictElement.getChildNodes();
                String strText = null;
                String strCredit = null;

                // The flags remember which key was seen last; the next string element is assigned
                // to that field and clears the flag.
                boolean bText = false;
                boolean bCredit = false;
                for (int i = 0; i < childNodes.getLength(); i++) {
                    Node ithNode = childNodes.item(i);
                    if (ithNode instanceof Element) {
                        Element ithElement = (Element) ithNode;
                        String tagName = ithElement.getTagName();
                        // Trimming removes the whitespace that pretty-printed XML leaves around
                        // the values.
                        String textContent = QuoteOfTheDayUtils.getTextNodeValue(ithElement).trim();
                        if (KEY_ELEMENT_NAME.equals(tagName)) {
                            if (QUOTE_TEXT_KEY_TYPE.equals(textContent)) {
                                bText = true;
                            } else if (QUOTE_AUTHOR_KEY_TYPE.equals(textContent)) {
                                bCredit = true;
                            }
                        } else if (STRING_ELEMENT_NAME.equals(tagName)) {
                            // If both flags are set, because two keys came before any string, the
                            // text flag is checked first and takes the first string.
                            if (bText) {
                                strText = textContent;
                                bText = false;
                            } else if (bCredit) {
                                strCredit = textContent;
                                bCredit = false;
                            }
                        }
                    }

                    // The scan stops as soon as both values are found; for key QuoteText, string
                    // "A", key QuoteAuthor, string "B", the result is ("A", "B"). A dict that
                    // lacks either value yields null.
                    if (strText != null && strCredit != null) {
                        returnValue = new XmlQuote(strText, strCredit);
                        break;
                    }
                }
            }

            return returnValue;
        }

        private XmlQuote(String text, String credit) {
            mText = text;
            mCredit = credit;
        }

        public String getText() {
            return mText;
        }

        public String getCredit() {
            return mCredit;
        }
    }

}
