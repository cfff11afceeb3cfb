/*
 * Carries the single required report_type argument, a ReportingDataType, between navigation
 * destinations. Instances come from a Bundle, a SavedStateHandle or the Builder, and each of these
 * paths either stores a non-null report_type or throws IllegalArgumentException. toBundle and
 * toSavedStateHandle write the value back out under the same key. Values live in a private map
 * keyed by argument name, which equals, hashCode and toString read through getReportType.
 */
package com.selvivo.kindle.ui.fragments.contentreporting;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.selvivo.kindle.contentreporting.ReportingDataType;

import java.io.Serializable;
import java.util.HashMap;

public class SelectReportingReasonFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; only the report_type key is ever put into it.
   */
  private final HashMap arguments = new HashMap();

  private SelectReportingReasonFragmentArgs() {
  }

  /**
   * Copies the given map, so later changes to a builder do not affect the built instance.
   */
  private SelectReportingReasonFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SelectReportingReasonFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SelectReportingReasonFragmentArgs __result = new SelectReportingReasonFragmentArgs();
    // Sets the class loader before reading, so a custom Parcelable or Serializable value can be
    // unmarshalled.
    bundle.setClassLoader(SelectReportingReasonFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("report_type")) {
      // This check runs on the class, not the value, so it gives the same answer on every call. A
      // type that is neither Parcelable nor Serializable ends in UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(ReportingDataType.class) || Serializable.class.isAssignableFrom(ReportingDataType.class)) {
        ReportingDataType reportType = (ReportingDataType) bundle.get("report_type");
        if (reportType == null) {
          throw new IllegalArgumentException("Argument \"report_type\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("report_type", reportType);
      } else {
        throw new UnsupportedOperationException(ReportingDataType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"report_type\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SelectReportingReasonFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SelectReportingReasonFragmentArgs __result = new SelectReportingReasonFragmentArgs();
    if (savedStateHandle.contains("report_type")) {
      ReportingDataType reportType = (ReportingDataType) savedStateHandle.get("report_type");
      if (reportType != null) {
        __result.arguments.put("report_type", reportType);
      } else {
        throw new IllegalArgumentException("Argument \"report_type\" is marked as non-null but was passed a null value.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"report_type\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ReportingDataType getReportType() {
    // Non-null for every instance, since all creation paths reject a missing or null report_type.
    return (ReportingDataType) arguments.get("report_type");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("report_type")) {
      ReportingDataType reportType = (ReportingDataType) arguments.get("report_type");
      // Parcelable is tried first, so a type implementing both interfaces is written with
      // putParcelable; a null value also takes this branch.
      if (Parcelable.class.isAssignableFrom(ReportingDataType.class) || reportType == null) {
        __result.putParcelable("report_type", Parcelable.class.cast(reportType));
      } else if (Serializable.class.isAssignableFrom(ReportingDataType.class)) {
        __result.putSerializable("report_type", Serializable.class.cast(reportType));
      } else {
        throw new UnsupportedOperationException(ReportingDataType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Uses the same branch order as toBundle, but stores into a new SavedStateHandle.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("report_type")) {
      ReportingDataType reportType = (ReportingDataType) arguments.get("report_type");
      if (Parcelable.class.isAssignableFrom(ReportingDataType.class) || reportType == null) {
        __result.set("report_type", Parcelable.class.cast(reportType));
      } else if (Serializable.class.isAssignableFrom(ReportingDataType.class)) {
        __result.set("report_type", Serializable.class.cast(reportType));
      } else {
        throw new UnsupportedOperationException(ReportingDataType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SelectReportingReasonFragmentArgs that = (SelectReportingReasonFragmentArgs) object;
    // Two instances are equal when both hold report_type, or both lack it, and the values match by
    // equals.
    if (arguments.containsKey("report_type") != that.arguments.containsKey("report_type")) {
      return false;
    }
    if (getReportType() != null ? !getReportType().equals(that.getReportType()) : that.getReportType() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // With result starting at 1, the hash is 31 plus the value's hash. For example, a value hash
    // of 7 gives 31 + 7 = 38, and a null value would give 31.
    result = 31 * result + (getReportType() != null ? getReportType().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "SelectReportingReasonFragmentArgs{"
        + "reportType=" + getReportType()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SelectReportingReasonFragmentArgs original) {
      // Starts from a copy of an existing instance's values, so setReportType on the builder does
      // not change the original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ReportingDataType reportType) {
      if (reportType == null) {
        throw new IllegalArgumentException("Argument \"report_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("report_type", reportType);
    }

    @NonNull
    public SelectReportingReasonFragmentArgs build() {
      // Each build call returns a new instance with its own copy of the current values.
      return new SelectReportingReasonFragmentArgs(arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setReportType(@NonNull ReportingDataType reportType) {
      // Null is rejected here as in the constructor, so the builder never holds a null
      // report_type.
      if (reportType == null) {
        throw new IllegalArgumentException("Argument \"report_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("report_type", reportType);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public ReportingDataType getReportType() {
      return (ReportingDataType) arguments.get("report_type");
    }
  }
}
