/*
 * Inflates a view binding chosen by kind, given a LayoutInflater, a parent ViewGroup and an attach
 * flag. Kind 0 gives a BannerLayoutBinding and kind 1 a ProfileItemBinding. Any other kind
 * inflates a label layout by hand and wraps it in a LabelBinding. On that manual path the required
 * children are looked up in order, and the first missing one aborts inflation with its resource
 * name.
 */
package ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.BannerLayoutBinding;
import app.ui.binding.LabelBinding;
import app.ui.binding.ProfileItemBinding;

import app.viewbinding.ViewFinder;

import np.NPFog;

import functions.TriFunction;

public final class BindingFactory implements TriFunction
{
   public final int kind;

   public BindingFactory(int i)
   {
      kind = i;
   }

   @Override
   public final Object invoke(Object inflaterObj, Object parentObj, Object attachObj)
   {
      int i = kind;
      LayoutInflater inflater = (LayoutInflater) inflaterObj;
      ViewGroup parent = (ViewGroup) parentObj;
      boolean booleanValue = ((Boolean) attachObj).booleanValue();
      switch (i) {
         case 0:
            return BannerLayoutBinding.inflate(inflater, parent, booleanValue);
         case 1:
            return ProfileItemBinding.inflate(inflater, parent, booleanValue);
         default:
         {
            // The view is inflated without attaching and then added to the parent only when the
            // flag is true, which matches the attachToParent contract.
            View viewInflate = inflater.inflate(NPFog.d(2145598613), parent, false);
            if (booleanValue) {
               parent.addView(viewInflate);
            }
            // id of the first required child that could not be found
            int id = 2131365315;
            // If the first child is missing, id keeps its first value. If the first child exists
            // but the text view is missing, id has already been advanced. Either way, the
            // exception names the child that failed.
            if (ViewFinder.find(2131365315, viewInflate) != null) {
               id = 2131366298;
               final AppCompatTextView tvLabel = (AppCompatTextView) ViewFinder.find(2131366298, viewInflate);
               if (tvLabel != null) {
                  return new LabelBinding((ConstraintLayout) viewInflate, tvLabel);
               }
            }
            final String resourceName = viewInflate.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
      }
   }

}
