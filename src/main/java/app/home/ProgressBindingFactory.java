/*
 * Builds the view binding for one of three layouts, chosen by the view type given at construction.
 * 0 builds an ImagePairBinding2 with two image pairs and a progress bar, 1 delegates to
 * ProfileItemBinding.inflate, and any other value builds a SimpleTextBinding around one text view.
 * The inflater, parent and attach flag come in as untyped TriFunction arguments. The branches
 * built here inflate detached, attach on request, and throw a NullPointerException naming the
 * first required child that is not found.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ImagePairBinding2;
import app.ui.binding.ProfileItemBinding;
import app.ui.binding.SimpleTextBinding;

import app.viewbinding.ViewFinder;

import functions.TriFunction;

import np.NPFog;

public final class ProgressBindingFactory implements TriFunction {
   public final int viewType;

   public ProgressBindingFactory(int viewType) {
      this.viewType = viewType;
   }

   // Inflates the layout of the given view type and binds its required child views.
   @Override
   public final Object invoke(Object object, Object object2, Object object3) {
      LayoutInflater layoutInflater = (LayoutInflater)object;
      ViewGroup viewGroup = (ViewGroup)object2;
      // Unboxing a null attach flag throws here, before any inflation.
      boolean attachToParent = (Boolean)object3;
      switch (this.viewType) {
         case 0: {
            View view = layoutInflater.inflate(NPFog.d(2145598594), viewGroup, false);
            if (attachToParent) {
               viewGroup.addView(view);
            }
            // Tracks the id of the lookup in progress, so the exception below names the first of
            // the five children that is missing.
            int id = 2131365365;
            AppCompatImageView firstImage = (AppCompatImageView)ViewFinder.find(2131365365, view);
            if (firstImage != null) {
               id = 2131365387;
               ImageFilterView firstFilterImage = (ImageFilterView)ViewFinder.find(2131365387, view);
               if (firstFilterImage != null) {
                  id = 2131365389;
                  AppCompatImageView secondImage = (AppCompatImageView)ViewFinder.find(2131365389, view);
                  if (secondImage != null) {
                     id = 2131365402;
                     ImageFilterView secondFilterImage = (ImageFilterView)ViewFinder.find(2131365402, view);
                     if (secondFilterImage != null) {
                        id = 2131365874;
                        ProgressBar progressBar = (ProgressBar)ViewFinder.find(2131365874, view);
                        if (progressBar != null) {
                           // Reached only when all five children were found.
                           return new ImagePairBinding2((ConstraintLayout)view, firstImage, firstFilterImage, secondImage, secondFilterImage, progressBar);
                        }
                     }
                  }
               }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
         case 1: {
            // The attach flag is passed through here, where the other branches handle it
            // themselves.
            return ProfileItemBinding.inflate(layoutInflater, viewGroup, attachToParent);
         }
         default: {
            View view = layoutInflater.inflate(NPFog.d(2145598678), viewGroup, false);
            if (attachToParent) {
               viewGroup.addView(view);
            }
            // With a single required child there is no running id, and its id is used directly in
            // the message.
            AppCompatTextView appCompatTextView = (AppCompatTextView)ViewFinder.find(2131366437, view);
            if (appCompatTextView == null) {
               String resourceName = view.getResources().getResourceName(2131366437);
               throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // The inflated root must be a ConstraintLayout or this cast throws.
            return new SimpleTextBinding((ConstraintLayout)view, appCompatTextView);
         }
      }
   }
}
