package com.selvivo.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.android.widget.GoodTextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Utility for working with fonts in Roboto Light, Medium, and Regular faces.
 */
public class RobotoFontManager {

    /**
     * The order must match the RobotoFont_Font enum values in attrs.xml (0 light, 1 medium, 2
     * regular).
     */
    public static enum FontType {
        light, // Roboto Light face
        medium, // Roboto Medium face
        regular; // Roboto Regular face
    }

    // Map from RobotoFont_Font attribute to the FontType enum. The indexes of these have to match the default
    // assigned attrs.xml RobotoFont_Font value.
    @SuppressWarnings("MismatchedReadAndWriteOfArray")
    private static final FontType[] FONT_TYPE_ATTRIBUTE_ENUM_MAP = new FontType[] {
        FontType.light,
        FontType.medium,
        FontType.regular
    };

    private static final Map<FontType, String> FONT_PATHS = new HashMap<FontType, String>();

    static {
        FONT_PATHS.put(FontType.light, "fonts/Roboto-Light.ttf");
        FONT_PATHS.put(FontType.medium, "fonts/Roboto-Medium.ttf");
        FONT_PATHS.put(FontType.regular, "fonts/Roboto-Regular.ttf");
    }

    // Map to hold instances of the Roboto font types.
    private static final Map<FontType, Typeface> TYPEFACES = new HashMap<FontType, Typeface>();

    /**
     * Gets the Typeface for the given font type. Loads it from assets if necessary.
     *
     * @param context the current context
     * @param type the FontType enum value
     * @return the loaded Typeface
     */
    public static Typeface getTypeface(Context context, FontType type) {
        // This is a lazy, unsynchronized cache, one Typeface per type for the whole process, so it
        // is intended for main-thread use only.
        if (! TYPEFACES.containsKey(type)) {
            TYPEFACES.put(type, Typeface.createFromAsset(context.getAssets(), FONT_PATHS.get(type)));
        }
        return TYPEFACES.get(type);
    }

    /**
     * Gets the Typeface for a font type defined by attributes.
     *
     * @param context the current context
     * @param attrs the attribute set to inspect
     * @param defaultType the default fontType if attribute not found
     * @return the specified Roboto Typeface
     */
    public static Typeface getTypeface(Context context, AttributeSet attrs, FontType defaultType) {

        FontType fontType = defaultType;

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RobotoFont);
            // -1 marks the attribute as absent. The range check below then keeps defaultType, as
            // it also does for any out-of-range value.
            int index = a.getInt(0, -1);
            // The TypedArray is recycled right after reading the int, because nothing else is
            // needed from it.
            a.recycle();

            if (index >= 0 && index < FONT_TYPE_ATTRIBUTE_ENUM_MAP.length) {
                fontType = FONT_TYPE_ATTRIBUTE_ENUM_MAP[index];
            }
        }

        return getTypeface(context, fontType);
    }

    /**
     * Starts from the window's decor view so that every view on the screen, including the action
     * bar area, is visited.
     */
    public static void robotocize(Activity activity) {
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        robotocize(activity, rootView);
    }

    /**
     * This is a hack to get Roboto fonts applied to a Screen of views, even if some of those views don't
     * use the custom font views.
     */
    public static void robotocize(Context context, View view) {

        if (view instanceof ViewGroup) {
            // descend into the viewgroup and fontize the children
            int count = ((ViewGroup)view).getChildCount();
            for(int i = 0; i < count; i++) {
               robotocize(context,((ViewGroup)view).getChildAt(i));
            }
        } else if (view instanceof TextView && !(view instanceof GoodTextView)){

            TextView textView = (TextView) view;
            Typeface typeface = textView.getTypeface();

            // assume light roboto font unless the font was declared as bold or medium
            FontType fontType = FontType.light;
            if (typeface != null) {
                // This is an identity comparison. It works because TYPEFACES hands out a single
                // shared medium instance, so a view set to medium earlier keeps medium on a second
                // pass.
                if (typeface.isBold() || (typeface == getTypeface(context, FontType.medium))) {
                    fontType = FontType.medium;
                }
            }

            textView.setTypeface(getTypeface(context, fontType));
        }
    }
}
