/*
 * Turns the raw role strings on catalog credits into display titles and author checks. The Role
 * enum pairs each lowercase key with a string resource and builds a static lookup map once, when
 * the class loads. getLocalizedRole and isAuthor both look the role up through getRoleForKcaKey.
 * The first returns the raw role when no key matches, and the second returns false.
 */
package com.selvivo.kindle.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amazon.kindle.content.catalog.Credit;
import com.selvivo.kindle.R;
import com.selvivo.util.ResUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Utility class to handle credit attributes
 */
public class CreditUtils {

    /**
     * Logical enum for tracking and mapping author roles from KCA to their localized titles.
     */
    private enum Role {
        /**
         * An empty role string maps to the author title, so a credit whose role is "" displays and
         * counts as an author.
         */
        IMPLIED_AUTHOR("", R.string.role_author),
        AUTHOR("author", R.string.role_author),
        EDITOR("editor", R.string.role_editor),
        CREATOR("creator", R.string.role_creator),
        CONTRIBUTOR("contributor", R.string.role_contributor),
        MANUFACTURER("manufacturer", R.string.role_manufacturer),
        PREPARATION("preparation", R.string.role_preparation),
        COMPOSER("composer", R.string.role_composer),
        ILLUSTRATOR("illustrator", R.string.role_illustrator),
        COMPILATION("compilation", R.string.role_compilation),
        ILLUSTRATIONS("illustrations", R.string.role_illustrations),
        PHOTOGRAPHER("photographer", R.string.role_photographer),
        TRANSLATOR("translator", R.string.role_translator),
        TEXT("text", R.string.role_text),
        PHOTOGRAPHS("photographs", R.string.role_photographs),
        WRITER("writer", R.string.role_writer),
        TRANSLATION("translation", R.string.role_translation),
        NARRATOR("narrator", R.string.role_narrator),
        PRODUCER("producer", R.string.role_producer),
        PSEUDONYM("pseudonym", R.string.role_pseudonym),
        WITH("with", R.string.role_with),
        ADAPTED_BY("adapted by", R.string.role_adapted_by),
        CORPORATE_AUTHOR("corporate author", R.string.role_corporate_author),
        INTRODUCTION("introduction", R.string.role_introduction),
        FOREWORD("foreword", R.string.role_foreword),
        ADAPTER("adapter", R.string.role_adapter),
        COMPILER("compiler", R.string.role_compiler),
        DESIGN("design", R.string.role_design),
        ARRANGEMENT("arrangement", R.string.role_arrangement),
        ARTIST("artist", R.string.role_artist),
        RETELLING("retelling", R.string.role_retelling),
        DIRECTOR("director", R.string.role_director),
        RECORDING("recording", R.string.role_recording),
        READING("reading", R.string.role_reading),
        OTHER_CONTRIBUTOR("other contributor", R.string.role_other_contributor),
        ADAPTOR("adaptor", R.string.role_adaptor),
        COORDINATION("coordination", R.string.role_coordination),
        PERFORMANCE("performance", R.string.role_performance),
        PREFACE("preface", R.string.role_preface),
        /**
         * Keys in other scripts can share a resource with an English key; this one reuses
         * role_author, so isAuthor treats it the same as "author".
         */
        AUTHOR_FA("نویسنده", R.string.role_author),
        ADAPTATION("adaptation", R.string.role_adaptation),
        PUBLISHER("publisher", R.string.role_publisher),
        RETOLD_BY("retold by", R.string.role_retold_by),
        EDITOR_DE("herausgeber", R.string.role_editor),
        SELECTIONS("selections", R.string.role_selections),
        REVISION("revision", R.string.role_revision),
        /**
         * This key and the unspaced "editor/contributor" below map to the same resource, so both
         * spellings display the same title.
         */
        EDITOR_SLASH_CONTRIBUTOR("editor / contributor", R.string.role_editor_slash_contributor),
        VISUAL_ART("visual art", R.string.role_visual_art),
        EDITORSLASHCONTRIBUTOR("editor/contributor", R.string.role_editor_slash_contributor),
        AUTHOR_AR("تأليف", R.string.role_author),
        HOUSE_NAME("house name", R.string.role_house_name),
        SERIES_EDITOR("series editor", R.string.role_series_editor),
        ORIGINAL("original", R.string.role_original),
        ORIGINAL_ZH("原著", R.string.role_original)
        ;

        /**
         * Each kcaKey must be unique and lowercase. A duplicate key would overwrite the earlier
         * constant in the map. A key with uppercase letters could never match, because lookups
         * lowercase the input.
         */
        private static final Map<String, Role> KEY_TO_ROLE_MAP = new HashMap<>(values().length);
        static {
            // The enum's static block runs after every constant is constructed, so values()
            // already holds all the roles here.
            for (Role role : values()) {
                KEY_TO_ROLE_MAP.put(role.kcaKey, role);
            }
        }

        private final String kcaKey;
        private final int resId;

        Role(String kcaKey, int resId) {
            this.kcaKey = kcaKey;
            this.resId = resId;
        }

        @Nullable
        public static Role getRoleForKcaKey(@NonNull String key) {
            // Lowercasing with Locale.ROOT keeps the case mapping the same in every device locale;
            // for example, "Author" becomes "author" and maps to AUTHOR. The key must not be null,
            // since toLowerCase is called on it directly.
            return KEY_TO_ROLE_MAP.get(key.toLowerCase(Locale.ROOT));
        }

        public boolean isAuthor() {
            // Authorship is decided by the shared resource id, not by the constant. So AUTHOR,
            // IMPLIED_AUTHOR, AUTHOR_FA and AUTHOR_AR count, while EDITOR does not.
            return resId == R.string.role_author;
        }
    }

    /**
     * Takes a Credit and returns a String apppropriate for displaying on the UI. If there is a
     * defined string resource for the Credit role, this will be the value returned. Otherwise,
     * the raw value from Credit.getRole() is returned.
     */
    public static String getLocalizedRole(Credit credit) {
        String role = credit.getRole();
        Role r = Role.getRoleForKcaKey(role);
        // A role with no matching key is shown as it arrives; for example, "cover art" is returned
        // unchanged.
        return r == null ? role : ResUtils.getStringByResId(r.resId);
    }

    /**
     * @param credit The Credit we want to check
     * @return Return true if the credit role is for any kind of author (or similar) role.
     */
    public static boolean isAuthor(Credit credit) {
        Role r = Role.getRoleForKcaKey(credit.getRole());
        // A role that matches no key is never treated as an author.
        return r != null && r.isAuthor();
    }
}
