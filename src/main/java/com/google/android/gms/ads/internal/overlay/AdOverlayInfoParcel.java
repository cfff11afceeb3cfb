/*
 * Carries what an ad overlay needs (launcher and intent info, listeners, strings, a closeable
 * flag, orientation and type codes) as one Parcelable that can travel inside an Intent. Each
 * public constructor fills one fixed set of fields, sets E to its own type code and leaves the
 * rest null or false. writeToParcel emits the fields under numeric ids, turning listener objects
 * into binders. The a_2 creator reads those ids back and hands the raw binders to the
 * package-private constructor, which unwraps them. e pulls an instance back out of an Intent.
 */
package com.google.android.gms.ads.internal.overlay;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import c6.j_2;

import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.internal.ads.ai1;
import com.google.android.gms.internal.ads.c50;
import com.google.android.gms.internal.ads.e50;
import com.google.android.gms.internal.ads.et0;
import com.google.android.gms.internal.ads.fn0;
import com.google.android.gms.internal.ads.iz;
import com.google.android.gms.internal.ads.m52;
import com.google.android.gms.internal.ads.ra1;
import com.google.android.gms.internal.ads.rz;
import com.google.android.gms.internal.ads.tv1;
import com.google.android.gms.internal.ads.xy2;

import d6.y;

import d7.c_2;

import e6.e0_2;
import e6.i_2;
import e6.t_2;

import f6.t0_2;

import k7.b_2;

public final class AdOverlayInfoParcel extends d7.a_2 implements ReflectedParcelable {

    /**
     * a_2.createFromParcel must read exactly the ids that writeToParcel emits.
     */
    @NonNull
    public static final Parcelable.Creator<AdOverlayInfoParcel> CREATOR = new a_2();

    public final i_2 a;
    public final d6.a_2 b;
    public final t_2 c;
    public final et0 d;
    public final c50 J;
    public final e50 x;
    public final String y_2;
    public final boolean A;
    public final String B;
    public final e0_2 C;
    public final int D;
    public final int E;
    public final String F;
    public final fn0 G;
    public final String H;
    public final j_2 I;
    public final m52 L;
    public final tv1 M;
    public final xy2 N;
    public final t0_2 O;
    public final String K;
    public final String P;
    public final String Q;
    public final ra1 R;
    public final ai1 S;


    /**
     * Called from a_2.createFromParcel; its argument order follows that call, not the parcel ids.
     * Each binder goes through a_3.M and b_2.c0 and is cast back to the field's type, so a binder
     * holding an object of another type makes the cast throw ClassCastException here.
     */
    AdOverlayInfoParcel(
            i_2 launcherInfo,
            IBinder adClickListenerBinder,
            IBinder overlayListenerBinder,
            IBinder webViewInfoBinder,
            IBinder adListenerBinder,
            String overlayUrl,
            boolean closeable,
            String contentUrl,
            IBinder displayListenerBinder,
            int overlayOrientation,
            int overlayType,
            String overlayText,
            fn0 adFormatInfo,
            String trackingUrl,
            j_2 intentInfo,
            IBinder playbackListenerBinder,
            String extraData,
            IBinder bannerTrackerBinder,
            IBinder signalListenerBinder,
            IBinder renderListenerBinder,
            IBinder mediaListenerBinder,
            String extraLabel,
            String extraSubtitle,
            IBinder rewardListenerBinder,
            IBinder resourceListenerBinder) {
        this.a = launcherInfo;
        this.b = (d6.a_2)b_2.c0(k7.a_2.a_3.M(adClickListenerBinder));
        this.c = (t_2)b_2.c0(k7.a_2.a_3.M(overlayListenerBinder));
        this.d = (et0)b_2.c0(k7.a_2.a_3.M(webViewInfoBinder));
        this.J = (c50)b_2.c0(k7.a_2.a_3.M(playbackListenerBinder));
        this.x = (e50)b_2.c0(k7.a_2.a_3.M(adListenerBinder));
        this.y_2 = overlayUrl;
        this.A = closeable;
        this.B = contentUrl;
        this.C = (e0_2)b_2.c0(k7.a_2.a_3.M(displayListenerBinder));
        this.D = overlayOrientation;
        this.E = overlayType;
        this.F = overlayText;
        this.G = adFormatInfo;
        this.H = trackingUrl;
        this.I = intentInfo;
        this.K = extraData;
        this.P = extraLabel;
        this.L = (m52)b_2.c0(k7.a_2.a_3.M(bannerTrackerBinder));
        this.M = (tv1)b_2.c0(k7.a_2.a_3.M(signalListenerBinder));
        this.N = (xy2)b_2.c0(k7.a_2.a_3.M(renderListenerBinder));
        this.O = (t0_2)b_2.c0(k7.a_2.a_3.M(mediaListenerBinder));
        this.Q = extraSubtitle;
        this.R = (ra1)b_2.c0(k7.a_2.a_3.M(rewardListenerBinder));
        this.S = (ai1)b_2.c0(k7.a_2.a_3.M(resourceListenerBinder));
    }

