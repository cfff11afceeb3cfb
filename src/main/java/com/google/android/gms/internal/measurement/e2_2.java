/*
 * Holds a message of five settable values, whose presence is recorded as bits in one int. A static
 * default instance is built once and registered with U3_2.s, and E() gets a d2_2 builder from it
 * through w(). The static access methods are the only writers here: each set stores a value and
 * raises its bit, and each clear lowers the bit and restores the default. The boolean getters test
 * those bits, and z answers numbered requests for the default, new instances, builders and a value
 * from U3_2.p.
 */
package com.google.android.gms.internal.measurement;

public final class e2_2 extends U3_2 implements z4_2 {
    static final e2_2 zza;
    /**
     * Presence bits: 0x1 for zze, 0x2 for zzf, 0x4 for zzg, 0x8 for zzh, 0x20 for zzj.
     */
    int zzd;
    double zzj;
    long zzh;
    long zze;
    String zzf;
    String zzg;
    private float zzi;

    static {
        zza = new e2_2();
        U3_2.s(e2_2.class, e2_2.zza);
    }

    private e2_2() {
        // Strings start empty, so the default instance's zzg is "" and access$4000 restores
        // exactly that.
        this.zzf = "";
        this.zzg = "";
    }

    public static d2_2 E() {
        return (d2_2) e2_2.zza.w();
    }

    static void access$3700(final e2_2 message, final long value) {
        message.zzd |= 0x1;
        message.zze = value;
    }

    static void access$3800(final e2_2 message, final String value) {
        // Throws NullPointerException on null before the bit is set, so a null never leaves the
        // flag raised.
        value.getClass();
        message.zzd |= 0x2;
        message.zzf = value;
    }

    static void access$3900(final e2_2 message, final String value) {
        value.getClass();
        message.zzd |= 0x4;
        message.zzg = value;
    }

    static void access$4000(final e2_2 message) {
        message.zzd &= ~0x4;
        // Copies the default instance's value rather than a literal, keeping a cleared field equal
        // to a fresh one.
        message.zzg = e2_2.zza.zzg;
    }

    static void access$4100(final e2_2 message, final long value) {
        message.zzd |= 0x8;
        message.zzh = value;
    }

    static void access$4200(final e2_2 message) {
        message.zzd &= ~0x8;
        message.zzh = 0L;
    }

    static void access$4300(final e2_2 message, final double value) {
        message.zzd |= 0x20;
        message.zzj = value;
    }

    static void access$4400(final e2_2 message) {
        message.zzd &= ~0x20;
        message.zzj = 0.0;
    }

    public final double A() {
        return this.zzj;
    }

    public final long B() {
        return this.zzh;
    }

    public final long D() {
        return this.zze;
    }

    public final String G() {
        return this.zzf;
    }

    public final String H() {
        return this.zzg;
    }

    public final boolean Q() {
        return (this.zzd & 0x20) != 0x0;
    }

    public final boolean R() {
        return (this.zzd & 0x8) != 0x0;
    }

    public final boolean S() {
        return (this.zzd & 0x1) != 0x0;
    }

    public final boolean T() {
        return (this.zzd & 0x4) != 0x0;
    }

    @Override
    protected final Object z(final int which, final Object one, final Object two) {
        // which is one-based: 1 gives byte 1, 3 the U3_2.p result, 4 a new instance, 5 a new d2_2,
        // 6 the shared default; 2 and anything else give null.
        switch (which - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return U3_2.p(e2_2.zza, "", new Object[] { "", "", "", "", "", "", "" });
            }
            case 3: {
                return new e2_2();
            }
            case 4: {
                return new d2_2(null);
            }
            case 5: {
                return e2_2.zza;
            }
            default: {
                return null;
            }
        }
    }
}
