/*
 * Takes the outcome of an ad load or show, given as an OmState plus an error or impression data,
 * and branches on whether it equals OM_SUCCESS. The two-argument show method drops its impression
 * data and forwards to the one-argument form, so both show paths share one check.
 */
package app.ads2;

import dravovex.AdErrorCode;
import dravovex.DravoVex;

import admodel.AdError2;
import admodel.AdImpressionData;
import app.ads.OmState;

import app.ads3.AdSlot;

import org.jetbrains.annotations.NotNull;

public final class AdEventHandler {
   public final DravoVex adListener;

   /**
    * Only the listener is stored, and it may be null, which is why each success branch checks it
    * before going further.
    */
   public AdEventHandler(@NotNull AdSlot slot, @NotNull String placementId, DravoVex adListener) {
      this.adListener = adListener;
   }

   public final void onLoadResult(OmState result, AdError2 error) {
      if (result != OmState.OM_SUCCESS) {
         ErrorCodeMapper.mapErrorCode(error);
         AdErrorCode failureCode = AdErrorCode.SUCCESS;
      } else if (this.adListener != null) {
         AdErrorCode successCode = AdErrorCode.SUCCESS;
      }
   }

   /** The bidding session's form: the controller's impression data goes with the result, unused as in the other form. */
   public final void onShowResult(OmState result, AdImpressionData statusInfo) {
      onShowResult(result);
   }

   public final void onShowResult(OmState result) {
      if (result == OmState.OM_SUCCESS) {
         if (this.adListener != null) {
            AdErrorCode successCode = AdErrorCode.SUCCESS;
         }
      }
   }
}