    /**
     * Type 4 overlay: stores its seven arguments in a, b, c, C, G, d and S, sets orientation D to
     * -1, and leaves every other field null or false.
     */
    public AdOverlayInfoParcel(i_2 launcherInfo, d6.a_2 adClickListener, t_2 overlayListener, e0_2 displayListener, fn0 adFormatInfo, et0 webViewInfo, ai1 resourceListener) {
        this.a = launcherInfo;
        this.b = adClickListener;
        this.c = overlayListener;
        this.d = webViewInfo;
        this.J = null;
        this.x = null;
        this.y_2 = null;
        this.A = false;
        this.B = null;
        this.C = displayListener;
        this.D = -1;
        this.E = 4;
        this.F = null;
        this.G = adFormatInfo;
        this.H = null;
        this.I = null;
        this.K = null;
        this.P = null;
        this.L = null;
        this.M = null;
        this.N = null;
        this.O = null;
        this.Q = null;
        this.R = null;
        this.S = resourceListener;
    }

    /**
     * Type 1 overlay that keeps trackingUrl, intentInfo, extraSubtitle and rewardListener in H, I,
     * Q and R, with a, C and the K to P binder and string fields null.
     */
    public AdOverlayInfoParcel(d6.a_2 adClickListener, t_2 overlayListener, e0_2 displayListener, et0 webViewInfo, int overlayOrientation, fn0 adFormatInfo, String trackingUrl, j_2 intentInfo, String overlayUrl, String contentUrl, String extraSubtitle, ra1 rewardListener) {
        this.a = null;
        this.b = null;
        this.c = overlayListener;
        this.d = webViewInfo;
        this.J = null;
        this.x = null;
        this.A = false;
        // The flag value is cast to Boolean. When it is true, both URLs are discarded, so y_2 and
        // B stay null even if non-null strings are passed. When it is false, both are stored as
        // given.
        iz flag = rz.C0;
        if ((Boolean)y.c().b(flag)) {
            this.y_2 = null;
            this.B = null;
        } else {
            this.y_2 = overlayUrl;
            this.B = contentUrl;
        }

        this.C = null;
        this.D = overlayOrientation;
        this.E = 1;
        this.F = null;
        this.G = adFormatInfo;
        this.H = trackingUrl;
        this.I = intentInfo;
        this.K = null;
        this.P = null;
        this.L = null;
        this.M = null;
        this.N = null;
        this.O = null;
        this.Q = extraSubtitle;
        this.R = rewardListener;
        this.S = null;
    }

    /**
     * Type 2 overlay: the same fields as the type 4 form except that a is null, and it stores
     * closeable in A and the caller's orientation in D.
     */
    public AdOverlayInfoParcel(d6.a_2 adClickListener, t_2 overlayListener, e0_2 displayListener, et0 webViewInfo, boolean closeable, int overlayOrientation, fn0 adFormatInfo, ai1 resourceListener) {
        this.a = null;
        this.b = adClickListener;
        this.c = overlayListener;
        this.d = webViewInfo;
        this.J = null;
        this.x = null;
        this.y_2 = null;
        this.A = closeable;
        this.B = null;
        this.C = displayListener;
        this.D = overlayOrientation;
        this.E = 2;
        this.F = null;
        this.G = adFormatInfo;
        this.H = null;
        this.I = null;
        this.K = null;
        this.P = null;
        this.L = null;
        this.M = null;
        this.N = null;
        this.O = null;
        this.Q = null;
        this.R = null;
        this.S = resourceListener;
    }

    /**
     * Type 3 overlay that adds the J and x listeners and puts overlayText in F, leaving both URL
     * strings y_2 and B null.
     */
    public AdOverlayInfoParcel(d6.a_2 adClickListener, t_2 overlayListener, c50 playbackListener, e50 adListener, e0_2 displayListener, et0 webViewInfo, boolean closeable, int overlayOrientation, String overlayText, fn0 adFormatInfo, ai1 resourceListener) {
        this.a = null;
        this.b = adClickListener;
        this.c = overlayListener;
        this.d = webViewInfo;
        this.J = playbackListener;
        this.x = adListener;
        this.y_2 = null;
        this.A = closeable;
        this.B = null;
        this.C = displayListener;
        this.D = overlayOrientation;
        this.E = 3;
        this.F = overlayText;
        this.G = adFormatInfo;
        this.H = null;
        this.I = null;
        this.K = null;
        this.P = null;
        this.L = null;
        this.M = null;
        this.N = null;
        this.O = null;
        this.Q = null;
        this.R = null;
        this.S = resourceListener;
    }

    /**
     * Also type 3, but it stores contentUrl in B and overlayUrl in y_2 instead of overlayText, so
     * F is null. The parameter order is contentUrl first, then overlayUrl.
     */
    public AdOverlayInfoParcel(d6.a_2 adClickListener, t_2 overlayListener, c50 playbackListener, e50 adListener, e0_2 displayListener, et0 webViewInfo, boolean closeable, int overlayOrientation, String contentUrl, String overlayUrl, fn0 adFormatInfo, ai1 resourceListener) {
        this.a = null;
        this.b = adClickListener;
        this.c = overlayListener;
        this.d = webViewInfo;
        this.J = playbackListener;
        this.x = adListener;
        this.y_2 = overlayUrl;
        this.A = closeable;
        this.B = contentUrl;
        this.C = displayListener;
        this.D = overlayOrientation;
        this.E = 3;
        this.F = null;
        this.G = adFormatInfo;
        this.H = null;
        this.I = null;
        this.K = null;
        this.P = null;
        this.L = null;
        this.M = null;
        this.N = null;
        this.O = null;
        this.Q = null;
        this.R = null;
        this.S = resourceListener;
    }

