/*
 * Collects an error element's code, generic, detail, friendly and data texts into one ErrorParser
 * through android.sax end-text listeners, and exposes them as an Error from concrete. A code of 0
 * means no error was seen, so concrete returns null in that case. A code that fails to parse
 * becomes -1 with stock messages, so a malformed error still counts as an error.
 */
package com.selvivo.android.api.xml;

import android.sax.Element;
import android.sax.EndTextElementListener;
import android.util.Log;

import com.selvivo.api.schema.Error;
import com.selvivo.util.StringUtils;

public class ErrorParser extends Error implements Parser<Error> {

    /**
     * Without deconstruct the parser itself is returned, and the listeners keep writing into that
     * same object on later parses. With deconstruct a separate Error is made and the fields are
     * reset. For example, code 404 returns a copy holding 404 while this instance goes back to 0.
     */
    @SuppressWarnings("VariableNotUsedInsideIf")
    @Override
    public Error concrete(boolean deconstruct) {
        Error copy = this;
        if (deconstruct) {
            copy = new Error(code, detail, friendly, generic, data);
            code = 0;
            data = null;
            friendly = null;
            detail = null;
            generic = null;

            if (copy.getCode() == 0) {
                copy = null;
            }

        } else if (code == 0) {
            copy = null;
        }

        return copy;
    }

    public static ErrorParser appendSingletonListener(Element parentElement) {
        Element errorElement = parentElement.getChild("error");
        final ErrorParser error = new ErrorParser();

        // <code ...>...</code>
        Element element = errorElement.getChild("code");
        element.setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                try {
                    // Integer.parseInt throws NumberFormatException for null as well as for text
                    // like "abc", so both blank and non-numeric bodies end in the catch below.
                    error.code = Integer.parseInt(StringUtils.trimOrNullForBlank(body));
                } catch (NumberFormatException e) {
                    // Weird to receive unparseable error code, but at least we know it is an error now.
                    Log.w("GR.API", "Blank or non-numeric code: " + body);
                    // These stock messages and the generic or friendly listeners write the same
                    // fields. Whichever end-text event runs last in document order decides the
                    // final value.
                    error.code = -1;
                    error.generic = "Bad error response";
                    error.friendly = "An unexpected error occurred";
                }
            }
        });

        // <generic ...>...</generic>
        element = errorElement.getChild("generic");
        element.setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                error.generic = StringUtils.trimOrNullForBlank(body);
            }
        });

        // <detail ...>...</detail>
        element = errorElement.getChild("detail");
        element.setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                error.detail = StringUtils.trimOrNullForBlank(body);
            }
        });

        // <friendly ...>...</friendly>
        element = errorElement.getChild("friendly");
        element.setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                error.friendly = StringUtils.trimOrNullForBlank(body);
            }
        });

        // <data ...>...</data>
        element = errorElement.getChild("data");
        element.setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                error.data = StringUtils.trimOrNullForBlank(body);
            }
        });

        return error;
    }
}
