/*
 * Merges the custom targeting from a DTBAdResponse into Google Mobile Ads request builders. Every
 * public method first checks the response's ad count and adds nothing when it is zero. Three
 * methods work on the older Publisher builder and share loadDTBParameters; the AdManager method
 * repeats the same loop inline for its own builder type.
 */
package com.amazon.device.ads;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest.Builder;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DTBAdUtil {
   /**
    * The only instance, since the constructor is private.
    */
   public static final DTBAdUtil INSTANCE = new DTBAdUtil();

   private DTBAdUtil() {
   }

   /**
    * Returns the same originalRequest object when there are no ads; otherwise returns a new
    * request with its set fields copied and the response's targeting added.
    */
   public PublisherAdRequest loadDTBParams(PublisherAdRequest originalRequest, DTBAdResponse response) {
      if(response.getAdCount() == 0) {
         return originalRequest;
      } else {
         Builder updatedRequestBuilder = new Builder();
         updatedRequestBuilder.setManualImpressionsEnabled(originalRequest.getManualImpressionsEnabled());
         if(originalRequest.getBirthday() != null) {
            updatedRequestBuilder.setBirthday(originalRequest.getBirthday());
         }

         if(originalRequest.getContentUrl() != null) {
            updatedRequestBuilder.setContentUrl(originalRequest.getContentUrl());
         }

         // A gender of 0 is treated as unset and not copied.
         if(originalRequest.getGender() != 0) {
            updatedRequestBuilder.setGender(originalRequest.getGender());
         }

         if(originalRequest.getKeywords() != null) {
            for(String keyword : originalRequest.getKeywords()) {
               updatedRequestBuilder.addKeyword(keyword);
            }
         }

         if(originalRequest.getLocation() != null) {
            updatedRequestBuilder.setLocation(originalRequest.getLocation());
         }

         if(originalRequest.getPublisherProvidedId() != null) {
            updatedRequestBuilder.setPublisherProvidedId(originalRequest.getPublisherProvidedId());
         }

         // The original targeting is added before the response's pairs.
         Map<String, List<String>> customTargeting = originalRequest.getCustomTargeting();
         if(customTargeting != null) {
            for(Map.Entry<String, List<String>> entry : customTargeting.entrySet()) {
               updatedRequestBuilder.addCustomTargeting(entry.getKey(), entry.getValue());
            }
         }

         this.loadDTBParameters(response, updatedRequestBuilder);

         return updatedRequestBuilder.build();
      }
   }

   /**
    * Changes the caller's builder in place instead of building a new request.
    */
   public void loadDTBParams(Builder builder, DTBAdResponse response) {
      if(response.getAdCount() > 0) {
         this.loadDTBParameters(response, builder);
      }

   }

   /**
    * Returns an empty new builder when the response has no ads.
    */
   public Builder createPublisherAdRequestBuilder(DTBAdResponse response) {
      Builder builder = new Builder();
      if(response.getAdCount() > 0) {
         this.loadDTBParameters(response, builder);
      }

      return builder;
   }

   /**
    * Uses the same key-to-list pairs as loadDTBParameters, but needs its own loop because this
    * builder is a different type.
    */
   public com.google.android.gms.ads.admanager.AdManagerAdRequest.Builder createAdManagerAdRequestBuilder(DTBAdResponse response) {
      com.google.android.gms.ads.admanager.AdManagerAdRequest.Builder builder = new com.google.android.gms.ads.admanager.AdManagerAdRequest.Builder();
      if(response.getAdCount() > 0) {
         for (Map.Entry<String, List<String>> entry : response.getDefaultDisplayAdsRequestCustomParams().entrySet()) {
            builder.addCustomTargeting(entry.getKey(), entry.getValue());
         }
      }
      return builder;
   }

   /**
    * Adds each key and its list of values from the response's default display params to the
    * builder as custom targeting.
    */
   private void loadDTBParameters(DTBAdResponse response, Builder builder) {
      Iterator<Map.Entry<String, List<String>>> iterator = response.getDefaultDisplayAdsRequestCustomParams().entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry<String, List<String>> entry = iterator.next();
         builder.addCustomTargeting(entry.getKey(), entry.getValue());
      }

   }
}
