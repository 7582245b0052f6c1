package app.callhelper;

// 购买结果回调
public interface PurchaseCallback {
    /**
     * 购买结果回调
     *
     * @param resultCode 购买结果码
     * @param message    购买结果消息
     * @param result     购买结果对象
     */
    void onPurchaseResult(int resultCode, PurchasesEntity message, PurchaseResult result);
}
