/*
 * Presents an Android Cursor through the java.sql.ResultSet interface so code written against JDBC
 * result sets can read rows from it. Every call goes to the single wrapped cursor, which holds all
 * position and row state; the wrapper keeps no fields of its own. Only the index-based getters for
 * primitive, string, byte-array and timestamp values read from the cursor. Positioning works only
 * through first, beforeFirst and afterLast, so a caller positions the cursor and then reads the
 * current row. Most other members, including every name-based getter and every updater, throw an
 * unchecked RuntimeException.
 */
package com.selvivo.android.database

import android.database.Cursor
import java.io.InputStream
import java.io.Reader
import java.math.BigDecimal
import java.net.URL
import java.sql.Array
import java.sql.Blob
import java.sql.Clob
import java.sql.Date
import java.sql.NClob
import java.sql.Ref
import java.sql.ResultSet
import java.sql.ResultSetMetaData
import java.sql.RowId
import java.sql.SQLException
import java.sql.SQLWarning
import java.sql.SQLXML
import java.sql.Statement
import java.sql.Time
import java.sql.Timestamp
import java.util.Calendar

/**
 * This class is a wrapper that makes a Cursor "looks" like a ResultSet
 * Note that the column indexes passed to the get... methods are 1-based as in a
 * jdbc ResultSet and are converted to the 0-based indexes of the Cursor.
 */
class CursorResultSet(private val cursor: Cursor) : ResultSet {

    /**
     * Converts a 1-based jdbc column index into the 0-based index used by the Cursor.
     *
     * @param colID number of value in the row. 1-indexed.
     * @return the 0-based column index
     */
    private fun jdbcToSqliteColumn(colID: Int): Int {
        // Subtracts one with no range check: JDBC column 1 becomes cursor column 0 and column 3
        // becomes 2, while a JDBC index of 0 reaches the cursor as -1 and is left for the cursor
        // to handle.
        return colID - 1
    }

