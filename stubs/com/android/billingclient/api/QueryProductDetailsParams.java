// Stand-in for Play Billing's QueryProductDetailsParams (billing service, not served): the products a details query asks about.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class QueryProductDetailsParams {
    private final List<Product> productList;

    private QueryProductDetailsParams(List<Product> productList) {
        this.productList = productList;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<Product> productList = new ArrayList<>();

        Builder() {
        }

        public Builder setProductList(List<Product> products) {
            this.productList = new ArrayList<>(products);
            return this;
        }

        /**
         * Builds even from an empty list in this stub, unlike Play Billing, which rejects an empty
         * product list.
         */
        public QueryProductDetailsParams build() {
            return new QueryProductDetailsParams(productList);
        }
    }

    /** One product: its id and type. */
    public static final class Product {
        private final String productId;
        private final String productType;

        private Product(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String productId;
            private String productType;

            Builder() {
            }

            public Builder setProductId(String id) {
                this.productId = id;
                return this;
            }

            public Builder setProductType(String type) {
                this.productType = type;
                return this;
            }

            /**
             * Builds with the id or type unset in this stub, unlike Play Billing, which throws for
             * either missing.
             */
            public Product build() {
                return new Product(productId, productType);
            }
        }
    }
}
