/*
 * Builds the view binding for one of three list-row layouts, picked by the view type fixed at
 * construction: 0 gives a TwoImageItemBinding, 1 an InfoItemBinding, and any other value a
 * CheckableItemBinding. The caller passes the inflater, the parent and an attach flag as untyped
 * TriFunction arguments. Each branch inflates its layout detached, adds it to the parent only when
 * asked, and then looks up its required children one after another. The id of the child being
 * looked up is kept in a local, so the thrown exception names the first child that is missing.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.ui.binding.CheckableItemBinding;
import app.ui.binding.InfoItemBinding;
import app.ui.binding.TwoImageItemBinding;

import app.viewbinding.ViewFinder;

import functions.TriFunction;

import np.NPFog;

public final class ItemBindingFactory implements TriFunction {
   /**
    * Selects the branch in invoke, and it is final, so one factory always builds the same binding
    * type.
    */
   public final int viewType;

   public ItemBindingFactory(int viewType) {
      this.viewType = viewType;
   }

   // Inflates the layout of the given view type and binds its required child views.
   @Override
   public final Object invoke(Object object, Object object2, Object object3) {
      // Arguments arrive as Object, so a wrong argument type fails here with a ClassCastException,
      // and a null attach flag fails with a NullPointerException when it is unboxed.
      LayoutInflater layoutInflater = (LayoutInflater)object;
      ViewGroup viewGroup = (ViewGroup)object2;
      boolean attachToParent = (Boolean)object3;
      switch (this.viewType) {
         case 0: {
            // With attachToRoot false, inflate returns the inflated root itself rather than the
            // parent, which is what the ConstraintLayout cast below needs; the parent is still
            // passed so layout parameters are generated for it.
            View view = layoutInflater.inflate(NPFog.d(2145598662), viewGroup, false);
            // Attaching by hand means the same returned root view is used whether or not the
            // caller wants it in the parent.
            if (attachToParent) {
               viewGroup.addView(view);
            }
            // Updated before each lookup so that, when a lookup returns null, it holds that
            // child's id; e.g. if both images are found but the first text is not, id is
            // 2131366316 when the exception is built.
            int id = 2131365314;
            AppCompatImageView firstImage = (AppCompatImageView)ViewFinder.find(2131365314, view);
            if (firstImage != null) {
               id = 2131365362;
               AppCompatImageView secondImage = (AppCompatImageView)ViewFinder.find(2131365362, view);
               if (secondImage != null) {
                  id = 2131366316;
                  AppCompatTextView firstText = (AppCompatTextView)ViewFinder.find(2131366316, view);
                  if (firstText != null) {
                     id = 2131366452;
                     AppCompatTextView secondText = (AppCompatTextView)ViewFinder.find(2131366452, view);
                     if (secondText != null) {
                        // Reached only when all four lookups succeed; the inflated root must be a
                        // ConstraintLayout or this cast throws.
                        return new TwoImageItemBinding((ConstraintLayout)view, firstImage, secondImage, firstText, secondText);
                     }
                  }
               }
            }
            // Turns the numeric id into its resource name so the message identifies the missing
            // view.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
         case 1: {
            View view = layoutInflater.inflate(NPFog.d(2145598610), viewGroup, false);
            if (attachToParent) {
               viewGroup.addView(view);
            }
            int id = 2131365315;
            ImageFilterView imageFilterView = (ImageFilterView)ViewFinder.find(2131365315, view);
            if (imageFilterView != null) {
               id = 2131366298;
               AppCompatTextView firstText = (AppCompatTextView)ViewFinder.find(2131366298, view);
               if (firstText != null) {
                  id = 2131366399;
                  AppCompatTextView secondText = (AppCompatTextView)ViewFinder.find(2131366399, view);
                  if (secondText != null) {
                     id = 2131366415;
                     AppCompatTextView thirdText = (AppCompatTextView)ViewFinder.find(2131366415, view);
                     if (thirdText != null) {
                        return new InfoItemBinding((ConstraintLayout)view, imageFilterView, firstText, secondText, thirdText);
                     }
                  }
               }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
         // Handles every view type other than 0 and 1.
         default: {
            View view = layoutInflater.inflate(NPFog.d(2145598713), viewGroup, false);
            if (attachToParent) {
               viewGroup.addView(view);
            }
            int id = 2131364729;
            AppCompatCheckBox checkBox = (AppCompatCheckBox)ViewFinder.find(2131364729, view);
            if (checkBox != null) {
               // This is the same id as the image looked up in case 1, but in this layout it is
               // cast to ShapeableImageView.
               id = 2131365315;
               ShapeableImageView shapeableImageView = (ShapeableImageView)ViewFinder.find(2131365315, view);
               if (shapeableImageView != null) {
                  id = 2131366298;
                  AppCompatTextView firstText = (AppCompatTextView)ViewFinder.find(2131366298, view);
                  if (firstText != null) {
                     id = 2131366438;
                     AppCompatTextView secondText = (AppCompatTextView)ViewFinder.find(2131366438, view);
                     if (secondText != null) {
                        id = 2131366451;
                        AppCompatTextView thirdText = (AppCompatTextView)ViewFinder.find(2131366451, view);
                        if (thirdText != null) {
                           id = 2131366458;
                           AppCompatTextView fourthText = (AppCompatTextView)ViewFinder.find(2131366458, view);
                           if (fourthText != null) {
                              return new CheckableItemBinding((ConstraintLayout)view, checkBox, shapeableImageView, firstText, secondText, thirdText, fourthText);
                           }
                        }
                     }
                  }
               }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
      }
   }
}
