/*
 * Adapts an Android Cursor to the JDBC ResultSet interface so code written against ResultSet can
 * read rows from a SQLite query. Typed reads by column index subtract one through
 * jdbcToSqliteColumn and delegate to the matching Cursor getter, so JDBC column 1 reads cursor
 * column 0 of whichever row the cursor is on. The wrapper keeps no position or value state of its
 * own. The row position lives in the wrapped Cursor and is moved here only by first, beforeFirst
 * and afterLast, or by any code holding the same Cursor. Most other members, including every
 * label-based and every update method, throw an unchecked RuntimeException, which a catch block
 * for SQLException does not intercept; a few return fixed values instead.
 */
package com.selvivo.android.database;

import android.database.Cursor;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

/**
 * Provides limited {@link java.sql.ResultSet} access to Android {@link Cursor}
 * results.
 * 
 */
public class CursorResultSet implements ResultSet {

    /**
     * The Cursor that every read and move goes through. It is stored as given, so this wrapper and
     * any other holder of the same object share one row position, and close() ends it for both.
     */
    private final Cursor cursor;

    /**
     * Stores the cursor without moving it, so the first read lands on whatever row the caller left
     * it at; call first() or position the Cursor before reading. A null argument is accepted here
     * and only fails later, as a NullPointerException on the first call that touches the cursor.
     */
    public CursorResultSet(Cursor cursor) {
	super();
	this.cursor = cursor;
    }

    /**
     * Jumping to a row number is not offered: this throws RuntimeException, not the SQLException
     * in its signature, so a caller's SQLException handler will not see it.
     */
    @Override
    public boolean absolute(int row) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    /**
     * Moves to the last row first so that the following moveToNext steps exactly one past the end,
     * whatever row the cursor was on before. With 3 rows that is position 2, then 3, which equals
     * the row count. Both boolean results are discarded, and the void signature gives the caller
     * no sign of whether the cursor had rows.
     */
    @Override
    public void afterLast() {
	cursor.moveToLast();
	cursor.moveToNext();
    }

    /**
     * Mirror of afterLast: moveToFirst lands on position 0 and moveToPrevious steps back to -1,
     * the before-first slot, so a later forward move starts at row 0. On an empty cursor
     * moveToFirst already returns false, and the results of both calls are ignored.
     */
    @Override
    public void beforeFirst() {
	cursor.moveToFirst();
	cursor.moveToPrevious();
    }

