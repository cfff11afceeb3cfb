/*
 * A ReactSection subclass that uses the book list entrypoint layout and is built through a factory
 * that attaches its React arguments.
 */
package com.selvivo.kindle.ui.sections;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvivo.kindle.R;

public class BookListEntrypointSection extends ReactSection {


    public static BookListEntrypointSection newInstance(@NonNull String componentName, @Nullable Bundle bundle) {
        BookListEntrypointSection section = new BookListEntrypointSection();
        // The arguments are set before the section is returned, so each section from this factory
        // already carries the component name and the optional bundle.
        setReactViewArguments(section, componentName, bundle);
        return section;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.book_list_entrypoint_section;
    }



}
