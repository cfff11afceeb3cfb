/*
 * Holds a non-negative span as whole milliseconds, converting into and out of any TimeUnit, so
 * equality and hashing compare only that millisecond count.
 */
package com.amazon.weblab.mobile.settings;

import java.util.concurrent.TimeUnit;

/**Defines a time interval compatible with Java's TimeUnit*/
public class Interval {

	private long millis = 0;
	
	public Interval(long duration, TimeUnit unit){
		if (duration < 0){
			throw new IllegalArgumentException("duration can't be less than 0.");
		}
		if (unit == null){
			throw new IllegalArgumentException("unit can't be null.");
		}
		// Finer units truncate here, so 999 microseconds stores 0 ms.
		millis = unit.toMillis(duration);
	}

	public long getDuration(TimeUnit unit) {
		// Coarser units truncate, e.g. 90000 ms reads as 1 minute, which toString shows as "1
		// minutes".
		return unit.convert(millis, TimeUnit.MILLISECONDS);
	}

	public String formatDuration(TimeUnit unit) {
		return String.format("%d %s", getDuration(unit), unit.toString().toLowerCase());
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof Interval)) {
			return false;
		}
		return (((Interval)other).millis == millis);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int hashCode = 1;
		hashCode = prime * hashCode + (int) (millis ^ (millis >>> 32));
		return hashCode;
	}
	
	@Override
	public String toString(){
		return formatDuration(TimeUnit.MINUTES);
	}
}
