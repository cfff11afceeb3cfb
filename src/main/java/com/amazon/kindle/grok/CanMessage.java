/*
 * Declares a Grok resource that reports whether a message is available, as a yes/no enum parsed
 * from its string form.
 */
package com.amazon.kindle.grok;

public interface CanMessage extends GrokResource {

    enum MessageAvailability {
        YES("yes"),NO("no");
        private String value;
        private MessageAvailability(String v){
           value = v;
        };

        /**
         * Exact, case-sensitive match against "yes" or "no"; any other string, including null,
         * yields null rather than an exception.
         */
        public static MessageAvailability getAvailability(String v) {
            MessageAvailability result = null;
            for(MessageAvailability entry: MessageAvailability.values()){
               if(entry.value.equals(v)){
                    result = entry;
                    break;
                }
            }
            return result;
        }
    }
    
    MessageAvailability getMessageAvailability();
}
