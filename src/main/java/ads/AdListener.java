/*
 * Callback contract for ad loading: implementers receive onAdLoaded on success or onAdError with
 * one of three fixed failure kinds, each carrying a readable description.
 */
package ads;

public interface AdListener {
    void onAdLoaded();

    void onAdError(AdError2 adError);

    public static enum AdError2{
        DTB_TIME_OUT("DTB ad request timed out"),AD_VIEW_ERROR("Failed to load into AdView"),
        CONTEXT_NULL("Null context when constructing AdView");
        private final String description;

        AdError2(String description){
            this.description=description;
        }

        public final String getDescription(){
            return description;
        }
    }
}
