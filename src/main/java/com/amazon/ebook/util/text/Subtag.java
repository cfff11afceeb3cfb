package com.amazon.ebook.util.text;

import java.util.Locale;

/**
 * A Subtag object represent a subtag of a
 * language tag. It has a type and a value.
 */
public class Subtag {

    int type;
    String value;

    public Subtag(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public String format() {
        switch (type) {
            case 1: // LANG
            case 2: // EXTLANG
            case 5: // VARIANT
            case 6: // EXTENSION
            case 7: // PRIVATE USE
                return value.toLowerCase(Locale.US);
            // A script is title case, e.g. "Latn"; this fails on an empty value.
            case 3:
                StringBuffer buffer = new StringBuffer();
                buffer.append(value.substring(0, 1).toUpperCase(Locale.US));
                buffer.append(value.substring(1).toLowerCase(Locale.US));
                return buffer.toString();
            // A region is upper case, e.g. "US" or "419".
            case 4:
                return value.toUpperCase(Locale.US);
            default:
                return value;
        }
    }
}
