package app.callhelper;

import com.android.billingclient.api.Purchase;

import org.jetbrains.annotations.NotNull;

// 购买结果类，用于封装购买操作的结果
public final class PurchaseResult {

    // 表示购买是否成功
    public final boolean success;

    // 表示购买的产品ID
    @NotNull
    public final String productId;

    // 表示购买的票据
    @NotNull
    public final String purchaseToken;

    // 表示购买对象，可能为 null
    public final Purchase purchase;

    /**
     * 构造函数，用于初始化PurchaseResult对象
     *
     * @param success       购买是否成功
     * @param productId     购买的产品ID
     * @param purchaseToken 购买的token
     * @param purchase      购买结果对象
     */
    public PurchaseResult(boolean success, @NotNull String productId, @NotNull String purchaseToken, Purchase purchase) {
        this.success = success;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        // The purchase may be null, for example when success is false. The id and token are
        // non-null, though they may be empty.
        this.purchase = purchase;
    }

    public boolean isSuccess() {
        return success;
    }
}
