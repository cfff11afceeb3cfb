/*
 * Rebuilds an AdOverlayInfoParcel from a parcel written by its writeToParcel. It reads a block
 * header to find the end offset, then loops over field headers and stores each value in a local
 * chosen by its id. At the end it passes every local, with binders still raw, to the
 * package-private constructor, which unwraps them. Fields absent from the parcel keep their
 * defaults of null, false or 0.
 */
package com.google.android.gms.ads.internal.overlay;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import c6.j_2;

import com.google.android.gms.internal.ads.fn0;

import d7.b_2;

import e6.i_2;

public final class a_2 implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // A returns the offset where this object's block ends. The loop stops there, so data after
      // the block is left for whatever reads next.
      int end = b_2.A(parcel);
      i_2 launcherInfo = null;
      IBinder adClickListenerBinder = null;
      IBinder overlayListenerBinder = null;
      IBinder webViewInfoBinder = null;
      IBinder adListenerBinder = null;
      String overlayUrl = null;
      String contentUrl = null;
      IBinder displayListenerBinder = null;
      String overlayText = null;
      fn0 adFormatInfo = null;
      String trackingUrl = null;
      j_2 intentInfo = null;
      IBinder playbackListenerBinder = null;
      String extraData = null;
      IBinder bannerTrackerBinder = null;
      IBinder signalListenerBinder = null;
      IBinder renderListenerBinder = null;
      IBinder mediaListenerBinder = null;
      String extraLabel = null;
      String extraSubtitle = null;
      IBinder rewardListenerBinder = null;
      IBinder resourceListenerBinder = null;
      boolean closeable = false;
      int overlayOrientation = 0;
      // For example, a parcel without id 12 leaves overlayType at 0, a value no public
      // AdOverlayInfoParcel constructor produces, since they set 1 to 5.
      int overlayType = 0;

      while(parcel.dataPosition() < end) {
         // s reads one field header, m extracts the id the switch dispatches on, and the same
         // header is passed to the value readers.
         int header = b_2.s(parcel);
         switch(b_2.m(header)) {
         case 2:
            launcherInfo = (i_2)b_2.f(parcel, header, i_2.CREATOR);
            continue;
         case 3:
            adClickListenerBinder = b_2.t(parcel, header);
            continue;
         case 4:
            overlayListenerBinder = b_2.t(parcel, header);
            continue;
         case 5:
            webViewInfoBinder = b_2.t(parcel, header);
            continue;
         case 6:
            adListenerBinder = b_2.t(parcel, header);
            continue;
         case 7:
            overlayUrl = b_2.g(parcel, header);
            continue;
         case 8:
            closeable = b_2.n(parcel, header);
            continue;
         case 9:
            contentUrl = b_2.g(parcel, header);
            continue;
         case 10:
            displayListenerBinder = b_2.t(parcel, header);
            continue;
         case 11:
            overlayOrientation = b_2.u(parcel, header);
            continue;
         case 12:
            overlayType = b_2.u(parcel, header);
            continue;
         case 13:
            overlayText = b_2.g(parcel, header);
            continue;
         case 14:
            adFormatInfo = (fn0)b_2.f(parcel, header, fn0.CREATOR);
            continue;
         case 16:
            trackingUrl = b_2.g(parcel, header);
            continue;
         case 17:
            intentInfo = (j_2)b_2.f(parcel, header, j_2.CREATOR);
            continue;
         case 18:
            playbackListenerBinder = b_2.t(parcel, header);
            continue;
         case 19:
            extraData = b_2.g(parcel, header);
            continue;
         case 20:
            bannerTrackerBinder = b_2.t(parcel, header);
            continue;
         case 21:
            signalListenerBinder = b_2.t(parcel, header);
            continue;
         case 22:
            renderListenerBinder = b_2.t(parcel, header);
            continue;
         case 23:
            mediaListenerBinder = b_2.t(parcel, header);
            continue;
         case 24:
            extraLabel = b_2.g(parcel, header);
            continue;
         case 25:
            extraSubtitle = b_2.g(parcel, header);
            continue;
         case 26:
            rewardListenerBinder = b_2.t(parcel, header);
            continue;
         case 27:
            resourceListenerBinder = b_2.t(parcel, header);
            continue;
         default:
            // Ids without a case, such as 15 or ids added by a newer writer, are skipped with z so
            // the fields after them are still read correctly.
            b_2.z(parcel, header);
            continue;
         }
      }

      // l completes the read against the end offset from A before the object is built.
      b_2.l(parcel, end);
      // The argument order must match the constructor's parameter list, not the id order. For
      // example, closeable is passed seventh although its id is 8.
      return new AdOverlayInfoParcel(launcherInfo, adClickListenerBinder, overlayListenerBinder, webViewInfoBinder,
            adListenerBinder, overlayUrl, closeable, contentUrl, displayListenerBinder, overlayOrientation,
            overlayType, overlayText, adFormatInfo, trackingUrl, intentInfo, playbackListenerBinder, extraData,
            bannerTrackerBinder, signalListenerBinder, renderListenerBinder, mediaListenerBinder, extraLabel,
            extraSubtitle, rewardListenerBinder, resourceListenerBinder);
   }

   @Override
   public final Object[] newArray(int size) {
      return new AdOverlayInfoParcel[size];
   }
}