    /**
     * Absolute positioning is not mapped to the cursor; the method throws RuntimeException, which
     * is unchecked and not a SQLException, so a caller that catches only SQLException will not
     * intercept it. The same holds for every other method here with this body.
     */
    @Throws(SQLException::class)
    override fun absolute(row: Int): Boolean {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    /**
     * Places the cursor one past its last row and discards both boolean results. With 3 rows,
     * moveToLast lands on position 2 and moveToNext advances to position 3, where the getters have
     * no row to read.
     */
    @Throws(SQLException::class)
    override fun afterLast() {
        // moveToLast must come first so that the single moveToNext starts from the final row
        // rather than from wherever the cursor happened to be.
        cursor.moveToLast()
        cursor.moveToNext()
    }

    /**
     * Places the cursor before its first row: moveToFirst lands on position 0 and moveToPrevious
     * steps back to -1. The boolean results of both moves are discarded.
     */
    @Throws(SQLException::class)
    override fun beforeFirst() {
        // The order matters: going to the first row first makes the single step back land on -1
        // whatever the starting position was.
        cursor.moveToFirst()
        cursor.moveToPrevious()
    }

    /**
     * Throws like the other update-related methods, since the wrapper holds no pending changes
     * that could be discarded.
     */
    @Throws(SQLException::class)
    override fun cancelRowUpdates() {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    /**
     * Throws rather than returning, so a caller that invokes it during routine cleanup gets a
     * RuntimeException; getWarnings behaves the same way.
     */
    @Throws(SQLException::class)
    override fun clearWarnings() {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    /**
     * Closing the wrapper closes the wrapped cursor, so the cursor must not be used elsewhere
     * after this call. isClosed throws, so closed state can be checked only on the cursor itself.
     */
    @Throws(SQLException::class)
    override fun close() {
        cursor.close()
    }

    @Throws(SQLException::class)
    override fun deleteRow() {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    /**
     * findColumn throws, so this wrapper offers no way to turn a column name into an index.
     * Callers must know the 1-based position of each column in their query.
     */
    @Throws(SQLException::class)
    override fun findColumn(columnName: String): Int {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    /**
     * Returns the cursor's result directly: false when the cursor has no rows, true after moving
     * onto row 0 otherwise. It is the only positioning method here whose result comes from the
     * cursor.
     */
    @Throws(SQLException::class)
    override fun first(): Boolean {
        return cursor.moveToFirst()
    }

    /**
     * Array, ASCII-stream and BigDecimal access throw, by index and by name. Numeric columns can
     * be read here only through getDouble, getFloat, getInt, getLong, getShort or getString.
     */
    @Throws(SQLException::class)
    override fun getArray(colID: Int): Array {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun getArray(colName: String): Array {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun getAsciiStream(colID: Int): InputStream {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun getAsciiStream(columnName: String): InputStream {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun getBigDecimal(colID: Int): BigDecimal {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun getBigDecimal(columnName: String): BigDecimal {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun getBigDecimal(colID: Int, scale: Int): BigDecimal {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun getBigDecimal(columnName: String, scale: Int): BigDecimal {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun getBinaryStream(colID: Int): InputStream {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun getBinaryStream(columnName: String): InputStream {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    /**
     * No Blob objects are produced; the raw bytes of a blob column are available from
     * getBytes(index) instead.
     */
    @Throws(SQLException::class)
    override fun getBlob(index: Int): Blob {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun getBlob(columnName: String): Blob {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    /**
     * Reads the column as an int and treats any non-zero value as true, so 1 and -5 both give true
     * and 0 gives false. Converting a non-integer column is left to the cursor's own getInt.
     */
    @Throws(SQLException::class)
    override fun getBoolean(index: Int): Boolean {
        return cursor.getInt(jdbcToSqliteColumn(index)) != 0
    }

    /**
     * Like every name-based getter in this class, this overload throws instead of looking the name
     * up.
     */
    @Throws(SQLException::class)
    override fun getBoolean(columnName: String): Boolean {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    /**
     * Reads the value as a short and narrows it with toByte, which keeps only the low 8 bits. A
     * stored 100 returns 100, 200 returns -56 and 300 returns 44, with no error on overflow.
     */
    @Throws(SQLException::class)
    override fun getByte(index: Int): Byte {
        return cursor.getShort(jdbcToSqliteColumn(index)).toByte()
    }

    @Throws(SQLException::class)
    override fun getByte(columnName: String): Byte {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    /**
     * Returns the cursor's blob for column index - 1. The return type is nullable, so a null from
     * the cursor reaches the caller unchanged.
     */
    @Throws(SQLException::class)
    override fun getBytes(index: Int): ByteArray? {
        return cursor.getBlob(jdbcToSqliteColumn(index))
    }

    /**
     * The name-based overload declares a non-null ByteArray but never returns, because it always
     * throws.
     */
    @Throws(SQLException::class)
    override fun getBytes(columnName: String): ByteArray {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    /**
     * Character streams and Clobs are not produced; text columns are read whole through
     * getString(index).
     */
    @Throws(SQLException::class)
    override fun getCharacterStream(colID: Int): Reader {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun getCharacterStream(columnName: String): Reader {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun getClob(colID: Int): Clob {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun getClob(colName: String): Clob {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    /**
     * getConcurrency and getCursorName throw. Among the result-set property getters, only getType
     * and getHoldability return a value.
     */
    @Throws(SQLException::class)
    override fun getConcurrency(): Int {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun getCursorName(): String {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    /**
     * No Date is built from the cursor, in any overload. A date held as epoch milliseconds can be
     * read with getTimestamp(index) instead.
     */
    @Throws(SQLException::class)
    override fun getDate(colID: Int): Date {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun getDate(columnName: String): Date {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun getDate(colID: Int, cal: Calendar): Date {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun getDate(columnName: String, cal: Calendar): Date {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    /**
     * Delegates to the cursor's getDouble after the column shift, so getDouble(2) reads cursor
     * column 1.
     */
    @Throws(SQLException::class)
    override fun getDouble(index: Int): Double {
        return cursor.getDouble(jdbcToSqliteColumn(index))
    }

    @Throws(SQLException::class)
    override fun getDouble(columnName: String): Double {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    /**
     * Fetch direction and fetch size have no counterpart here: both accessors throw, as do
     * setFetchDirection and setFetchSize below.
     */
    @Throws(SQLException::class)
    override fun getFetchDirection(): Int {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun getFetchSize(): Int {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    /**
     * Uses the same index shift as getDouble, and the cursor produces the 32-bit float directly.
     */
    @Throws(SQLException::class)
    override fun getFloat(index: Int): Float {
        return cursor.getFloat(jdbcToSqliteColumn(index))
    }

    @Throws(SQLException::class)
    override fun getFloat(columnName: String): Float {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    /**
     * Reads cursor column index - 1 as an int; getBoolean relies on the same cursor call.
     */
    @Throws(SQLException::class)
    override fun getInt(index: Int): Int {
        return cursor.getInt(jdbcToSqliteColumn(index))
    }

    @Throws(SQLException::class)
    override fun getInt(columnName: String): Int {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    /**
     * Reads the column as a 64-bit long. getTimestamp builds on this method, so a change here also
     * changes timestamps.
     */
    @Throws(SQLException::class)
    override fun getLong(index: Int): Long {
        return cursor.getLong(jdbcToSqliteColumn(index))
    }

    @Throws(SQLException::class)
    override fun getLong(columnName: String): Long {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    /**
     * No metadata is offered, so column counts and names are available only from the cursor
     * itself.
     */
    @Throws(SQLException::class)
    override fun getMetaData(): ResultSetMetaData {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    /**
     * getObject throws in all four forms, so generic JDBC code that reads columns without knowing
     * their types cannot use this wrapper.
     */
    @Throws(SQLException::class)
    override fun getObject(colID: Int): Any {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun getObject(columnName: String): Any {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun getObject(colID: Int, map: Map<String, Class<*>>?): Any {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun getObject(columnName: String, map: Map<String, Class<*>>?): Any {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun getRef(colID: Int): Ref {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun getRef(colName: String): Ref {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    /**
     * getRow throws; the current row number is available only from the wrapped cursor's position.
     */
    @Throws(SQLException::class)
    override fun getRow(): Int {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    /**
     * Reads the column as a 16-bit short; getByte uses this same cursor call before narrowing the
     * value.
     */
    @Throws(SQLException::class)
    override fun getShort(index: Int): Short {
        return cursor.getShort(jdbcToSqliteColumn(index))
    }

    @Throws(SQLException::class)
    override fun getShort(columnName: String): Short {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    /**
     * No Statement stands behind this result set, so getStatement throws.
     */
    @Throws(SQLException::class)
    override fun getStatement(): Statement {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    /**
     * Returns the cursor's string for column index - 1 as a nullable String, passing a null from
     * the cursor through unchanged.
     */
    @Throws(SQLException::class)
    override fun getString(index: Int): String? {
        return cursor.getString(jdbcToSqliteColumn(index))
    }

    /**
     * Unlike the index-based form, this overload declares a non-null String, but it always throws
     * before returning.
     */
    @Throws(SQLException::class)
    override fun getString(columnName: String): String {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    /**
     * Time values are not converted; getTime throws in every form.
     */
    @Throws(SQLException::class)
    override fun getTime(colID: Int): Time {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun getTime(columnName: String): Time {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun getTime(colID: Int, cal: Calendar): Time {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun getTime(columnName: String, cal: Calendar): Time {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    /**
     * Builds a Timestamp from the column's long value, which the Timestamp(long) constructor
     * treats as milliseconds since the epoch. A stored 1500 yields a Timestamp 1.5 seconds after
     * the epoch with nanos of 500000000, while a column holding seconds gives a time 1000 times
     * closer to the epoch.
     */
    @Throws(SQLException::class)
    override fun getTimestamp(index: Int): Timestamp {
        return Timestamp(getLong(index))
    }

    @Throws(SQLException::class)
    override fun getTimestamp(columnName: String): Timestamp {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    /**
     * The Calendar overloads throw, so no time-zone adjustment is applied anywhere;
     * getTimestamp(index) uses the raw millisecond value.
     */
    @Throws(SQLException::class)
    override fun getTimestamp(colID: Int, cal: Calendar): Timestamp {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun getTimestamp(columnName: String, cal: Calendar): Timestamp {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    /**
     * Returns the fixed JDBC constant TYPE_SCROLL_SENSITIVE without consulting the cursor.
     */
    @Throws(SQLException::class)
    override fun getType(): Int {
        return ResultSet.TYPE_SCROLL_SENSITIVE
    }

    /**
     * The URL and Unicode-stream getters throw in both their index and name forms.
     */
    @Throws(SQLException::class)
    override fun getURL(colID: Int): URL {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun getURL(columnName: String): URL {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun getUnicodeStream(colID: Int): InputStream {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun getUnicodeStream(columnName: String): InputStream {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    /**
     * Throws instead of returning null or a warning chain, so warnings cannot be inspected through
     * this wrapper.
     */
    @Throws(SQLException::class)
    override fun getWarnings(): SQLWarning {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    /**
     * insertRow and every other row-changing method throw, so this wrapper never modifies the
     * cursor's data.
     */
    @Throws(SQLException::class)
    override fun insertRow() {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    /**
     * isAfterLast, isBeforeFirst, isFirst and isLast all throw, so a caller that positions with
     * afterLast or beforeFirst cannot confirm the resulting position through this wrapper.
     */
    @Throws(SQLException::class)
    override fun isAfterLast(): Boolean {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun isBeforeFirst(): Boolean {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun isFirst(): Boolean {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun isLast(): Boolean {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    /**
     * last throws, so this wrapper has no method that stops on the final row; afterLast passes
     * through it only as an intermediate step.
     */
    @Throws(SQLException::class)
    override fun last(): Boolean {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun moveToCurrentRow() {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun moveToInsertRow() {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    /**
     * next throws, so rows cannot be iterated through this wrapper. A loop has to advance the
     * wrapped cursor itself and call the getters here to read each row.
     */
    @Throws(SQLException::class)
    override fun next(): Boolean {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun previous(): Boolean {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    /**
     * A no-op: the cursor is not requeried, so values read afterwards are the ones the cursor
     * already holds.
     */
    @Throws(SQLException::class)
    override fun refreshRow() {
        return
    }

    /**
     * Returns false without moving the cursor, whatever the value of rows, including 0.
     */
    @Throws(SQLException::class)
    override fun relative(rows: Int): Boolean {
        return false
    }

    /**
     * rowDeleted, rowInserted and rowUpdated all return false, which matches a wrapper that never
     * changes rows.
     */
    @Throws(SQLException::class)
    override fun rowDeleted(): Boolean {
        return false
    }

    @Throws(SQLException::class)
    override fun rowInserted(): Boolean {
        return false
    }

    @Throws(SQLException::class)
    override fun rowUpdated(): Boolean {
        return false
    }

    /**
     * Fetch hints are not passed on to the cursor; setting either one throws.
     */
    @Throws(SQLException::class)
    override fun setFetchDirection(direction: Int) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun setFetchSize(rows: Int) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    /**
     * Every updateArray through updateTimestamp overload throws, for column indexes and column
     * names alike, and none of them touches the cursor.
     */
    @Throws(SQLException::class)
    override fun updateArray(columnIndex: Int, x: Array) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateArray(columnName: String, x: Array) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateAsciiStream(columnIndex: Int, x: InputStream, length: Int) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateAsciiStream(columnName: String, x: InputStream, length: Int) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateBigDecimal(columnIndex: Int, x: BigDecimal) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateBigDecimal(columnName: String, x: BigDecimal) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateBinaryStream(columnIndex: Int, x: InputStream, length: Int) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateBinaryStream(columnName: String, x: InputStream, length: Int) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateBlob(columnIndex: Int, x: Blob) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateBlob(columnName: String, x: Blob) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateBoolean(columnIndex: Int, x: Boolean) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateBoolean(columnName: String, x: Boolean) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateByte(columnIndex: Int, x: Byte) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateByte(columnName: String, x: Byte) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateBytes(columnIndex: Int, x: ByteArray) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateBytes(columnName: String, x: ByteArray) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateCharacterStream(columnIndex: Int, x: Reader, length: Int) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateCharacterStream(columnName: String, reader: Reader, length: Int) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateClob(columnIndex: Int, x: Clob) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateClob(columnName: String, x: Clob) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateDate(columnIndex: Int, x: Date) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateDate(columnName: String, x: Date) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateDouble(columnIndex: Int, x: Double) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateDouble(columnName: String, x: Double) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateFloat(columnIndex: Int, x: Float) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateFloat(columnName: String, x: Float) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateInt(columnIndex: Int, x: Int) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateInt(columnName: String, x: Int) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateLong(columnIndex: Int, x: Long) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateLong(columnName: String, x: Long) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    /**
     * updateNull throws like the other updaters, so no column can be cleared through this wrapper.
     */
    @Throws(SQLException::class)
    override fun updateNull(columnIndex: Int) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateNull(columnName: String) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    /**
     * updateObject throws in all four forms, and scaleOrLength is never examined.
     */
    @Throws(SQLException::class)
    override fun updateObject(columnIndex: Int, x: Any) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateObject(columnIndex: Int, x: Any, scaleOrLength: Int) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateObject(columnName: String, x: Any) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateObject(columnName: String, x: Any, scaleOrLength: Int) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateRef(columnIndex: Int, x: Ref) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateRef(columnName: String, x: Ref) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    /**
     * updateRow throws, so the JDBC sequence of setting values with updater calls and then
     * committing them with updateRow is unavailable.
     */
    @Throws(SQLException::class)
    override fun updateRow() {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateShort(columnIndex: Int, x: Short) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateShort(columnName: String, x: Short) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateString(columnIndex: Int, x: String) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateString(columnName: String, x: String) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateTime(columnIndex: Int, x: Time) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateTime(columnName: String, x: Time) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateTimestamp(columnIndex: Int, x: Timestamp) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateTimestamp(columnName: String, x: Timestamp) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    /**
     * wasNull throws, so after a primitive read a caller cannot tell a stored NULL from the
     * primitive's value through this wrapper. Only getString and getBytes have nullable return
     * types that can carry null.
     */
    @Throws(SQLException::class)
    override fun wasNull(): Boolean {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    /**
     * Returns the constant 0 without consulting the cursor.
     */
    @Throws(SQLException::class)
    override fun getHoldability(): Int {
        return 0
    }

    /**
     * RowId access and update throw, by index and by name.
     */
    @Throws(SQLException::class)
    override fun getRowId(columnIndex: Int): RowId {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun getRowId(columnName: String): RowId {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateRowId(columnIndex: Int, rowId: RowId) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateRowId(columnName: String, rowId: RowId) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    /**
     * isClosed throws, so after close the closed state can be checked only on the wrapped cursor.
     */
    @Throws(SQLException::class)
    override fun isClosed(): Boolean {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    /**
     * The national-character methods from here on, for NString, NClob and NCharacterStream, throw
     * in every form, as do the SQLXML accessors.
     */
    @Throws(SQLException::class)
    override fun updateNString(columnIndex: Int, nString: String) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateNString(columnName: String, nString: String) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateNClob(columnIndex: Int, nClob: NClob) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateNClob(columnName: String, nClob: NClob) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun getNClob(columnIndex: Int): NClob {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun getNClob(columnName: String): NClob {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun getSQLXML(columnIndex: Int): SQLXML {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun getSQLXML(columnName: String): SQLXML {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateSQLXML(columnIndex: Int, xmlObject: SQLXML) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateSQLXML(columnName: String, xmlObject: SQLXML) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun getNString(columnIndex: Int): String {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun getNString(columnName: String): String {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun getNCharacterStream(columnIndex: Int): Reader {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun getNCharacterStream(columnName: String): Reader {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    /**
     * The stream and LOB updaters that take a long length or no length also throw, without reading
     * the stream or its length.
     */
    @Throws(SQLException::class)
    override fun updateNCharacterStream(columnIndex: Int, x: Reader, length: Long) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateNCharacterStream(columnName: String, reader: Reader, length: Long) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateAsciiStream(columnIndex: Int, x: InputStream, length: Long) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateBinaryStream(columnIndex: Int, x: InputStream, length: Long) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateCharacterStream(columnIndex: Int, x: Reader, length: Long) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateAsciiStream(columnName: String, x: InputStream, length: Long) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateBinaryStream(columnName: String, x: InputStream, length: Long) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateCharacterStream(columnName: String, reader: Reader, length: Long) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateBlob(columnIndex: Int, inputStream: InputStream, length: Long) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateBlob(columnName: String, inputStream: InputStream, length: Long) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateClob(columnIndex: Int, reader: Reader, length: Long) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateClob(columnName: String, reader: Reader, length: Long) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateNClob(columnIndex: Int, reader: Reader, length: Long) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateNClob(columnName: String, reader: Reader, length: Long) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateNCharacterStream(columnIndex: Int, x: Reader) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateNCharacterStream(columnName: String, reader: Reader) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateAsciiStream(columnIndex: Int, x: InputStream) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateBinaryStream(columnIndex: Int, x: InputStream) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateCharacterStream(columnIndex: Int, x: Reader) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateAsciiStream(columnName: String, x: InputStream) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateBinaryStream(columnName: String, x: InputStream) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateCharacterStream(columnName: String, reader: Reader) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateBlob(columnIndex: Int, inputStream: InputStream) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateBlob(columnName: String, inputStream: InputStream) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateClob(columnIndex: Int, reader: Reader) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateClob(columnName: String, reader: Reader) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateNClob(columnIndex: Int, reader: Reader) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun updateNClob(columnName: String, reader: Reader) {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    /**
     * unwrap throws rather than returning the wrapped cursor, so the Cursor cannot be reached
     * through the JDBC Wrapper interface; isWrapperFor throws as well.
     */
    @Throws(SQLException::class)
    override fun <T> unwrap(iface: Class<T>): T {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }

    @Throws(SQLException::class)
    override fun isWrapperFor(iface: Class<*>?): Boolean {
        throw RuntimeException("Not supported/needed. This ResultSet ain't a real one!")
    }
}
