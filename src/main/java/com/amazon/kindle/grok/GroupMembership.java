package com.amazon.kindle.grok;

/**
 * {@link GroupMembership} describes the membership status of a user in a group.
 */
public interface GroupMembership extends GrokResource {
	/**
	 * A list of the possible MembershipStatus states.
	 */
	@SuppressWarnings("javadoc")
	public enum MembershipStatus {
		MEMBER("member"), NONMEMBER("non-member"), PENDING("pending"), BLOCKED("blocked");
		private String value;

		MembershipStatus(String value) {
			this.value = value;
		}

		/**
		 * Matches the service string exactly and case-sensitively, so "non-member" gives
		 * NONMEMBER. Null or any unlisted string returns null rather than throwing.
		 */
		public static MembershipStatus getMembershipStatus(String value) {
			MembershipStatus curVal = null;
			for (MembershipStatus status : MembershipStatus.values()) {
				if (status.value.equals(value)) {
					curVal = status;
					break;
				}
			}
			return curVal;
		}

		public String getValue() {
			return value;
		}
	}

	/** @return the current MembershipStatus of the user in the group */
	public MembershipStatus getMembershipStatus();
}
