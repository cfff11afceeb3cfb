/*
 * Wires Android SAX element callbacks that turn XML text and attributes into typed values and hand
 * them to small assigner callbacks. Each typed append*Listener method registers an end-text
 * listener on a named child element. The int, long, float and boolean listeners delegate to the
 * private try*Parse helpers, which share one pattern: trim, report a missing value if required,
 * parse, report a failed parse, otherwise assign. appendParsers builds on these with reflection:
 * it locates a field on the parser object by name and installs a listener that writes into that
 * field, so parser classes keep their state in inherited fields. The array helpers collect one
 * result per closing element into a list that fills up while the document is being parsed.
 */
package com.selvivo.android.api.xml;

import android.sax.Element;
import android.sax.EndElementListener;
import android.sax.EndTextElementListener;
import android.sax.StartElementListener;
import android.util.Log;

import com.selvivo.util.DateUtils;
import com.selvivo.util.StringUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xml.sax.Attributes;

public class ParserUtils {

    /**
     * Callback interfaces through which each listener hands over a successfully parsed value;
     * nothing is called when the value is missing or fails to parse.
     */
    public interface StringAssigner {
        public void assign(String value);
    }

    public interface DateAssigner {
        public void assign(Date value);
    }

    public interface IntAssigner {
        public void assign(int value);
    }

    public interface LongAssigner {
        public void assign(long value);
    }

    public interface FloatAssigner {
        public void assign(float value);
    }

    public interface BooleanAssigner {
        public void assign(boolean value);
    }

    /**
     * Maps the trimmed element text to an enum constant; returning null means no mapping and makes
     * appendEnumListener skip the assignment.
     */
    public interface EnumFromXmlRepresentation< E extends Enum> {
        E fromXmlRepresentation(String value);
    }

    public interface EnumAssigner<E extends Enum> {
        void assign(E value);
    }

    /**
     * Describes one XML element to copy into a field of a parser object: the element name, the
     * Java field name to set by reflection, the value type, and whether a missing value gets
     * reported.
     */
    public static class ParseField {

        private final String xmlFieldName;
        private final String objectFieldName;
        /**
         * Not final because appendParsers fills it in from the field's declared type when it is
         * null; the detected type then stays on this instance for any later use of the same
         * ParseField.
         */
        private DataType dataType;

        /**
         * When true, an absent or blank value is logged and passed to ErrorReporter; it never
         * stops parsing.
         */
        private final boolean debugRequired;

        public ParseField(String xmlFieldName, String objectFieldName, DataType dataType, boolean debugRequired) {
            this.xmlFieldName = xmlFieldName;
            this.objectFieldName = objectFieldName;
            this.dataType = dataType;
            this.debugRequired = debugRequired;
        }

        /**
         * Derives the field name from the XML name, e.g. "comments_per_page" becomes
         * "commentsPerPage".
         */
        public ParseField(String xmlFieldName, DataType dataType, boolean debugRequired) {
            this.xmlFieldName = xmlFieldName;
            this.objectFieldName = toCamelCase(xmlFieldName);
            this.dataType = dataType;
            this.debugRequired = debugRequired;
        }

        /**
         * A null dataType here defers type detection to appendParsers, which reads the target
         * field's declared type.
         */
        public ParseField(String xmlFieldName, String objectFieldName, boolean debugRequired) {
            this.xmlFieldName = xmlFieldName;
            this.objectFieldName = objectFieldName;
            this.dataType = null;
            this.debugRequired = debugRequired;
        }

        public ParseField(String xmlFieldName, boolean debugRequired) {
            this.xmlFieldName = xmlFieldName;
            this.objectFieldName = toCamelCase(xmlFieldName);
            this.dataType = null;
            this.debugRequired = debugRequired;
        }

    }

    /**
     * The value kinds appendParsers can handle; each maps to one append*Listener and one
     * reflective Field setter.
     */
    public static enum DataType {
        STRING,
        INT,
        LONG,
        FLOAT,
        DATE,
        BOOLEAN
    }

