//SKELETON
package com.amazon.kindle.restricted.grok;

public class UserReviewImpl {
}
