package com.amazon.minerva.client.thirdparty.metric;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable wrapper that carries a DataPoint across process boundaries. The point is handed out
 * once through takeDataPoint.
 */
public class DataPointEnvelope implements Parcelable {
    private DataPoint point;

    DataPointEnvelope(DataPoint point) {
        this.point = point;
    }

    /**
     * Each envelope is emptied as it is read, so a second extract on the same list yields nulls.
     */
    public static List<DataPoint> extractDataPoints(List<DataPointEnvelope> envelopes) {
        final int SIZE = envelopes.size();

        List<DataPoint> output = new ArrayList<>(SIZE);
        for (int i = 0; i < SIZE; i++) {
            output.add(envelopes.get(i).takeDataPoint());
        }

        return output;
    }

    public static List<DataPointEnvelope> wrapDataPoints(List<DataPoint> points) {
        final int SIZE = points.size();


        List<DataPointEnvelope> output = new ArrayList<>(SIZE);
        for (int i = 0; i < SIZE; i++) {
            DataPoint point = points.get(i);
            DataPointEnvelope envelope = new DataPointEnvelope(point);
            output.add(envelope);
        }

        return output;
    }

    /**
     * Determine if the Parcelable references the following object type.
     *
     * @return Return a bitmask indicating the set of special object types marshalled
     * by the Parcelable.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten a DataPoint into a Parcel
     *
     * @param parcel  The Parcel in which the DataPoint should be placed
     * @param flags   Parcelable writeToParcel flags (not handled in this implementation)
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order (name, type ordinal, value) must match the read order in
        // createFromParcel. The type is sent as its ordinal, so reordering ValueType constants
        // changes the meaning of parcels already written.
        parcel.writeString(point.getName());
        parcel.writeInt(point.getType().ordinal());
        parcel.writeString(point.getValue());
    }

    public static final Creator<DataPointEnvelope> CREATOR = new Creator<DataPointEnvelope>() {
        @Override
        public DataPointEnvelope createFromParcel(Parcel source) {
            String name = source.readString();
            ValueType type = ValueType.fromInt(source.readInt());
            String value = source.readString();

            DataPoint point = new DataPoint(name, type, value);
            return new DataPointEnvelope(point);
        }

        @Override
        public DataPointEnvelope[] newArray(int size) {
            return new DataPointEnvelope[size];
        }
    };

    /**
     * Clears the reference after returning it, so the envelope no longer holds the point. A second
     * call returns null.
     */
    public DataPoint takeDataPoint() {
        DataPoint temp = this.point;
        this.point = null;
        return temp;
    }
}