    @Override
    public void cancelRowUpdates() {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public void clearWarnings() {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    /**
     * Closes the shared Cursor itself, so any other code holding that Cursor loses it too, and
     * every getter here fails afterwards.
     */
    @Override
    public void close() {
	cursor.close();
    }

    @Override
    public void deleteRow() {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    /**
     * No label-to-index lookup exists, which is why each overload taking a column label throws as
     * well; callers must address columns by their 1-based position in the query.
     */
    @Override
    public int findColumn(String columnLabel) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    /**
     * Returns the result of moveToFirst directly, so false means the cursor has no rows and there
     * is no current row for the getters to read.
     */
    @Override
    public boolean first() {
	return cursor.moveToFirst();
    }

    @Override
    public Array getArray(int columnIndex) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public Array getArray(String columnLabel) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public InputStream getAsciiStream(int columnIndex) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public InputStream getAsciiStream(String columnLabel) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    /**
     * Decimal reads are not mapped; in this wrapper only getDouble and getFloat return fractional
     * values.
     */
    @Override
    public BigDecimal getBigDecimal(int columnIndex) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public BigDecimal getBigDecimal(String columnLabel) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public BigDecimal getBigDecimal(int columnIndex, int scale) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public BigDecimal getBigDecimal(String columnLabel, int scale) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    /**
     * Raw bytes are available only as one whole array through getBytes(int), not as a stream.
     */
    @Override
    public InputStream getBinaryStream(int columnIndex) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public InputStream getBinaryStream(String columnLabel) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public Blob getBlob(int columnIndex) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public Blob getBlob(String columnLabel) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    /**
     * Maps a SQLite integer to a boolean by comparing with zero: stored 1 and stored -5 both read
     * true and only 0 reads false. The column goes through getInt first, so whatever int the
     * Cursor produces for the stored value decides the result.
     */
    @Override
    public boolean getBoolean(int columnIndex) {
	return cursor.getInt(jdbcToSqliteColumn(columnIndex)) != 0;
    }

    @Override
    public boolean getBoolean(String columnLabel) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    /**
     * Reads the column as a short and narrows it with a cast, which keeps only the low 8 bits.
     * Values from -128 to 127 come through unchanged, 200 becomes -56, and 300 (0x12C) becomes 44
     * (0x2C).
     */
    @Override
    public byte getByte(int columnIndex) {
	return (byte) cursor.getShort(jdbcToSqliteColumn(columnIndex));
    }

    @Override
    public byte getByte(String columnLabel) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public byte[] getBytes(int columnIndex) throws SQLException {
	return cursor.getBlob(jdbcToSqliteColumn(columnIndex));
    }

    @Override
    public byte[] getBytes(String columnLabel) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    /**
     * Text is read whole through getString(int); the character stream and Clob accessors throw.
     */
    @Override
    public Reader getCharacterStream(int columnIndex) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public Reader getCharacterStream(String columnLabel) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public Clob getClob(int columnIndex) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public Clob getClob(String columnLabel) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public int getConcurrency() {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public String getCursorName() {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    /**
     * No date conversion is provided: getDate and getTime throw in every overload, and only
     * getTimestamp(int) turns a stored value into a time type.
     */
    @Override
    public Date getDate(int columnIndex) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public Date getDate(String columnLabel) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public Date getDate(int columnIndex, Calendar cal) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public Date getDate(String columnLabel, Calendar cal) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    /**
     * Double and float reads are separate delegations, so getFloat goes through Cursor.getFloat
     * instead of narrowing a double here.
     */
    @Override
    public double getDouble(int columnIndex) {
	return cursor.getDouble(jdbcToSqliteColumn(columnIndex));
    }

    @Override
    public double getDouble(String columnLabel) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    /**
     * Fetch tuning is not exposed: the getters and setters for fetch direction and fetch size
     * throw.
     */
    @Override
    public int getFetchDirection() {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public int getFetchSize() {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public float getFloat(int columnIndex) {
	return cursor.getFloat(jdbcToSqliteColumn(columnIndex));
    }

    @Override
    public float getFloat(String columnLabel) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    /**
     * Same shift as the other typed getters: getInt(3) reads cursor column 2 of the current row.
     */
    @Override
    public int getInt(int columnIndex) {
	return cursor.getInt(jdbcToSqliteColumn(columnIndex));
    }

    @Override
    public int getInt(String columnLabel) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    /**
     * getTimestamp(int) builds on this method, so any change to how longs are read here also
     * changes timestamp results.
     */
    @Override
    public long getLong(int columnIndex) {
	return cursor.getLong(jdbcToSqliteColumn(columnIndex));
    }

    @Override
    public long getLong(String columnLabel) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    /**
     * Column count, names and types are not exposed, so callers must know the column order of the
     * query behind the cursor.
     */
    @Override
    public ResultSetMetaData getMetaData() {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    /**
     * Untyped reads are not offered; each value must be fetched with the getter for its expected
     * type.
     */
    @Override
    public Object getObject(int columnIndex) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public Object getObject(String columnLabel) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public Object getObject(int columnIndex, Map<String, Class<?>> map) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public Object getObject(String columnLabel, Map<String, Class<?>> map) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public <T> T getObject(int columnIndex, Class<T> type) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public <T> T getObject(String columnLabel, Class<T> type) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public Ref getRef(int columnIndex) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public Ref getRef(String columnLabel) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    /**
     * The current row number is not reported here, although the wrapped Cursor holds it.
     */
    @Override
    public int getRow() {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    /**
     * getByte(int) also reads through Cursor.getShort, so both start from the same value before
     * getByte narrows it.
     */
    @Override
    public short getShort(int columnIndex) {
	return cursor.getShort(jdbcToSqliteColumn(columnIndex));
    }

    @Override
    public short getShort(String columnLabel) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public Statement getStatement() {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    /**
     * Returns the Cursor's string for the shifted column with no trimming or conversion in
     * between.
     */
    @Override
    public String getString(int columnIndex) {
	return cursor.getString(jdbcToSqliteColumn(columnIndex));
    }

    @Override
    public String getString(String columnLabel) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public Time getTime(int columnIndex) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public Time getTime(String columnLabel) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public Time getTime(int columnIndex, Calendar cal) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public Time getTime(String columnLabel, Calendar cal) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    /**
     * Treats the stored integer as milliseconds since the epoch, the unit the Timestamp(long)
     * constructor takes, so a stored 1500 gives a Timestamp 1.5 seconds after the epoch. It passes
     * the unshifted JDBC index to getLong(int), which does the shift itself; shifting here as well
     * would read the column to the left.
     */
    @Override
    public Timestamp getTimestamp(int columnIndex) throws SQLException {
	return new Timestamp(getLong(columnIndex));
    }

    @Override
    public Timestamp getTimestamp(String columnLabel) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    /**
     * The Calendar overloads throw, so no time-zone adjustment is available; the one working
     * overload applies none.
     */
    @Override
    public Timestamp getTimestamp(int columnIndex, Calendar cal) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public Timestamp getTimestamp(String columnLabel, Calendar cal) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    /**
     * Returns a fixed constant that is not read from the wrapped Cursor.
     */
    @Override
    public int getType() {
	return ResultSet.TYPE_SCROLL_SENSITIVE;
    }

    @Override
    public URL getURL(int columnIndex) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public URL getURL(String columnLabel) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public InputStream getUnicodeStream(int columnIndex) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public InputStream getUnicodeStream(String columnLabel) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    /**
     * No warning chain is kept; getWarnings and clearWarnings both throw.
     */
    @Override
    public SQLWarning getWarnings() {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    /**
     * Row changes are not available: insertRow, deleteRow, updateRow, cancelRowUpdates and the
     * insert-row moves throw.
     */
    @Override
    public void insertRow() {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    /**
     * Position checks throw even though afterLast and beforeFirst can set those positions; code
     * that needs to test them has to ask the Cursor directly.
     */
    @Override
    public boolean isAfterLast() {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public boolean isBeforeFirst() {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public boolean isFirst() {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public boolean isLast() {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    /**
     * Moving to the last row through this interface throws, though afterLast calls the Cursor's
     * moveToLast internally.
     */
    @Override
    public boolean last() {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void moveToCurrentRow() {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void moveToInsertRow() {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    /**
     * Stepping row by row through this interface throws, so iteration has to advance the wrapped
     * Cursor itself; the typed getters then read whichever row it is on.
     */
    @Override
    public boolean next() {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public boolean previous() {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    /**
     * Does nothing: there is no cached row to reload, since every getter reads straight from the
     * Cursor.
     */
    @Override
    public void refreshRow() throws SQLException {

    }

    /**
     * Returns false and leaves the cursor where it is, for any offset including 0 and negative
     * values; the rows argument is not read.
     */
    @Override
    public boolean relative(int rows) throws SQLException {
	return false;

    }

    /**
     * A fixed false, as are rowInserted and rowUpdated below; since every update method throws, no
     * row can be marked as changed through this wrapper.
     */
    @Override
    public boolean rowDeleted() throws SQLException {
	return false;

    }

    @Override
    public boolean rowInserted() throws SQLException {
	return false;

    }

    @Override
    public boolean rowUpdated() throws SQLException {
	return false;

    }

    @Override
    public void setFetchDirection(int direction) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void setFetchSize(int rows) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    /**
     * Every update method in this class throws, so the wrapper is read-only; the int-indexed and
     * label-based forms behave the same.
     */
    @Override
    public void updateArray(int columnIndex, Array x) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateArray(String columnLabel, Array x) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateAsciiStream(int columnIndex, InputStream x, int length)
	    throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateAsciiStream(String columnLabel, InputStream x, int length)
	    throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateBigDecimal(String columnLabel, BigDecimal x)
	    throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateBinaryStream(int columnIndex, InputStream x, int length)
	    throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateBinaryStream(String columnLabel, InputStream x, int length)
	    throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateBlob(int columnIndex, Blob x) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateBlob(String columnLabel, Blob x) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateBoolean(int columnIndex, boolean x) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateBoolean(String columnLabel, boolean x) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateByte(int columnIndex, byte x) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateByte(String columnLabel, byte x) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateBytes(int columnIndex, byte[] x) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateBytes(String columnLabel, byte[] x) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateCharacterStream(int columnIndex, Reader x, int length)
	    throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateCharacterStream(String columnLabel, Reader reader, int length)
	    throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateClob(int columnIndex, Clob x) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateClob(String columnLabel, Clob x) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateDate(int columnIndex, Date x) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateDate(String columnLabel, Date x) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateDouble(int columnIndex, double x) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateDouble(String columnLabel, double x) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateFloat(int columnIndex, float x) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateFloat(String columnLabel, float x) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateInt(int columnIndex, int x) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateInt(String columnLabel, int x) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateLong(int columnIndex, long x) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateLong(String columnLabel, long x) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateNull(int columnIndex) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateNull(String columnLabel) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateObject(int columnIndex, Object x) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateObject(int columnIndex, Object x, int scaleOrLength)
	    throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateObject(String columnLabel, Object x) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateObject(String columnLabel, Object x, int scaleOrLength)
	    throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateRef(int columnIndex, Ref x) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateRef(String columnLabel, Ref x) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateRow() throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateShort(int columnIndex, short x) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateShort(String columnLabel, short x) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateString(int columnIndex, String x) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateString(String columnLabel, String x) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateTime(int columnIndex, Time x) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateTime(String columnLabel, Time x) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateTimestamp(int columnIndex, Timestamp x) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    @Override
    public void updateTimestamp(String columnLabel, Timestamp x)
	    throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");

    }

    /**
     * No record is kept of whether the last read was NULL, and this call throws; the typed getters
     * hand back whatever the Cursor returns for a NULL column.
     */
    @Override
    public boolean wasNull() throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    /**
     * Returns null for any requested interface, so the wrapped Cursor cannot be reached through
     * unwrap; isWrapperFor throws instead of answering.
     */
    @Override
    public <T> T unwrap(Class<T> iface) throws SQLException {
	return null;
    }

    @Override
    public boolean isWrapperFor(Class<?> iface) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    /**
     * Worked example: JDBC column 1 becomes cursor column 0 and column 4 becomes 3. No range check
     * is made, so index 0 turns into -1, and an index past the last column is passed on unchanged
     * for the Cursor getter to handle.
     */
    private int jdbcToSqliteColumn(int jdbcColumnIndex) {
	// JDBC columns are 1-indexed while SQLite/Android columns are
	// 0-indexed. This method provides an easy way to convert between the
	// two.
	return jdbcColumnIndex - 1;
    }

    /**
     * RowId values are not mapped; a rowid column selected in the query can still be read as a
     * number with getLong(int).
     */
    @Override
    public RowId getRowId(int columnIndex) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public RowId getRowId(String columnLabel) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public void updateRowId(int columnIndex, RowId x) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public void updateRowId(String columnLabel, RowId x) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    /**
     * Returns the literal 0, which equals neither ResultSet.HOLD_CURSORS_OVER_COMMIT (1) nor
     * ResultSet.CLOSE_CURSORS_AT_COMMIT (2), so callers comparing against those constants find no
     * match.
     */
    @Override
    public int getHoldability() throws SQLException {
	return 0;
    }

    /**
     * Open state is not reported here; after close() the wrapped Cursor's own state shows it.
     */
    @Override
    public boolean isClosed() throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public void updateNString(int columnIndex, String nString)
	    throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public void updateNString(String columnLabel, String nString)
	    throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public void updateNClob(int columnIndex, NClob nClob) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public void updateNClob(String columnLabel, NClob nClob)
	    throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    /**
     * The national-character accessors for NString, NClob and NCharacterStream throw in both their
     * read and write forms; getString(int) covers text.
     */
    @Override
    public NClob getNClob(int columnIndex) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public NClob getNClob(String columnLabel) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public SQLXML getSQLXML(int columnIndex) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public SQLXML getSQLXML(String columnLabel) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public void updateSQLXML(int columnIndex, SQLXML xmlObject)
	    throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public void updateSQLXML(String columnLabel, SQLXML xmlObject)
	    throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public String getNString(int columnIndex) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public String getNString(String columnLabel) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public Reader getNCharacterStream(int columnIndex) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public Reader getNCharacterStream(String columnLabel) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public void updateNCharacterStream(int columnIndex, Reader x, long length)
	    throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public void updateNCharacterStream(String columnLabel, Reader reader,
	    long length) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    /**
     * Stream updates come in int-length, long-length and length-free overloads, and each throws
     * the same RuntimeException.
     */
    @Override
    public void updateAsciiStream(int columnIndex, InputStream x, long length)
	    throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public void updateBinaryStream(int columnIndex, InputStream x, long length)
	    throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public void updateCharacterStream(int columnIndex, Reader x, long length)
	    throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public void updateAsciiStream(String columnLabel, InputStream x, long length)
	    throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public void updateBinaryStream(String columnLabel, InputStream x,
	    long length) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public void updateCharacterStream(String columnLabel, Reader reader,
	    long length) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public void updateBlob(int columnIndex, InputStream inputStream, long length)
	    throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public void updateBlob(String columnLabel, InputStream inputStream,
	    long length) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public void updateClob(int columnIndex, Reader reader, long length)
	    throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public void updateClob(String columnLabel, Reader reader, long length)
	    throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public void updateNClob(int columnIndex, Reader reader, long length)
	    throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public void updateNClob(String columnLabel, Reader reader, long length)
	    throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public void updateNCharacterStream(int columnIndex, Reader x)
	    throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public void updateNCharacterStream(String columnLabel, Reader reader)
	    throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public void updateAsciiStream(int columnIndex, InputStream x)
	    throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public void updateBinaryStream(int columnIndex, InputStream x)
	    throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public void updateCharacterStream(int columnIndex, Reader x)
	    throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public void updateAsciiStream(String columnLabel, InputStream x)
	    throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public void updateBinaryStream(String columnLabel, InputStream x)
	    throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public void updateCharacterStream(String columnLabel, Reader reader)
	    throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public void updateBlob(int columnIndex, InputStream inputStream)
	    throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public void updateBlob(String columnLabel, InputStream inputStream)
	    throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public void updateClob(int columnIndex, Reader reader) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public void updateClob(String columnLabel, Reader reader)
	    throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    @Override
    public void updateNClob(int columnIndex, Reader reader) throws SQLException {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }

    /**
     * Unlike its neighbours this override declares no SQLException, which Java allows when an
     * overriding method narrows the throws clause; it behaves the same way.
     */
    @Override
    public void updateNClob(String columnLabel, Reader reader) {
	throw new RuntimeException(
		"Not supported/needed. This ResultSet ain't a real one!");
    }
}
