/*
 * Kinds of content a share can carry: text or image.
 */
package com.selvivo.kindle.ui.socialshare

enum class SocialShareMedia {
    TEXT,
    IMAGE,
}
