/*
 * Splits the time from a past moment to now into years, months, days, hours, minutes and seconds.
 * It subtracts each calendar field separately and borrows from a larger field whenever now's value
 * for a smaller field is below the past value. The amounts borrowed come from the past date's
 * calendar, so a borrowed month adds the length of the past date's month. Any field still negative
 * afterwards is clamped to 0.
 */
package com.selvivo.android.util;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class ElapsedTime {
    public final int years;
    public final int months;
    public final int days;
    public final int hours;
    public final int minutes;
    public final int seconds;

    /**
     * The string is parsed by TimeUtils.parse, and a ParseException propagates to the caller.
     */
    public static ElapsedTime from(String past) throws ParseException {
        return from(TimeUtils.parse(past));
    }

    public static ElapsedTime from(Date dt) {
        final Calendar past = Calendar.getInstance();
        past.setTime(dt);
        final Calendar now = Calendar.getInstance();

        final int py = past.get(Calendar.YEAR);
        final int ny = now.get(Calendar.YEAR);
        final int pm = past.get(Calendar.MONTH);
        final int nm = now.get(Calendar.MONTH);

        final int pd = past.get(Calendar.DAY_OF_MONTH);
        final int nd = now.get(Calendar.DAY_OF_MONTH);

        final int ph = past.get(Calendar.HOUR_OF_DAY);
        final int nh = now.get(Calendar.HOUR_OF_DAY);

        final int pi = past.get(Calendar.MINUTE);
        final int ni = now.get(Calendar.MINUTE);

        final int ps = past.get(Calendar.SECOND);
        final int ns = now.get(Calendar.SECOND);

        // These raw differences can be negative; the steps below borrow from larger fields, from
        // years down to seconds.
        int dy = ny - py;
        int dm = nm - pm;
        int dd = nd - pd;
        int dh = nh - ph;
        int di = ni - pi;
        int ds = ns - ps;

        if (dy < 0) {
            dy = 0;
        } else {
            // Months are zero-based. For example, past November 10 2023 (month 10) and now
            // February 10 2024 (month 1) give dy = 1 and dm = -9; the borrow makes dy = 0 and dm =
            // -9 + 11 + 1 = 3.
            if (nm < pm) {
                if (dy > 0) {
                    --dy;
                    dm += past.getActualMaximum(Calendar.MONTH) + 1;
                }
            }
        }
        if (dm < 0) {
            dm = 0;
        } else {
            // For example, past January 20 and now March 5 of the same year give dm = 2 and dd =
            // -15; the borrow makes dm = 1 and dd = -15 + 31 (January's length) = 16.
            if (nd < pd) {
                // When months are 0, a year is first broken into 12 months so that a month can
                // then be borrowed.
                if (dm == 0 && dy > 0) {
                    --dy;
                    dm += past.getActualMaximum(Calendar.MONTH) + 1;
                }
                if (dm > 0) {
                    --dm;
                    dd += past.getActualMaximum(Calendar.DATE);
                }
            }
        }
        if (dd < 0) {
            dd = 0;
        } else {
            // Borrowing a day adds 24 hours (HOUR_OF_DAY maximum 23, plus 1); it cascades upward
            // through months and years when days are 0.
            if (nh < ph) {
                if (dd == 0) {
                    if (dm == 0 && dy > 0) {
                        --dy;
                        dm += past.getActualMaximum(Calendar.MONTH) + 1;
                    }
                    if (dm > 0) {
                        --dm;
                        dd += past.getActualMaximum(Calendar.DATE);
                    }
                }
                if (dd > 0) {
                    --dd;
                    dh += past.getActualMaximum(Calendar.HOUR_OF_DAY) + 1;
                }
            }
        }
        if (dh < 0) {
            dh = 0;
        } else {
            // Borrowing an hour adds 60 minutes, cascading upward through days, months and years
            // when the larger fields are 0.
            if (ni < pi) {
                if (dh == 0) {
                    if (dd == 0) {
                        if (dm == 0 && dy > 0) {
                            --dy;
                            dm += past.getActualMaximum(Calendar.MONTH) + 1;
                        }
                        if (dm > 0) {
                            --dm;
                            dd += past.getActualMaximum(Calendar.DATE);
                        }
                    }
                    if (dd > 0) {
                        --dd;
                        dh += past.getActualMaximum(Calendar.HOUR_OF_DAY) + 1;
                    }
                }
                if (dh > 0) {
                    --dh;
                    di += past.getActualMaximum(Calendar.MINUTE) + 1;
                }
            }
        }
        if (di < 0) {
            di = 0;
        } else {
            if (ns < ps) {
                // When the larger field is zero, the borrow passes up to the next field above zero;
                // if there is none, the smaller field stays negative and is clamped to 0 below.
                if (di == 0) {
                    if (dh == 0) {
                        if (dd == 0) {
                            if (dm == 0 && dy > 0) {
                                --dy;
                                dm += past.getActualMaximum(Calendar.MONTH) + 1;
                            }
                            if (dm > 0) {
                                --dm;
                                dd += past.getActualMaximum(Calendar.DATE);
                            }
                        }
                        if (dd > 0) {
                            --dd;
                            dh += past.getActualMaximum(Calendar.HOUR_OF_DAY) + 1;
                        }
                    }
                    if (dh > 0) {
                        --dh;
                        di += past.getActualMaximum(Calendar.MINUTE) + 1;
                    }
                }
                // Borrowing a minute adds 60 seconds.
                if (di > 0) {
                    --di;
                    ds += past.getActualMaximum(Calendar.SECOND) + 1;
                }
            }
        }
        // Seconds are clamped last; a seconds gap with nothing left to borrow from ends at 0.
        if (ds < 0) {
            ds = 0;
        }
        return new ElapsedTime(dy, dm, dd, dh, di, ds);
    }

    /**
     * The values are stored as given, with no normalization or range check.
     */
    public ElapsedTime(int dy, int dm, int dd, int dh, int di, int ds) {
        this.years = dy;
        this.months = dm;
        this.days = dd;
        this.hours = dh;
        this.minutes = di;
        this.seconds = ds;
    }
}
