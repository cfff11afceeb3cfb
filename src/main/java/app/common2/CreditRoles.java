/*
 * Turns the role string of a catalog Credit into a localized label and answers whether that role
 * counts as an author. Both public methods look the role up in a private enum through a static map
 * built once from every constant's key, lowercasing the role first. An unknown role yields null
 * from the lookup, which getRoleName answers with the raw role and isAuthorCredit answers with
 * false.
 */
package app.common2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.AppResources;

import com.amazon.kindle.content.catalog.Credit;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public abstract class CreditRoles {
    /**
     * Resolves book Credit to localized name (e.g. "Author", "Editor", etc.)
     *
     * @param credit to be resolved
     * @return localized name, or the raw role key if it is not known
     */
    public static String getRoleName(Credit credit) {
        // Example: role "Editor" lowercases to "editor", finds EDITOR and returns that constant's
        // string in the app locale; role "Cover Art" finds nothing and comes back unchanged, not
        // lowercased.
        String kcaKey = credit.getRole();
        CreditRole creditRole = CreditRole.getRoleForKcaKey(kcaKey);
        if (creditRole == null) {
            return kcaKey;
        }
        return AppResources.getStringInAppLocale(CreditRole.getResId(creditRole));
    }

    /**
     *
     * Return whether credit matches authors
     *
     * @param credit to be checked
     * @return whether credit matches authors
     */
    public static boolean isAuthorCredit(Credit credit) {
        String kcaKey = credit.getRole();
        CreditRole creditRole = CreditRole.getRoleForKcaKey(kcaKey);
        return creditRole != null && creditRole.isAuthor();
    }

    /**
     * Several keys share one resource id, such as the two editor/contributor spellings, so
     * different raw roles can resolve to the same label.
     */
    private enum CreditRole {
        IMPLIED_AUTHOR("", 2132083921),
        AUTHOR("author", 2132083921),
        EDITOR("editor", 2132083931),
        CREATOR("creator", 2132083928),
        CONTRIBUTOR("contributor", 2132083925),
        MANUFACTURER("manufacturer", 2132083938),
        PREPARATION("preparation", 2132083946),
        COMPOSER("composer", 2132083924),
        ILLUSTRATOR("illustrator", 2132083936),
        COMPILATION("compilation", 2132083922),
        ILLUSTRATIONS("illustrations", 2132083935),
        PHOTOGRAPHER("photographer", 2132083943),
        TRANSLATOR("translator", 2132083959),
        TEXT("text", 2132083957),
        PHOTOGRAPHS("photographs", 2132083944),
        WRITER("writer", 2132083962),
        TRANSLATION("translation", 2132083958),
        NARRATOR("narrator", 2132083939),
        PRODUCER("producer", 2132083947),
        PSEUDONYM("pseudonym", 2132083948),
        WITH("with", 2132083961),
        ADAPTED_BY("adapted by", 2132083916),
        CORPORATE_AUTHOR("corporate author", 2132083927),
        INTRODUCTION("introduction", 2132083937),
        FOREWORD("foreword", 2132083933),
        ADAPTER("adapter", 2132083917),
        COMPILER("compiler", 2132083923),
        DESIGN("design", 2132083929),
        ARRANGEMENT("arrangement", 2132083919),
        ARTIST("artist", 2132083920),
        RETELLING("retelling", 2132083952),
        DIRECTOR("director", 2132083930),
        RECORDING("recording", 2132083951),
        READING("reading", 2132083950),
        OTHER_CONTRIBUTOR("other contributor", 2132083941),
        ADAPTOR("adaptor", 2132083918),
        COORDINATION("coordination", 2132083926),
        PERFORMANCE("performance", 2132083942),
        PREFACE("preface", 2132083945),
        AUTHOR_FA("نویسنده", 2132083921),
        ADAPTATION("adaptation", 2132083915),
        PUBLISHER("publisher", 2132083949),
        RETOLD_BY("retold by", 2132083953),
        EDITOR_DE("herausgeber", 2132083931),
        SELECTIONS("selections", 2132083955),
        REVISION("revision", 2132083954),
        EDITOR_SLASH_CONTRIBUTOR("editor / contributor", 2132083932),
        VISUAL_ART("visual art", 2132083960),
        EDITORSLASHCONTRIBUTOR("editor/contributor", 2132083932),
        AUTHOR_AR("تأليف", 2132083921),
        HOUSE_NAME("house name", 2132083934),
        SERIES_EDITOR("series editor", 2132083956),
        ORIGINAL("original", 2132083940),
        ORIGINAL_ZH("原著", 2132083940)
        ;

        // Map KCA keys to Credit Roles
        private static final Map<String, CreditRole> KEY_TO_ROLE_MAP = new HashMap<>(CreditRole.values().length);

        static {
            // Filled once when the enum class loads. Keys are stored exactly as written, so they
            // must already be lowercase to be found by getRoleForKcaKey, and a repeated key would
            // keep only the later constant.
            for (CreditRole role: CreditRole.values()) {
                KEY_TO_ROLE_MAP.put(role.kcaKey, role);
            }
        }

        private final int resId;
        private final String kcaKey;

        private CreditRole(String kcaKey, int resId) {
            this.kcaKey = kcaKey;
            this.resId = resId;
        }

        static int getResId(CreditRole creditRole) {
            return creditRole.resId;
        }

        @Nullable
        public static CreditRole getRoleForKcaKey(@NonNull String kcaKey) {
            // Lowercased with the root locale, then matched exactly with no trimming.
            return KEY_TO_ROLE_MAP.get(kcaKey.toLowerCase(Locale.ROOT));
        }

        /**
         * Compares resource ids rather than constants, so every constant sharing AUTHOR's id
         * counts as an author, including IMPLIED_AUTHOR, AUTHOR_FA and AUTHOR_AR.
         */
        public boolean isAuthor() {
            return this.resId == 2132083921;
        }
    }
}
