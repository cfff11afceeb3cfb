/*
 * Stores the same StorageEntity as FileStorage, but as a FlatBuffers binary instead of JSON. write
 * turns each treatment assignment into an Assignment table, wraps them with the app version and
 * session strings in an Assignments root, and writes the result to a temporary file that is then
 * renamed over the target. read loads the whole file into a heap buffer and wraps each Assignment
 * in a FlatBufferTreatmentAssignment keyed by its weblab string. The directory, file and exists
 * members come from FileStorage.
 */
package com.amazon.weblab.mobile.repository;

import com.amazon.weblab.mobile.repository.StorageEntity;

import com.amazon.weblab.mobile.model.FlatBufferTreatmentAssignment;
import com.amazon.weblab.mobile.model.SessionInfo;
import com.amazon.weblab.mobile.model.TreatmentAssignment;
import com.amazon.weblab.mobile.model.flatbuffer.Assignment;
import com.amazon.weblab.mobile.model.flatbuffer.Assignments;
import com.google.flatbuffers.FlatBufferBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import lombok.SneakyThrows;

public class FlatBufferStorage extends FileStorage {
    public FlatBufferStorage(String directory, String fileName) {
        super(directory, fileName);
    }

    private StorageEntity readFlatBuffer() throws IOException {
        RandomAccessFile raf = new RandomAccessFile(file, "r");
        FileChannel channel = null;
        try {
            channel = raf.getChannel();
            // The buffer size is the file size cast to int, so the whole file is held in memory at
            // once.
            ByteBuffer b = ByteBuffer.allocate((int) channel.size());
            channel.read(b);
            ((Buffer) b).flip();
            // The flip before this call sets the position to 0 and the limit to the bytes read, so
            // the root offset is taken from the start of the file.
            Assignments assignments = Assignments.getRootAsAssignments(b);
            Map<String, TreatmentAssignment> treatmentAssignmentMap = new HashMap<>();

            // A later assignment with the same weblab string replaces an earlier one in the map.
            for (int i = 0; i < assignments.getAssignmentCount(); ++i) {
                Assignment assignment = assignments.getAssignment(i);
                FlatBufferTreatmentAssignment treatmentAssignment = new FlatBufferTreatmentAssignment(assignment);
                treatmentAssignmentMap.put(assignment.getWeblab(), treatmentAssignment);
            }
            SessionInfo info = new SessionInfo(assignments.getMarketplace(), assignments.getRequestId());
            return new StorageEntity(assignments.getSession(), info, treatmentAssignmentMap);
        } finally {
            // Both the channel and the file are closed even when parsing throws.
            if (channel != null) {
                channel.close();
            }
            raf.close();
        }
    }

    /**
     * SneakyThrows lets the checked IOException from file creation or rename escape, although this
     * override declares no throws clause.
     */
    @SneakyThrows
    @Override
    public void write(StorageEntity data) {
        if (data == null) {
            throw new IllegalArgumentException("data can't be null");
        }
        // The initial capacity is 0; the builder grows its buffer as data is added.
        FlatBufferBuilder builder = new FlatBufferBuilder(0);
        // One offset slot per map entry, filled in the order the values are iterated.
        int[] assignmentOffsets = new int[data.getTreatments().size()];
        int i = 0;
        data.getTreatments().entrySet().iterator();
        for (TreatmentAssignment treatmentAssignment : (Collection<TreatmentAssignment>) data.getTreatments().values()) {
            // The strings are created before startAssignment, because FlatBuffers does not allow
            // building another object while a table is open.
            int weblab = builder.createString(treatmentAssignment.getWeblab());
            int version = builder.createString(treatmentAssignment.getVersion());
            int treatment = builder.createString(treatmentAssignment.getTreatment());
            Assignment.startAssignment(builder);
            Assignment.addWeblab(builder, weblab);
            Assignment.addVersion(builder, version);
            Assignment.addTreatment(builder, treatment);
            Assignment.addDateModified(builder, treatmentAssignment.getKeepInCacheDateInMillis());
            Assignment.addCanTrigger(builder, treatmentAssignment.canTrigger());
            Assignment.addFlag(builder, true);
            Assignment.addLocked(builder, treatmentAssignment.isLocked());
            assignmentOffsets[i++] = Assignment.endAssignment(builder);
        }
        int assignments = Assignments.createAssignments(builder, builder.createString(data.getAppVersion()), builder.createString(data.getSessionInfo().getSession()),
                builder.createString(data.getSessionInfo().getMarketplace()), Assignments.createAssignmentsVector(builder, assignmentOffsets));

        // finish records the root table offset, and dataBuffer returns the finished bytes ready
        // for writing from their start.
        builder.finish(assignments);
        ByteBuffer b = builder.dataBuffer();
        // The temporary name adds the current milliseconds and ".tmp", so the target file is
        // replaced only by the rename after the bytes are written.
        File temp = new File(directory, file.getName() + System.currentTimeMillis() + ".tmp");
        try(FileChannel channel = new FileOutputStream(temp).getChannel()) {
            channel.write(b);
            if (temp.renameTo(file)) {
                return;
            } else {
                throw new IOException("Cannot rename the temporary file to backup file.");
            }
        }
    }

    /**
     * Reads the data in the underlying storage.
     *
     * @return the data in storage.
     * @throws IOException when an I/O error occurs.
     */
    @Override
    public StorageEntity read() throws IOException {
        // A missing file gives an IOException with no message, as in FileStorage.
        if (!exists()) {
            throw new IOException();
        }
        try {
            return readFlatBuffer();
        } catch (IndexOutOfBoundsException e) {
            throw new IOException("Error while reading data in flatbuffer format");
        }
    }
}
