package com.selvivo.android.kcp.tos;

import java.io.Serializable;

/**
 * A simple POJO that is used to pass important data from one facade to another. This class is intended to be used as
 * a container data structure and should have little to no logic.
 */
public class StoreData implements Serializable {

    /**
     * These fields stay null or false when built through the asin-only or failure constructors.
     */
    private String asin;
    private boolean buyBookAvailable;
    private boolean sampleBookAvailable;
    private String bookPrice;
    private String ourPrice;
    private String ourCurrency;
    private String hmac;
    private String encDevId;
    private String sid;
    /**
     * Serialized with the rest of the object. Throwable is Serializable, so any cause chain it
     * holds is written too.
     */
    private Exception operationFailedException;

    /**
     * @param asin requested asin
     * @param ourPrice price of the book
     * @param ourCurrency currency of the price
     */
    public StoreData(String asin, boolean buyBookAvailable, boolean sampleBookAvailable, String bookPrice,
                     String ourPrice, String ourCurrency, String hmac, String encDevId, String sid) {

        this.asin = asin;
        this.buyBookAvailable = buyBookAvailable;
        this.sampleBookAvailable = sampleBookAvailable;
        this.bookPrice = bookPrice;
        this.ourPrice = ourPrice;
        this.ourCurrency = ourCurrency;
        this.hmac = hmac;
        this.encDevId = encDevId;
        this.sid = sid;
    }

    /**
     * Failure form: both flags false, every price and token null, and the exception kept for
     * getOperationFailedException.
     */
    public StoreData(String asin, Exception operationFailedException) {
        this(asin, false, false, null, null, null, null, null, null);
        this.operationFailedException = operationFailedException;
    }

    /**
     * Empty entry for an asin: flags false, all strings null, and no failure recorded.
     */
    public StoreData(String asin) {
        this(asin, false, false, null, null, null, null, null, null);
    }

    public boolean isBuyBookAvailable() {
        return buyBookAvailable;
    }

    /**
     * Only the two availability flags and bookPrice can change after construction; every other
     * field is fixed.
     */
    public void setBuyBookAvailable(boolean buyBookAvailable) {
        this.buyBookAvailable = buyBookAvailable;
    }

    public boolean isSampleBookAvailable() {
        return sampleBookAvailable;
    }

    public void setSampleBookAvailable(boolean sampleBookAvailable) {
        this.sampleBookAvailable = sampleBookAvailable;
    }

    public String getBookPrice() {
        return bookPrice;
    }

    public void setBookPrice(String bookPrice) {
        this.bookPrice = bookPrice;
    }

    public String getHmac() {
        return hmac;
    }

    public String getEncDevId() {
        return encDevId;
    }

    public Exception getOperationFailedException() {
        return operationFailedException;
    }

    public String getAsin() {
        return asin;
    }

    public String getSid() {
        return sid;
    }

    public String getOurPrice() {
        return ourPrice;
    }

    public String getOurCurrency() {
        return ourCurrency;
    }
}
