/*
 * Defines an app event and its builder: each addParam call puts one key/value pair into the
 * inherited parameters map, and build passes the builder to the event's superclass.
 */
package analytics;

import request.AppEventBuilder;
import request.AppEventBuilderBase;

import android.text.TextUtils;

import java.util.List;

public final class AppEvent extends AppEventBuilderBase {
  AppEvent(Builder builder) {
    super(builder);
  }

  public static final class Builder extends AppEventBuilder {
    @Override
    public final AppEventBuilder self() {
      return this;
    }

    public Builder addParam(String key, String value) {
      parameters.put(key, value);
      return this;
    }

    // The list is stored as one comma-separated value.
    public Builder addParamList(String key, List<String> values) {
      // A null list adds nothing and leaves any earlier value for the key; for ["a", "b"] the
      // stored value is "a,b".
      if (values != null) {
        parameters.put(key, TextUtils.join(",", values));
      }
      return this;
    }

    public AppEvent build() {
      return new AppEvent(this);
    }
  }
}
