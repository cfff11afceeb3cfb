package com.selvivo.kindle.ui.fragments.contentreporting;

public abstract class ContentReportingFragmentMarker {
}
