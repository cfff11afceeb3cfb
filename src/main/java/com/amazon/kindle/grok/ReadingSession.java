package com.amazon.kindle.grok;

import java.io.Serializable;

/**
 * {@link ReadingSession} describes a reading session of a book.
 */
public interface ReadingSession extends GrokResource, Serializable {
	/**
	 * {@link ReadDate} represents an imprecise date (years, years and months or years months & days)
	 */
	public static class ReadDate implements Serializable {
		private Integer year;
		private Integer month;
		private Integer day;

		/** @param dateStr "YYYY" "YYYY-MM" or "YYYY-MM-dd" */
		public ReadDate(String dateStr) {
			// Parses by fixed character positions: 0-3 are the year, 5-6 the month and 8-9 the
			// day. The separators at 4 and 7 are skipped without being checked. Null leaves all
			// three fields null. Shorter or non-numeric pieces throw.
			if (dateStr != null) {
				year = Integer.parseInt(dateStr.substring(0, 4));
				if (dateStr.length() > 4) {
					month = Integer.parseInt(dateStr.substring(5, 7));

					if (dateStr.length() > 7) {
						day = Integer.parseInt(dateStr.substring(8, 10));
					}
				}
			}
		}

		/**
		 * @param y year
		 * @param m month
		 * @param d day
		 */
		public ReadDate(Integer y, Integer m, Integer d) {
			year = y;
			month = m;
			day = d;
		}

		/**
		 * A field counts as equal when both sides are null or both hold the same value.
		 */
		private boolean integersEqual(Integer i, Integer i2) {
			if (i == null && i2 != null || i != null && i2 == null) {
				return false;
			} else if (i == null && i2 == null) {
				return true;
			} else {
				return i.intValue() == i2.intValue();
			}
		}

		/** @return a copy of this object */
		public ReadDate copy() {
			return new ReadDate(year, month, day);
		}

		/** @return day */
		public Integer getDay() {
			return day;
		}

		/** @return month */
		public Integer getMonth() {
			return month;
		}

		/** @return year */
		public Integer getYear() {
			return year;
		}

		/** @return true if this date is chronologically after the given date */
		public boolean isAfter(ReadDate date) {
			// Compares only the fields present on both dates, from year down to day. A year-only
			// date against a full date with the same year is therefore not after it. Equal dates
			// also return false.
			if (date == null) {
				return false;
			}
			if (year != null && date.year != null && !year.equals(date.year)) {
				return year.intValue() > date.year.intValue();
			}

			if (month != null && date.month != null && !month.equals(date.month)) {
				return month.intValue() > date.month.intValue();
			}

			if (day != null && date.day != null && !day.equals(date.day)) {
				return day.intValue() > date.day.intValue();
			}
			return false;
		}

		@Override
		public boolean equals(Object o) {
			if (!(o instanceof ReadDate)) {
				return false;
			}
			ReadDate rd = (ReadDate) o;
			return integersEqual(getYear(), rd.getYear()) && integersEqual(getMonth(), rd.getMonth()) && integersEqual(getDay(), rd.getDay());
		}

		@Override
		public int hashCode() {
			int h = year == null ? 0 : year.intValue();
			h = 31 * h + (month == null ? 0 : month.intValue());
			h = 31 * h + (day == null ? 0 : day.intValue());
			return h;
		}

		/** @param d day */
		public void setDay(Integer d) {
			day = d;
		}

		/** @param mo month */
		public void setMonth(Integer mo) {
			month = mo;
		}

		/** @param y year */
		public void setYear(Integer y) {
			year = y;
		}

		/** @return Format the date as YYYY or YYYY-MM or YYYY-MM-dd */
		public String formatDate() {
			// A missing year yields null even when month or day are set.
			if (year == null) {
				return null;
			}
			if (month == null) {
				return year.toString();
			}
			if (day == null) {
				// Month and day are zero-padded, so year 2020 with month 3 gives "2020-03".
				return year + "-" + String.format(java.util.Locale.US, "%02d", month);
			}
			return year + "-" + String.format(java.util.Locale.US, "%02d", month) + "-" + String.format(java.util.Locale.US, "%02d", day);
		}
	}

	/**
	 * {@link State} represents the state of a reading session.
	 */
	public enum State {
		READING, COMPLETED, UNKNOWN
	}

	/** @return amazon identifier of the book being read */
	public String getAsin();

	/** @return profile id for the reader */
	public String getProfileId();

	/** @return device type of the reading session */
	public String getDeviceType();

	/** @return date reading started */
	public ReadDate getStartDate();

	/** @return bookId of the book being read */
	public String getBookId();

	/** @return date reading ended */
	public ReadDate getEndDate();

	/** @return state of the reading session */
	public String getSessionState();

	/** @return a copy of this session that can be changed (a MutableReadingSession) */
	public GrokResource getMutable();
}
