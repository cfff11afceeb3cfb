package tokens

/** The default sizing scale, under the name the What's New modal reads its spacing from. */
val Spacing: FolioSizing = DefaultSizing
