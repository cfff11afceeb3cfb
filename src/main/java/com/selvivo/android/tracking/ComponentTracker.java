/*
 * Builds request header fields for a component of a page. It returns the application fields, then
 * the page's fields when a page tracker can be reached, then one field naming the component. The
 * component field calls getComponentName when its value is read, so subclasses that override
 * getComponentName or getPageTracker change what is reported without passing a component.
 */
package com.selvivo.android.tracking;

import java.util.ArrayList;
import java.util.List;

/**
 * Concrete implementation of the component surface tracking fields required
 * in the application surface tracker.
 */
public class ComponentTracker extends ApplicationTracker {
    private static final String COMPONENT_HEADER_FIELD_NAME = "x-gr-application-component";

    private TrackableComponent mComponent;
    private List<HeaderField> mFields = new ArrayList<HeaderField>();

    public static ComponentTracker create(final String componentName, final PageTracker pageTracker) {
        return create(componentName, pageTracker.getTrackablePage());
    }

    /**
     * Wraps the name and page in an anonymous TrackableComponent; the page may be null, and then
     * no page fields are added.
     */
    public static ComponentTracker create(final String componentName, final PageTracker.TrackablePage trackablePage) {
        return new ComponentTracker(
                new TrackableComponent() {
                    @Override
                    public String getComponentName() {
                        return componentName;
                    }

                    @Override
                    public PageTracker.TrackablePage getTrackablePage() {
                        return trackablePage;
                    }
                }
        );
    }

    public ComponentTracker(TrackableComponent component) {
        mComponent = component;
        // The value is looked up lazily through the overridable getComponentName rather than
        // captured here.
        mFields.add(new HeaderField(COMPONENT_HEADER_FIELD_NAME) {
            @Override
            public String getValue() {
                return getComponentName();
            }
        });
    }

    protected String getComponentName() {
        return mComponent.getComponentName();
    }

    protected PageTracker getPageTracker() {
        PageTracker.TrackablePage page = mComponent.getTrackablePage();
        // A null page yields no page tracker instead of failing.
        return page == null ? null : page.getPageTracker();
    }

    @Override
    public List<HeaderField> getHeaderFields() {
        List<HeaderField> headerFields = super.getHeaderFields();

        PageTracker pageTracker = getPageTracker();
        if (pageTracker != null) {
            headerFields.addAll(pageTracker.getPageFields());
        }

        headerFields.addAll(mFields);

        return headerFields;
    }

    public interface TrackableComponent {
        public String getComponentName();
        public PageTracker.TrackablePage getTrackablePage();
    }
}
