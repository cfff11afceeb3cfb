//SKELETON
package com.amazon.kindle.parsers;

public class TagOrShelfParser {
}