    /**
     * Registers a listener on the named child of parent that hands the trimmed text to assigner. A
     * null result from StringUtils.trimOrNullForBlank counts as missing: it is reported only when
     * debugRequired is set, and the assigner is not called, so the target keeps whatever value it
     * had before.
     */
    public static void appendStringListener(
            Element parent,
            final String elementName,
            final boolean debugRequired,
            final String debugLabel,
            final StringAssigner assigner) {
        Element field = parent.getChild(elementName);
        field.setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                // Only this trimmed form is passed on, so whitespace around the text in the XML
                // never reaches the assigner.
                String trimmedBody = StringUtils.trimOrNullForBlank(body);
                if (trimmedBody == null) {
                    if (debugRequired) {
                        Exception exception = new Exception(
                                "Required element missing. (String)'" + elementName + "'; Parsing: " + debugLabel);
                        Log.w("GR.ParserUtils", exception);
                        com.selvivo.android.util.ErrorReporter.reportException(exception);
                    }
                    return;
                }
                assigner.assign(trimmedBody);
            }
        });
    }

    /**
     * Same missing-value handling as appendStringListener; the numeric parse and its failure
     * report are done by tryIntParse under the "element" label.
     */
    public static void appendIntListener(
            Element parent,
            final String elementName,
            final boolean debugRequired,
            final String debugLabel,
            final IntAssigner assigner) {
        Element field = parent.getChild(elementName);
        field.setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                tryIntParse(body, debugRequired, "element", elementName, debugLabel, assigner);
            }
        });
    }

    /**
     * Long counterpart of appendIntListener, delegating to tryLongParse.
     */
    public static void appendLongListener(
            Element parent,
            final String elementName,
            final boolean debugRequired,
            final String debugLabel,
            final LongAssigner assigner) {
        Element field = parent.getChild(elementName);
        field.setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                tryLongParse(body, debugRequired, "element", elementName, debugLabel, assigner);
            }
        });
    }

    /**
     * Float counterpart of appendIntListener, delegating to tryFloatParse.
     */
    public static void appendFloatListener(
            Element parent,
            final String elementName,
            final boolean debugRequired,
            final String debugLabel,
            final FloatAssigner assigner) {
        Element field = parent.getChild(elementName);
        field.setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                tryFloatParse(body, debugRequired, "element", elementName, debugLabel, assigner);
            }
        });
    }

    /**
     * Boolean counterpart of appendIntListener, delegating to tryBooleanParse.
     */
    public static void appendBooleanListener(
            Element parent,
            final String elementName,
            final boolean debugRequired,
            final String debugLabel,
            final BooleanAssigner assigner) {
        Element field = parent.getChild(elementName);
        field.setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                tryBooleanParse(body, debugRequired, "element", elementName, debugLabel, assigner);
            }
        });
    }

    /**
     * Like appendStringListener, but the text goes through DateUtils.parseDate, and a null result
     * from it is treated as unparseable.
     */
    public static void appendDateListener(
            Element parent,
            final String elementName,
            final boolean debugRequired,
            final String debugLabel,
            final DateAssigner assigner) {
        Element field = parent.getChild(elementName);
        field.setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                String trimmedBody = StringUtils.trimOrNullForBlank(body);
                if (trimmedBody == null) {
                    if (debugRequired) {
                        Exception exception = new Exception(
                                "Required element missing. (Date)'" + elementName + "'; Parsing: " + debugLabel);
                        Log.w("GR.ParserUtils", exception);
                        com.selvivo.android.util.ErrorReporter.reportException(exception);
                    }
                    return;
                }

                Date date = DateUtils.parseDate(trimmedBody);

                // A parse failure is reported whatever debugRequired says, with the raw value
                // attached, and the assigner is skipped.
                if (date == null) {
                    Exception exception = new Exception(
                            "Failed to parse element. (Date)'" + elementName + "'; Parsing: " + debugLabel + ". value: " + trimmedBody);
                    Log.w("GR.ParserUtils", exception);
                    com.selvivo.android.util.ErrorReporter.reportException(exception, "Instance","element value", trimmedBody);

                } else {
                    assigner.assign(date);
                }

            }
        });
    }

    /**
     * Has two independent switches: debugRequired governs reporting of absent text, and
     * debugReportNoMapping governs reporting of text the getter cannot map. In both cases the
     * assigner is not called.
     */
    public static <E extends Enum> void appendEnumListener(
            Element parent,
            final String elementName,
            final boolean debugRequired,
            final boolean debugReportNoMapping,
            final String debugLabel,
            final EnumFromXmlRepresentation<E> getter,
            final EnumAssigner<E> assigner) {
        parent.getChild(elementName).setEndTextElementListener(

                new EndTextElementListener() {

                    public void end(String body) {
                        String trimmedBody = StringUtils.trimOrNullForBlank(body);
                        if (trimmedBody == null) {
                            if (debugRequired) {
                                Exception exception = new Exception(
                                        "Required element missing. (Enum)'" + elementName + "'; Parsing: " + debugLabel);
                                Log.w("GR.ParserUtils", exception);
                                com.selvivo.android.util.ErrorReporter.reportException(exception);
                            }
                            return;
                        }

                        E value = getter.fromXmlRepresentation(trimmedBody);
                        if (value == null) {
                            if (debugReportNoMapping) {
                                Exception exception = new Exception(
                                        "Failed to map enum. (Enum)'" + elementName + "'; Parsing: " + debugLabel + ". value: " + trimmedBody);
                                Log.w("GR.ParserUtils", exception);
                                com.selvivo.android.util.ErrorReporter.reportException(exception, "Instance","element value", trimmedBody);
                            }
                        } else {
                            assigner.assign(value);
                        }
                    }
                });
    }

    /**
     * Convenience overload that treats the start, end and total attributes as required.
     */
    public static void appendPaginatorListener(
            Element element,
            final String debugLabel,
            final IntAssigner startAssigner,
            final IntAssigner endAssigner,
            final IntAssigner totalAssigner) {
        appendPaginatorListener(
                element,
                debugLabel,
                startAssigner,
                endAssigner,
                totalAssigner,
                true);
    }

    /**
     * Reads start, end and total from the element's opening tag rather than from child text, so
     * the values are assigned before any children are parsed. A null assigner skips its attribute
     * entirely, so that attribute is neither parsed nor reported as missing.
     */
    public static void appendPaginatorListener(
            Element element,
            final String debugLabel,
            final IntAssigner startAssigner,
            final IntAssigner endAssigner,
            final IntAssigner totalAssigner,
            final boolean attributesRequired) {
        element.setStartElementListener(
                new StartElementListener() {
                    public void start(Attributes atts) {
                        if (startAssigner != null) {
                            String val = atts.getValue("start");
                            // An absent attribute gives null from getValue, which tryIntParse
                            // handles as a missing value.
                            tryIntParse(val, attributesRequired, "attribute", "start", debugLabel, startAssigner);
                        }

                        if (endAssigner != null) {
                            String val = atts.getValue("end");
                            tryIntParse(val, attributesRequired, "attribute", "end", debugLabel, endAssigner);
                        }

                        if (totalAssigner != null) {
                            String val = atts.getValue("total");
                            tryIntParse(val, attributesRequired, "attribute", "total", debugLabel, totalAssigner);
                        }

                    }
                });
    }

    /**
     * Returns a list that starts empty and gains one item each time the parser's element closes,
     * so the caller must keep the reference and read it after parsing. concrete(true) builds the
     * item and resets the parser, so the next sibling starts from empty state. Null results are
     * dropped.
     */
    public static <T> List<T> appendArrayListener(final ParserCollectible<T> parser) {
        final List<T> list = new ArrayList<T>();
        parser.getSingleElement().setEndElementListener(new EndElementListener() {
            public void end() {
                T object = parser.concrete(true);
                if (object != null) {
                    list.add(object);
                }
            }
        });
        return list;
    }

    /**
     * Same collection scheme for parsers that do not expose their own element; childElement must
     * be the element whose closing marks one finished item.
     */
    public static <T> List<T> appendArrayListener(Element childElement, final Parser<T> parser) {
        final List<T> list = new ArrayList<T>();
        childElement.setEndElementListener(new EndElementListener() {
            public void end() {
                T object = parser.concrete(true);
                if (object != null) {
                    list.add(object);
                }
            }
        });
        return list;
    }

    /**
     * Collects the raw text of each occurrence of childElement without trimming; blank text is
     * still added, and only a null body is skipped.
     */
    public static List<String> appendStringArrayListener(Element childElement) {
        final List<String> list = new ArrayList<String>();
        childElement.setEndTextElementListener(new EndTextElementListener() {
            @Override
            public void end(String body) {
                if (body != null) {
                    list.add(body);
                }
            }
        });
        return list;
    }

    /**
     * For each ParseField, finds the named field on parser's class or a superclass, makes it
     * writable, determines its type, and registers the matching typed listener whose assigner sets
     * that field on parser. It must run before the SAX parse starts. A failed field lookup or type
     * detection throws RuntimeException at setup time rather than during parsing. Parsed values
     * accumulate in parser's fields until something reads them.
     */
    public static void appendParsers(Element parent, final Object parser, final String debugLabel, ParseField... fields) {
        for (final ParseField field : fields) {
            Field finalObjectField = null;

            // Walks up the hierarchy because getDeclaredField sees only fields declared directly
            // on one class, while parser subclasses inherit their data fields. Reaching the top
            // without a match rethrows the last NoSuchFieldException wrapped in a
            // RuntimeException.
            Class clazz = parser.getClass();
            while (clazz != null) {
                try {
                    finalObjectField = clazz.getDeclaredField(field.objectFieldName);
                    break;
                } catch (NoSuchFieldException ex) {
                    if (clazz.getSuperclass() != null) {
                        clazz = clazz.getSuperclass();
                    } else {
                        throw new RuntimeException(ex);
                    }
                }
            }

            final Field objectField = finalObjectField;

            // Lets the reflective setters write fields that are not public; without it they would
            // throw IllegalAccessException.
            objectField.setAccessible(true);

            // Detection compares the declared type by identity, so only primitive int, long, float
            // and boolean and exactly String or Date match. For example, a field declared as
            // Integer throws here. The detected type is written back into the ParseField.
            if (field.dataType == null) {
                Class objectFieldType = objectField.getType();
                if (objectFieldType == int.class) {
                    field.dataType = DataType.INT;
                } else if (objectFieldType == long.class) {
                    field.dataType = DataType.LONG;
                } else if (objectFieldType == float.class) {
                    field.dataType = DataType.FLOAT;
                } else if (objectFieldType == String.class) {
                    field.dataType = DataType.STRING;
                } else if (objectFieldType == Date.class) {
                    field.dataType = DataType.DATE;
                } else if (objectFieldType == boolean.class) {
                    field.dataType = DataType.BOOLEAN;
                } else {
                    throw new RuntimeException("Failed to detect field type for field. name=" + field.objectFieldName + " class=" + objectFieldType.getName());
                }
            }

            // Each branch captures objectField and parser in its assigner, so every parsed value
            // is written straight into that one parser instance.
            if (field.dataType == DataType.STRING) {
                appendStringListener(
                        parent,
                        field.xmlFieldName,
                        field.debugRequired,
                        debugLabel,
                        new StringAssigner() {
                            public void assign(String value) {
                                try {
                                    objectField.set(parser, value);
                                } catch (IllegalAccessException e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        });
            } else if (field.dataType == DataType.INT) {
                appendIntListener(
                        parent,
                        field.xmlFieldName,
                        field.debugRequired,
                        debugLabel,
                        new IntAssigner() {
                            public void assign(int value) {
                                try {
                                    objectField.setInt(parser, value);
                                } catch (IllegalAccessException e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        });
            } else if (field.dataType == DataType.LONG) {
                appendLongListener(
                        parent,
                        field.xmlFieldName,
                        field.debugRequired,
                        debugLabel,
                        new LongAssigner() {
                            public void assign(long value) {
                                try {
                                    objectField.setLong(parser, value);
                                } catch (IllegalAccessException e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        });
            } else if (field.dataType == DataType.FLOAT) {
                appendFloatListener(
                        parent,
                        field.xmlFieldName,
                        field.debugRequired,
                        debugLabel,
                        new FloatAssigner() {
                            public void assign(float value) {
                                try {
                                    objectField.setFloat(parser, value);
                                } catch (IllegalAccessException e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        });
            } else if (field.dataType == DataType.DATE) {
                appendDateListener(
                        parent,
                        field.xmlFieldName,
                        field.debugRequired,
                        debugLabel,
                        new DateAssigner() {
                            public void assign(Date value) {
                                try {
                                    objectField.set(parser, value);
                                } catch (IllegalAccessException e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        });
            } else if (field.dataType == DataType.BOOLEAN) {
                appendBooleanListener(
                parent,
                field.xmlFieldName,
                field.debugRequired,
                debugLabel,
                new BooleanAssigner() {
                    public void assign(boolean value) {
                        try {
                            objectField.setBoolean(parser, value);
                        } catch (IllegalAccessException e) {
                            throw new RuntimeException(e);
                        }
                    }
                });
            } else {
                throw new RuntimeException("unsupported dataType: " + field.dataType + "; fieldName: " + field.xmlFieldName + "; for: " + debugLabel);
            }
        }
    }

    /**
     * Shared by element and attribute listeners; debugType ("element" or "attribute") and
     * debugName only shape the report messages. Missing input is reported only when debugRequired
     * is set, while unparseable input is always reported, and in both cases the assigner is not
     * called. Example: "3000000000" is outside the int range, so Integer.parseInt throws and the
     * value is reported instead of assigned.
     */
    private static void tryIntParse(String body, boolean debugRequired, String debugType, String debugName, String debugLabel, IntAssigner assigner) {
        String trimmedBody = StringUtils.trimOrNullForBlank(body);
        if (trimmedBody == null) {
            if (debugRequired) {
                Exception exception = new Exception(
                        "Required " + debugType + " missing. (int)'" + debugName + "'; Parsing: " + debugLabel);
                Log.w("GR.ParserUtils", exception);
                com.selvivo.android.util.ErrorReporter.reportException(exception);
            }
            return;
        }

        int i;
        try {
            i = Integer.parseInt(trimmedBody);
        } catch (NumberFormatException e) {
            Exception exception = new Exception(
                    "Failed to parse " + debugType + ". (int)'" + debugName + "'; Parsing: " + debugLabel + ". value: " + trimmedBody);
            Log.w("GR.ParserUtils", exception);
            com.selvivo.android.util.ErrorReporter.reportException(exception, "Instance", debugType+ " value", trimmedBody);
            return;
        }

        assigner.assign(i);
    }

    /**
     * Long variant of tryIntParse; the same "3000000000" parses here because it fits in a long.
     */
    private static void tryLongParse(String body, boolean debugRequired, String debugType, String debugName, String debugLabel, LongAssigner assigner) {
        String trimmedBody = StringUtils.trimOrNullForBlank(body);
        if (trimmedBody == null) {
            if (debugRequired) {
                Exception exception = new Exception(
                        "Required " + debugType + " missing. (long)'" + debugName + "'; Parsing: " + debugLabel);
                Log.w("GR.ParserUtils", exception);
                com.selvivo.android.util.ErrorReporter.reportException(exception);
            }
            return;
        }

        long i;
        try {
            i = Long.parseLong(trimmedBody);
        } catch (NumberFormatException e) {
            Exception exception = new Exception(
                    "Failed to parse " + debugType + ". (long)'" + debugName + "'; Parsing: " + debugLabel + ". value: " + trimmedBody);
            Log.w("GR.ParserUtils", exception);
            com.selvivo.android.util.ErrorReporter.reportException(exception, "Instance", debugType+ " value", trimmedBody);
            return;
        }

        assigner.assign(i);
    }

    /**
     * Float variant of tryIntParse; Float.parseFloat also accepts forms such as "1e3", "NaN" and
     * "Infinity", and these reach the assigner.
     */
    private static void tryFloatParse(String body, boolean debugRequired, String debugType, String debugName, String debugLabel, FloatAssigner assigner) {
        String trimmedBody = StringUtils.trimOrNullForBlank(body);
        if (trimmedBody == null) {
            if (debugRequired) {
                Exception exception = new Exception(
                        "Required " + debugType + " missing. (float)'" + debugName + "'; Parsing: " + debugLabel);
                Log.w("GR.ParserUtils", exception);
                com.selvivo.android.util.ErrorReporter.reportException(exception);
            }
            return;
        }

        float i;
        try {
            i = Float.parseFloat(trimmedBody);
        } catch (NumberFormatException e) {
            Exception exception = new Exception(
                    "Failed to parse " + debugType + ". (float)'" + debugName + "'; Parsing: " + debugLabel + ". value: " + trimmedBody);
            Log.w("GR.ParserUtils", exception);
            com.selvivo.android.util.ErrorReporter.reportException(exception, "Instance", debugType+ " value", trimmedBody);
            return;
        }

        assigner.assign(i);
    }

    /**
     * Boolean.parseBoolean returns true only for "true" in any letter case and false for any other
     * text, so any value that survives the trim step reaches the assigner.
     */
    private static void tryBooleanParse(String body, boolean debugRequired, String debugType, String debugName, String debugLabel, BooleanAssigner assigner) {
        String trimmedBody = StringUtils.trimOrNullForBlank(body);
        if (trimmedBody == null) {
            if (debugRequired) {
                Exception exception = new Exception(
                        "Required " + debugType + " missing. (boolean)'" + debugName + "'; Parsing: " + debugLabel);
                Log.w("GR.ParserUtils", exception);
                com.selvivo.android.util.ErrorReporter.reportException(exception);
            }
            return;
        }

        boolean i;
        try {
            i = Boolean.parseBoolean(trimmedBody);
        } catch (NumberFormatException e) {
            Exception exception = new Exception(
                    "Failed to parse " + debugType + ". (boolean)'" + debugName + "'; Parsing: " + debugLabel + ". value: " + trimmedBody);
            Log.w("GR.ParserUtils", exception);
            com.selvivo.android.util.ErrorReporter.reportException(exception, "Instance", debugType+ " value", trimmedBody);
            return;
        }

        assigner.assign(i);
    }

    /**
     * Drops each underscore and upper-cases the character after it, e.g. "last_comment_at" gives
     * "lastCommentAt". Consecutive underscores act as one ("a__b" gives "aB"), and a trailing
     * underscore is simply dropped.
     */
    private static String toCamelCase(String underscored) {
        StringBuilder sb = new StringBuilder(underscored.length());
        boolean uppercaseNext = false;
        for (int i = 0; i < underscored.length(); i++) {
            char c = underscored.charAt(i);
            if (c == '_') {
                uppercaseNext = true;
            } else if (uppercaseNext) {
                sb.append(Character.toUpperCase(c));
                uppercaseNext = false;
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