    /**
     * Minimal type 1 overlay: only c, d and G are set, and every other listener and string is
     * null.
     */
    public AdOverlayInfoParcel(t_2 overlayListener, et0 webViewInfo, int overlayOrientation, fn0 adFormatInfo) {
        this.c = overlayListener;
        this.d = webViewInfo;
        this.D = 1;
        this.G = adFormatInfo;
        this.a = null;
        this.b = null;
        this.J = null;
        this.x = null;
        this.y_2 = null;
        this.A = false;
        this.B = null;
        this.C = null;
        this.E = 1;
        this.F = null;
        this.H = null;
        this.I = null;
        this.K = null;
        this.P = null;
        this.L = null;
        this.M = null;
        this.N = null;
        this.O = null;
        this.Q = null;
        this.R = null;
        this.S = null;
    }

    /**
     * Type 5 overlay with no a, b or c. It holds d and G, the binder fields L, M, N and O, and the
     * strings K and P.
     */
    public AdOverlayInfoParcel(et0 webViewInfo, fn0 adFormatInfo, t0_2 mediaListener, m52 bannerTracker, tv1 signalListener, xy2 renderListener, String extraData, String extraLabel, int overlayOrientation) {
        this.a = null;
        this.b = null;
        this.c = null;
        this.d = webViewInfo;
        this.J = null;
        this.x = null;
        this.y_2 = null;
        this.A = false;
        this.B = null;
        this.C = null;
        this.D = 14;
        this.E = 5;
        this.F = null;
        this.G = adFormatInfo;
        this.H = null;
        this.I = null;
        this.K = extraData;
        this.P = extraLabel;
        this.L = bannerTracker;
        this.M = signalListener;
        this.N = renderListener;
        this.O = mediaListener;
        this.Q = null;
        this.R = null;
        this.S = null;
    }

    /**
     * Reads the instance stored under the same key both as the Intent's bundle extra and inside
     * that bundle. Setting this class's loader on the bundle before getParcelable lets the bundle
     * instantiate AdOverlayInfoParcel when it unparcels.
     */
    public static AdOverlayInfoParcel e(Intent intent) {
        try {
            Bundle bundle = intent.getBundleExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo");
            bundle.setClassLoader(AdOverlayInfoParcel.class.getClassLoader());
            return (AdOverlayInfoParcel)bundle.getParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo");
        } catch (Exception ex) {
            return null;
        }
    }


    /**
     * Writes a block opened by c_2.a and closed by c_2.b at the saved start, with each field under
     * its id in between. The ids are the contract with a_2: changing one on one side only makes
     * the reader skip that field or store it in the wrong place.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = c_2.a(parcel);
        c_2.r(parcel, 2, this.a, flags, false);
        c_2.k(parcel, 3, b_2.p0(this.b).asBinder(), false);
        c_2.k(parcel, 4, b_2.p0(this.c).asBinder(), false);
        c_2.k(parcel, 5, b_2.p0(this.d).asBinder(), false);
        // J is written later, at id 18, rather than next to x; this matches case 18 in a_2.
        c_2.k(parcel, 6, b_2.p0(this.x).asBinder(), false);
        c_2.s(parcel, 7, this.y_2, false);
        c_2.c(parcel, 8, this.A);
        c_2.s(parcel, 9, this.B, false);
        c_2.k(parcel, 10, b_2.p0(this.C).asBinder(), false);
        c_2.l(parcel, 11, this.D);
        c_2.l(parcel, 12, this.E);
        c_2.s(parcel, 13, this.F, false);
        c_2.r(parcel, 14, this.G, flags, false);
        // Id 15 is never written and a_2 has no case for it. A parcel that does contain it falls
        // through to the reader's default skip.
        c_2.s(parcel, 16, this.H, false);
        c_2.r(parcel, 17, this.I, flags, false);
        c_2.k(parcel, 18, b_2.p0(this.J).asBinder(), false);
        c_2.s(parcel, 19, this.K, false);
        c_2.k(parcel, 20, b_2.p0(this.L).asBinder(), false);
        c_2.k(parcel, 21, b_2.p0(this.M).asBinder(), false);
        c_2.k(parcel, 22, b_2.p0(this.N).asBinder(), false);
        c_2.k(parcel, 23, b_2.p0(this.O).asBinder(), false);
        c_2.s(parcel, 24, this.P, false);
        c_2.s(parcel, 25, this.Q, false);
        c_2.k(parcel, 26, b_2.p0(this.R).asBinder(), false);
        c_2.k(parcel, 27, b_2.p0(this.S).asBinder(), false);
        c_2.b(parcel, start);
    }
}
