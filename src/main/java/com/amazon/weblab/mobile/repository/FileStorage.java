package com.amazon.weblab.mobile.repository;

import com.amazon.weblab.mobile.repository.StorageEntity;

import com.amazon.weblab.mobile.model.SessionInfo;
import com.amazon.weblab.mobile.model.TreatmentAssignment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.Map;

import org.json.JSONException;

/**
 * This class is used to write and read the data to the device storage as JSON. It implements the IStorage interface.
 */
class FileStorage implements IStorage {
    private final static Charset utf8Charset = Charset.forName("UTF-8");
    protected File directory;
    protected final String fileName;
    protected File file;

    /**
     * Create a FileStorage instance with custom write directory and file name. The directory must exists and have the "read" and "write" access
     *
     * @param directory The path of the directory in which the file that holds the data will be saved.
     * @param fileName  The name of the file that holds the data.
     */
    FileStorage(String directory, String fileName) {
        if (directory == null || directory.isEmpty()) {
            throw new IllegalArgumentException("directory cannot be null or empty");
        }
        if (fileName == null || fileName.isEmpty()) {
            // A null or empty fileName is also rejected, although the message names the directory.
            throw new IllegalArgumentException("directory cannot be null or empty");
        }
        this.directory = new File(directory);
        if (!this.directory.exists()) {
            throw new IllegalArgumentException("Directory " + directory + " doesn't exist");
        }
        if (!this.directory.isDirectory()) {
            throw new IllegalArgumentException(directory + " is not a directory");
        }
        // Access is checked once, at construction; later permission changes show up as
        // IOExceptions on read or write.
        if (!this.directory.canRead() || !this.directory.canWrite()) {
            throw new IllegalArgumentException("Application needs a read and write access to " + directory);
        }
        this.fileName = fileName;
        this.file = new File(directory, fileName);
    }

    private String readFile() throws IOException {
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        InputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(file));
            byte[] buffer = new byte[8192];
            // Chunks are collected as bytes and decoded once, so a multi-byte UTF-8 character
            // split across an 8192-byte boundary is decoded whole.
            for (int i = 0; (i = in.read(buffer, 0, buffer.length)) != -1; ) {
                result.write(buffer, 0, i);
            }
        } finally {
            if (in != null) {
                in.close();
            }
        }
        return new String(result.toByteArray(), FileStorage.utf8Charset);
    }

    private void writeFile(String dataString) throws IOException {
        OutputStream out = null;
        try {
            // Data goes to a temporary file in the same directory first and then replaces the
            // target by rename, so the stored file is never left half-written.
            File tempFile = new File(directory, file.getName() + Calendar.getInstance().getTime().hashCode() + ".tmp");
            out = new BufferedOutputStream(new FileOutputStream(tempFile));
            out.write(dataString.getBytes(FileStorage.utf8Charset));
            out.flush();
            // The rename happens while the stream is still open; the finally block closes it
            // afterwards.
            if (tempFile.renameTo(file)) {
                return;
            } else {
                throw new IOException("Cannot rename the temporary file to backup file.");
            }
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Check if the underlying file used for storage exists. This only means that a file was correctly created, not necessarily that there's been a valid write done to it.
     *
     * @return whether the underlying file used for storage exists.
     */
    @Override
    public boolean exists() {
        return file.exists();
    }

    /**
     * Write the given data in the underlying storage.
     *
     * @param data data to be written.
     * @throws IOException when an I/O error occurs.
     */
    @Override
    public void write(StorageEntity data) throws IOException {
        if (data == null) {
            throw new IllegalArgumentException("data can't be null");
        }
        try {
            // The parser's put methods throw IllegalArgumentException on a null or empty app
            // version, a null session info, or an empty treatment map, so such data is never
            // written.
            FileStorageJSONParser dAux = new FileStorageJSONParser().putAppVersion(data.getAppVersion()).putSessionInfo(data.getSessionInfo()).putTreatmentAssignments(
                    data.getTreatments().values());
            writeFile(dAux.toString());
        } catch (JSONException e) {
            throw new RuntimeException("Data could not be parsed into a JSON String", e);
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
        String fileContent;
        // A missing file, or an empty one, is reported as an IOException with no message.
        if (!exists() || (fileContent = readFile()) == null || fileContent.isEmpty()) {
            throw new IOException();
        }
        try {
            FileStorageJSONParser parser = new FileStorageJSONParser(fileContent);
            SessionInfo si = parser.getSessionInfo();
            Map<String, TreatmentAssignment> treatments = parser.getTreatmentAssignments(fileName);
            String appVersion = parser.getAppVersion();

            return new StorageEntity(appVersion, si, treatments);
        } catch (JSONException e) {
            // A file that is not valid JSON, or that lacks required fields, surfaces as an
            // unchecked exception rather than an IOException.
            throw new RuntimeException("Stored data is in an unexpected format or it is corrupted", e);
        }
    }
}
