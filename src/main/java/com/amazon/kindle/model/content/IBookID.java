//SKELETON
package com.amazon.kindle.model.content;

public class IBookID {
}
