// Stand-in for Play Billing's BillingFlowParams (billing service, not served): the product and offer a purchase flow is for.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {
    private BillingFlowParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final List<ProductDetailsParams> productDetailsParamsList = new ArrayList<>();

        Builder() {
        }

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
            productDetailsParamsList.clear();
            productDetailsParamsList.addAll(list);
            return this;
        }

        public BillingFlowParams build() {
            if (productDetailsParamsList.isEmpty()) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            // The built params keep no products in this stub, unlike Play Billing's, which carry
            // the list to the flow.
            return new BillingFlowParams();
        }
    }

    /** One product of the flow with its offer token. */
    public static final class ProductDetailsParams {
        private ProductDetailsParams() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private ProductDetails productDetails;

            Builder() {
            }

            public Builder setProductDetails(ProductDetails details) {
                this.productDetails = details;
                return this;
            }

            /**
             * The offer token is ignored in this stub, unlike Play Billing, which carries it into
             * the purchase flow.
             */
            public Builder setOfferToken(String offerToken) {
                return this;
            }

            public ProductDetailsParams build() {
                if (productDetails == null) {
                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                }
                return new ProductDetailsParams();
            }
        }
    }
}
