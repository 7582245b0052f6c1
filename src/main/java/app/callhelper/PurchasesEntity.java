/*
 * An immutable pair of product id and purchase token. Its toString prints both values, for example
 * PurchasesEntity(productId='p1', purchaseToken='t1').
 */
package app.callhelper;

import org.jetbrains.annotations.NotNull;

// 用来存储购买状态实体
public final class PurchasesEntity {
    @NotNull
    public final String productId;

    @NotNull
    public final String purchaseToken;

    // 构造函数
    public PurchasesEntity(@NotNull String productId, @NotNull String purchaseToken) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }

    @Override
    @NotNull
    public final String toString() {
        return "PurchasesEntity(productId='" + productId + "', purchaseToken='" + purchaseToken + "')";
    }
}
