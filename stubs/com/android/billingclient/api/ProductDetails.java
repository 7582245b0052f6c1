// Stand-in for Play Billing's ProductDetails (billing service, not served): a product and its subscription offers, read from JSON.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    /** Reads {"productId", "subscriptionOfferDetails": [{"offerToken", "pricingPhases": [{"billingPeriod", "formattedPrice"}]}]}. */
    public ProductDetails(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        productId = object.getString("productId");
        JSONArray offers = object.optJSONArray("subscriptionOfferDetails");
        if (offers == null) {
            subscriptionOfferDetails = null;
        } else {
            subscriptionOfferDetails = new ArrayList<>();
            for (int i = 0; i < offers.length(); i++) {
                subscriptionOfferDetails.add(new SubscriptionOfferDetails(offers.getJSONObject(i)));
            }
        }
    }

    public String getProductId() {
        return productId;
    }

    /** The offers of a subscription; null for a one-time product. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        /**
         * Only the offer token and pricing phases are read here; Play Billing's offer also gives a
         * base plan id, offer id and offer tags.
         */
        SubscriptionOfferDetails(JSONObject object) throws JSONException {
            offerToken = object.getString("offerToken");
            pricingPhases = new PricingPhases(object.optJSONArray("pricingPhases"));
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList = new ArrayList<>();

        PricingPhases(JSONArray phases) throws JSONException {
            if (phases != null) {
                for (int i = 0; i < phases.length(); i++) {
                    pricingPhaseList.add(new PricingPhase(phases.getJSONObject(i)));
                }
            }
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        private final String billingPeriod;
        private final String formattedPrice;

        /**
         * Only the billing period and formatted price are read here; Play Billing's phase also
         * gives the price in micros, currency code, cycle count and recurrence mode.
         */
        PricingPhase(JSONObject object) {
            billingPeriod = object.optString("billingPeriod");
            formattedPrice = object.optString("formattedPrice");
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
