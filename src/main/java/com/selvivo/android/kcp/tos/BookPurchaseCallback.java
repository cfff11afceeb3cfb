package com.selvivo.android.kcp.tos;

/**
 * Callback for the TOS book purchase (One click buy)
 */
public interface BookPurchaseCallback {

    /**
     * Called when the buy book operation is successful. Check the input {@link com.selvivo.android.kcp.tos.StoreService.BuyResult}
     * to get the result code value for the buy operation.
     *
     * @param buyResult the result of the buy operation
     */
    public void onBuySuccess(StoreService.BuyResult buyResult);

    /**
     * Called when there is an error involved in attempting to buy a book
     */
    public void onBuyFailure();

    /**
     * Called when the user appears to be impersonated.
     */
    public void onUserImpersonatingError();

    /**
     * Called with the result of un-buying a book.
     *
     * @param isSuccessful whether the unbuy succeeded
     * @param unbuyError The exception causing the unbuy
     */
    public void onUnBuyResponse(boolean isSuccessful, Exception unbuyError);
}
