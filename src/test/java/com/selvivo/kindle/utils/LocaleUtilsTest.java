package com.selvivo.kindle.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Locale;

/** The app language setting: picking a language changes the locale the app shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocaleUtilsTest {

    @After
    public void reset() {
        LocaleUtils.clearLocale();
    }

    @Test
    public void setLocaleAppliesTheLanguageToTheReturnedContext() {
        Context context = LocaleUtils.setLocale(ApplicationProvider.getApplicationContext(), Locale.FRANCE);

        assertEquals(Locale.FRANCE, context.getResources().getConfiguration().getLocales().get(0));
    }
}
