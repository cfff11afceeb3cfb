/*
 * Holds a weighted series as two parallel lists of doubles, values and counts, checked on
 * construction to be non-null, non-empty and equally long. toString writes them as
 * values:v1,v2;counts:c1,c2. fromString reads that text back through the same constructor, so
 * parsed input gets the same checks.
 */
package com.amazon.minerva.client.thirdparty.metric;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AggregatedDouble {

    private List<Double> values;
    private List<Double> counts;

    public AggregatedDouble(List<Double> values, List<Double> counts) {
        Objects.requireNonNull(values, "Values array cannot be null");
        Objects.requireNonNull(counts, "Counts array cannot be null");
        if (values.isEmpty() || counts.isEmpty()) {
            throw new IllegalArgumentException("Values and Counts cannot be empty!");
        }
        if (values.size() != counts.size()) {
            throw new IllegalArgumentException("Values and Counts must be the same length");
        }

        // The lists are kept as given, not copied, so later changes by the caller show through the
        // getters and isEmpty.
        this.values = values;
        this.counts = counts;
    }

    public List<Double> getCounts() {
        return counts;
    }

    public List<Double> getValues() {
        return values;
    }

    public boolean isEmpty() {
        return values == null || counts == null || values.isEmpty() || counts.isEmpty();
    }

    public int getSizeInBytes() {
        // Counts eight bytes per element of each list, one comma between neighbours in each list,
        // one for the semicolon and a fixed 20; two values and two counts give 16+16+1+1+1+20 =
        // 55.
        return values.size() * 8 + counts.size() * 8 + (values.size() - 1) + (counts.size() - 1) + 1 + 20;
    }

    public static AggregatedDouble fromString(String string) {
        List<Double> values = new ArrayList<>();
        List<Double> counts = new ArrayList<>();
        String[] parentComponents = string.split(";");
        // Text before each colon is dropped unread, so the labels are not checked; input without a
        // semicolon or colon throws ArrayIndexOutOfBoundsException, and a bad number throws
        // NumberFormatException.
        String[] formattedValues = parentComponents[0].split(":")[1].split(",");
        for (int i = 0; i < formattedValues.length; i++) {
            values.add(Double.parseDouble(formattedValues[i]));
        }

        String[] formattedCounts = parentComponents[1].split(":")[1].split(",");
        for (int i = 0; i < formattedCounts.length; i++) {
            counts.add(Double.parseDouble(formattedCounts[i]));
        }

        return new AggregatedDouble(values, counts);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("values");
        stringBuilder.append(":");
        for (int i = 0; i < values.size(); i++) {
            stringBuilder.append(values.get(i));
            if (i != values.size() - 1) {
                stringBuilder.append(",");
            }
        }

        stringBuilder.append(";");
        stringBuilder.append("counts");
        stringBuilder.append(":");
        for (int i = 0; i < counts.size(); i++) {
            stringBuilder.append(counts.get(i));
            if (i != counts.size() - 1) {
                stringBuilder.append(",");
            }
        }

        return stringBuilder.toString();
    }
}
